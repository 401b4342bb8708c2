/*
 * Cancellation listener that, once notified, cancels the task held in the TaskSource it was built
 * with.
 */
package unnamed;

import com.google.android.gms.tasks.OnCanceledListener;

final class TaskCancelForwarder implements OnCanceledListener {
    private final TaskSource host;

    TaskCancelForwarder(TaskSource source) {
        this.host = source;
    }

    @Override
    public final void onCanceled() {
        this.host.task.cancel();
    }

}
