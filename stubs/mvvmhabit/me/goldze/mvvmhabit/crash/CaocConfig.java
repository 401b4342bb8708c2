// Stand-in for MVVMHabit's me.goldze.mvvmhabit.crash.CaocConfig (library not served): the global
// crash handler. This stand-in has no error screen: on an uncaught exception it logs the error,
// starts the restart activity in a new task and ends the process. A second crash within
// minTimeBetweenCrashesMs, or a crash while disabled, goes to the handler that was there before.
package me.goldze.mvvmhabit.crash;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;

import androidx.annotation.DrawableRes;

import java.util.ArrayDeque;
import java.util.Deque;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * Nothing reads showRestartButton or errorDrawable in this stub, since it has no error screen; in
 * CustomActivityOnCrash they set the restart button and the image on that screen.
 */
public class CaocConfig {

    /** Extra of the restart intent: the stack trace, when showErrorDetails is on. */
    public static final String EXTRA_STACK_TRACE = "caoc.stack_trace";
    /** Extra of the restart intent: the activities seen before the crash, when trackActivities is on. */
    public static final String EXTRA_ACTIVITY_LOG = "caoc.activity_log";

    private static final String TAG = "CaocConfig";
    private static final int MAX_TRACKED = 50;

    private int backgroundMode;
    private boolean enabled = true;
    private boolean showErrorDetails = true;
    private boolean showRestartButton = true;
    private boolean trackActivities;
    private int minTimeBetweenCrashesMs = 3000;
    private Integer errorDrawable;
    private Class<? extends Activity> restartActivityClass;

    private static CaocConfig current;
    private static Thread.UncaughtExceptionHandler previousHandler;
    private static boolean installed;
    private static Application trackedApplication;
    private static long lastCrashTime;
    private static int startedActivities;
    private static final Deque<String> activityLog = new ArrayDeque<>();

    public static class Builder {
        private final CaocConfig config = new CaocConfig();

        public static Builder create() {
            return new Builder();
        }

        /**
         * 0: a crash while no activity is started ends the process without a restart; any other
         * value restarts in the background too.
         */
        public Builder backgroundMode(int backgroundMode) {
            config.backgroundMode = backgroundMode;
            return this;
        }

        public Builder enabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public Builder showErrorDetails(boolean showErrorDetails) {
            config.showErrorDetails = showErrorDetails;
            return this;
        }

        public Builder showRestartButton(boolean showRestartButton) {
            config.showRestartButton = showRestartButton;
            return this;
        }

        public Builder trackActivities(boolean trackActivities) {
            config.trackActivities = trackActivities;
            return this;
        }

        public Builder minTimeBetweenCrashesMs(int minTimeBetweenCrashesMs) {
            config.minTimeBetweenCrashesMs = minTimeBetweenCrashesMs;
            return this;
        }

        public Builder errorDrawable(@DrawableRes Integer errorDrawable) {
            config.errorDrawable = errorDrawable;
            return this;
        }

        public Builder restartActivity(Class<? extends Activity> restartActivityClass) {
            config.restartActivityClass = restartActivityClass;
            return this;
        }

        /**
         * Makes this configuration the one in force; the handler is installed once.
         */
        public void apply() {
            current = config;
            install();
        }
    }

    private static synchronized void install() {
        Application application = (Application) Utils.getContext();
        if (trackedApplication != application) {
            trackedApplication = application;
            startedActivities = 0;
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    track(activity, "created");
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    startedActivities++;
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    track(activity, "resumed");
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    track(activity, "paused");
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    startedActivities--;
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    track(activity, "destroyed");
                }
            });
        }
        if (!installed) {
            installed = true;
            previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, Throwable throwable) {
                    handleCrash(thread, throwable);
                }
            });
        }
    }

    private static synchronized void track(Activity activity, String event) {
        if (current == null || !current.trackActivities) {
            return;
        }
        activityLog.addLast(activity.getClass().getSimpleName() + " " + event);
        if (activityLog.size() > MAX_TRACKED) {
            activityLog.removeFirst();
        }
    }

    private static void handleCrash(Thread thread, Throwable throwable) {
        CaocConfig config = current;
        long now = System.currentTimeMillis();
        boolean tooSoon = now - lastCrashTime < (config == null ? 0 : config.minTimeBetweenCrashesMs);
        lastCrashTime = now;
        // With no restartActivity set, this stub hands the crash to the previous handler, whereas
        // CustomActivityOnCrash falls back to the app's launcher activity as the one to restart.
        if (config == null || !config.enabled || tooSoon || config.restartActivityClass == null) {
            passOn(thread, throwable);
            return;
        }
        String trace = Log.getStackTraceString(throwable);
        if (config.showErrorDetails) {
            Log.e(TAG, "App crashed; restarting " + config.restartActivityClass.getName() + "\n" + trace);
        }
        // Any backgroundMode other than 0 restarts here while no activity is started, so mode 2
        // also restarts; in CustomActivityOnCrash, mode 2 lets a background crash go on as a
        // normal crash.
        if (startedActivities > 0 || config.backgroundMode != 0) {
            Context context = Utils.getContext();
            Intent intent = new Intent(context, config.restartActivityClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (config.showErrorDetails) {
                intent.putExtra(EXTRA_STACK_TRACE, trace);
            }
            if (config.trackActivities) {
                synchronized (CaocConfig.class) {
                    intent.putExtra(EXTRA_ACTIVITY_LOG, String.join("\n", activityLog));
                }
            }
            context.startActivity(intent);
        }
        Process.killProcess(Process.myPid());
    }

    private static void passOn(Thread thread, Throwable throwable) {
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        } else {
            Process.killProcess(Process.myPid());
        }
    }
}
