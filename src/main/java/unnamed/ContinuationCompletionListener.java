/*
 * Connects a finished task to a continuation. onComplete hands the finished task, together with
 * this listener, to a ContinuationRunnable on the given executor. The success, failure and cancel
 * callbacks then forward their outcome into the shared taskSource. cancel() is unsupported and
 * always throws.
 */
package unnamed;

import java.util.concurrent.Executor;

final class ContinuationCompletionListener<TResult, TContinuationResult> implements CancelListener, CompletionCallback, SuccessListener<TContinuationResult>, TaskCompletionListener2<TResult> {
    final TaskContinuation<TResult, Task<TContinuationResult>> continuation;
    private final Executor executor;
    final ContinuationTaskSource<TContinuationResult> taskSource;

    public ContinuationCompletionListener(Executor executor, TaskContinuation<TResult, Task<TContinuationResult>> continuation, ContinuationTaskSource<TContinuationResult> taskSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.taskSource = taskSource;
    }

    @Override
    public final void cancel() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onCanceled() {
        taskSource.setCanceled();
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // The ContinuationRunnable gets this listener, whose package-visible continuation and
        // taskSource fields it can reach; the work runs on the executor, not the calling thread.
        this.executor.execute(new ContinuationRunnable(this, task));
    }

    @Override
    public final void onFailure(Exception exception) {
        taskSource.setException(exception);
    }

    @Override
    public final void onSuccess(TContinuationResult tcontinuationresult) {
        taskSource.setResult(tcontinuationresult);
    }
}
