/*
 * Holds two shared Executor instances: a background one built from DirectExecutor, and one that
 * hands each Runnable to a Handler bound to the main Looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class AppExecutors {

    static final Executor backgroundExecutor = new DirectExecutor();

    private static final class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        public MainThreadExecutor() {
        }

        @Override
        public final void execute(Runnable command) {
            // post only queues the command on the main thread's message queue, so execute returns
            // before the command runs.
            handler.post(command);
        }
    }

    public static final Executor mainThreadExecutor = new MainThreadExecutor();

    private AppExecutors() {
    }
}
