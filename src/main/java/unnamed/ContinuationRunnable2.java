/*
 * Runs a continuation against a finished task and settles the owner's result task with the
 * outcome. The result task is cancelled if the source was cancelled, fails if the continuation
 * throws, and otherwise takes the continuation's return value.
 */
package unnamed;

import com.google.android.gms.tasks.RuntimeExecutionException;

final class ContinuationRunnable2 implements Runnable {

  private final ContinuationCompletionListener owner;
  private final Task task;

  ContinuationRunnable2(ContinuationCompletionListener continuationCompletionListener, Task task) {
    this.owner = continuationCompletionListener;
    this.task = task;
  }

  @Override
  public final void run() {
    if (this.task.isCanceled()) {
      this.owner.task.setCanceled();
      return;
    }
    Object result;
    try {
      result = this.owner.continuation.then(this.task);
    }
    catch (RuntimeExecutionException runtimeExecutionException) {
      // A RuntimeExecutionException wraps the source task's failure, so when its cause is an
      // Exception, the cause is passed on instead of the wrapper.
      if (runtimeExecutionException.getCause() instanceof Exception) {
        this.owner.task.setException((Exception) runtimeExecutionException.getCause());
        return;
      }
      this.owner.task.setException(runtimeExecutionException);
      return;
    }
    catch (Exception exception) {
      this.owner.task.setException(exception);
      return;
    }
    this.owner.task.setResult(result);
  }
}
