/*
 * Forwards a failed Task to an OnFailureListener by posting a FailureCallbackRunnable on the given
 * Executor. The forwarding stops once cancel has cleared the listener.
 */
package unnamed;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnFailureListener;

final class CancellableCompletionListener<TResult> implements TaskCompletionListener2<TResult> {
    final Object lock = new Object();
    private final Executor executor;
    @GuardedBy("mLock")
    OnFailureListener listener;

    public CancellableCompletionListener(Executor executor, OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }


    @Override
    public final void cancel() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // Successful tasks and cancelled tasks are ignored, so only a real failure gets past this
        // check.
        if (!task.isSuccessful() && !task.isCanceled()) {
            // The lock guards only the null check. The runnable is posted after the lock is
            // released, so the executor never runs while holding it.
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }

            this.executor.execute(new FailureCallbackRunnable(this, task));
        }
    }
}
