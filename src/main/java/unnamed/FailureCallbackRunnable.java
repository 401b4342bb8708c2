/*
 * Delivers a failed task's exception to the owner's failure listener, reading and calling the
 * listener while holding the owner's lock; nothing is called when the listener is null.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

final class FailureCallbackRunnable implements Runnable {

  private final CancellableCompletionListener owner;
  private final Task task;

  FailureCallbackRunnable(CancellableCompletionListener cancellationTokenSourceCompletionListener, Task task) {
    this.owner = cancellationTokenSourceCompletionListener;
    this.task = task;
  }

  @Override
  public final void run() {
    synchronized (this.owner.lock) {
      if (this.owner.listener != null) {
        this.owner.listener.onFailure(this.task.getException());
      }
    }
  }
}
