/*
 * Runs a completion callback on a given Executor once a Task completes, unless cancel has already
 * cleared the listener. The listener field is cleared under lock, and onComplete checks it under
 * the same lock. It then submits a TaskCompletionRunnable, carrying this object and the task,
 * outside the lock.
 */
package unnamed;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

final class TaskCompletionListener<TResult> implements TaskCompletionListener2<TResult> {
    final Object lock = new Object();
    private final Executor executor;
    @GuardedBy("mLock")
    OnCompleteListener<TResult> completionSource;

    public TaskCompletionListener(Executor executor,
                                  OnCompleteListener<TResult> completionSource) {
        this.executor = executor;
        this.completionSource = completionSource;
    }

    @Override
    public final void cancel() {
        synchronized (this.lock) {
            this.completionSource = null;
        }
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        synchronized (this.lock) {
            if (this.completionSource == null) {
                return;
            }
        }

        this.executor.execute(new TaskCompletionRunnable(this, task));
    }
}
