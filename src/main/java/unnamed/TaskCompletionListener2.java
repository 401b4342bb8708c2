/*
 * Package-private listener told when a Play services Task completes; it also declares cancel.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

interface TaskCompletionListener2<TResult> {
    void cancel();
    void onComplete(Task<TResult> task);
}
