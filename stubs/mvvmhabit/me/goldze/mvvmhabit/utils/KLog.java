// Stand-in for MVVMHabit's me.goldze.mvvmhabit.utils.KLog (library not served): writes to
// android.util.Log once logging is switched on with init(true).
package me.goldze.mvvmhabit.utils;

import android.util.Log;

public class KLog {

    private static final String DEFAULT_TAG = "KLog";

    private static boolean enabled;

    protected KLog() {
    }

    public static void init(boolean isShowLog) {
        enabled = isShowLog;
    }

    public static void d(Object msg) {
        if (enabled) Log.d(DEFAULT_TAG, text(msg));
    }

    public static void d(String tag, Object msg) {
        if (enabled) Log.d(tag, text(msg));
    }

    public static void i(Object msg) {
        if (enabled) Log.i(DEFAULT_TAG, text(msg));
    }

    public static void i(String tag, Object msg) {
        if (enabled) Log.i(tag, text(msg));
    }

    public static void w(Object msg) {
        if (enabled) Log.w(DEFAULT_TAG, text(msg));
    }

    public static void w(String tag, Object msg) {
        if (enabled) Log.w(tag, text(msg));
    }

    public static void e(Object msg) {
        if (enabled) Log.e(DEFAULT_TAG, text(msg));
    }

    public static void e(String tag, Object msg) {
        if (enabled) Log.e(tag, text(msg));
    }

    /**
     * Messages are written unchanged under the passed or fixed tag, while KLog itself adds the
     * caller's file, line and method and tags by caller class.
     */
    private static String text(Object msg) {
        if (msg instanceof Throwable) {
            return Log.getStackTraceString((Throwable) msg);
        }
        return String.valueOf(msg);
    }
}
