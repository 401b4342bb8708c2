/*
 * Runs a continuation on a finished task's result and passes the outcome on to the completion
 * source. Failures and cancellation go straight to the source. A task returned by the continuation
 * instead gets the source attached as its success, failure and cancel listener, all on the
 * background executor.
 */
package unnamed;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

final class ContinuationRunnable implements Runnable {
    private final ContinuationForwarder completionSource;
    private final Task continuationTask;

    ContinuationRunnable(ContinuationForwarder completionSource, Task continuationTask) {
        this.completionSource = completionSource;
        this.continuationTask = continuationTask;
    }

    @Override
    public final void run() {
        Task then;
        try {
            then = this.completionSource.continuation.then(this.continuationTask.getResult());
        } catch (RuntimeExecutionException e) {
            // A RuntimeExecutionException wraps the task's own failure, so its cause is reported
            // when it is an Exception; otherwise the wrapper itself is reported.
            if (e.getCause() instanceof Exception) {
                this.completionSource.onFailure((Exception) e.getCause());
            } else {
                this.completionSource.onFailure(e);
            }
            return;
        } catch (CancellationException e) {
            this.completionSource.onCanceled();
            return;
        } catch (Exception e) {
            this.completionSource.onFailure(e);
            return;
        }
        // A null result leaves no task to listen on, so it is reported as a failure.
        if (then == null) {
            this.completionSource.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        Executor executor = AppExecutors.backgroundExecutor;
        then.addOnSuccessListener(executor, this.completionSource);
        then.addOnFailureListener(executor, this.completionSource);
        then.addOnCanceledListener(executor, this.completionSource);
    }
}
