/*
 * Hands every completed Task, whatever its outcome, to a ContinuationRunnable2 on the given
 * Executor. The runnable receives this listener, whose package-visible continuation and task
 * fields it can reach. Cancelling is not supported.
 */
package unnamed;

import java.util.concurrent.Executor;

final class ContinuationCompletionListener<TResult, TContinuationResult> implements TaskCompletionListener2<TResult> {
    private final Executor executor;
    final TaskContinuation<TResult, TContinuationResult> continuation;
    final ContinuationTaskSource<TContinuationResult> task;

    public ContinuationCompletionListener(Executor executor, TaskContinuation<TResult, TContinuationResult> continuation, ContinuationTaskSource<TContinuationResult> task) {
        this.executor = executor;
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    public final void cancel() {
        // This listener can't be withdrawn, so any call to cancel fails.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        this.executor.execute(new ContinuationRunnable2(this, task));
    }
}
