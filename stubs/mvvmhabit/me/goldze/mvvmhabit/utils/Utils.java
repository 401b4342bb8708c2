// Stand-in for MVVMHabit's me.goldze.mvvmhabit.utils.Utils (library not served): keeps the
// application context for the other utilities (SPUtils, ToastUtils).
package me.goldze.mvvmhabit.utils;

import android.annotation.SuppressLint;
import android.content.Context;

public class Utils {

    @SuppressLint("StaticFieldLeak")
    private static Context context;

    protected Utils() {
    }

    /**
     * Keeps the application context; called once when the application starts.
     */
    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            // Before init, this stub throws IllegalStateException, where MVVMHabit's Utils throws
            // NullPointerException.
            throw new IllegalStateException("Utils.init(Context) has not been called");
        }
        return context;
    }
}
