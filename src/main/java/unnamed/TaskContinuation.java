package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * A continuation that is processed after a task has completed.
 *
 * @param <TResult> The type of the source task result.
 * @param <TContinuationResult> The return type of this continuation.
 */
public interface TaskContinuation<TResult,TContinuationResult> {
    /**
     * Executed after the task has completed.
     *
     * @param task The completed task.
     * @return The result of this continuation.
     */
    TContinuationResult then(Task<TResult> task) throws Exception;
}
