/*
 * Bridges a finished task to a continuation. onComplete hands this forwarder and the task to a
 * ContinuationRunnable, which runs on the given executor. The success, failure and cancel
 * callbacks then settle the continuation's completion source with the matching result, exception
 * or cancellation.
 */
package unnamed;

import java.util.concurrent.Executor;

final class ContinuationForwarder<TResult, TContinuationResult> implements CancelListener, CompletionCallback, ResultListener<TContinuationResult>, TaskCompletionListener2<TResult> {
	private final Executor executor;
	final ResultContinuation<TResult, TContinuationResult> continuation;
	private final ContinuationTaskSource<TContinuationResult> completionSource;

	@Override
	public final void cancel() {
		throw new UnsupportedOperationException();
	}

	public ContinuationForwarder(Executor executor, ResultContinuation<TResult, TContinuationResult> continuation, ContinuationTaskSource<TContinuationResult> continuationTaskSource) {
		this.executor = executor;
		this.continuation = continuation;
		this.completionSource = continuationTaskSource;
	}

	@Override
	public final void onCanceled() {
		this.completionSource.setCanceled();
	}

	@Override
	public final void onComplete(Task<TResult> task) {
		// The continuation work is handed to the executor instead of running inside this callback.
		this.executor.execute(new ContinuationRunnable(this, task));
	}

	@Override
	public final void onFailure(Exception exception) {
		this.completionSource.setException(exception);
	}

	@Override
	public final void onSuccess(TContinuationResult result) {
		this.completionSource.setResult(result);
	}
}
