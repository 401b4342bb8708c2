package unnamed;

public class TaskSource<TResult> {
    /**
     * The single task this source completes. getTask always returns this same instance.
     */
    final ContinuationTaskSource<TResult> task = new ContinuationTaskSource<>();

    /**
     * Creates a {@link TaskSource}.
     */
    public TaskSource() {

    }

    /**
     * Creates a {@link TaskSource} that registers a {@link TaskCancelForwarder} on the given token.
     * @param cancellationToken The cancellation token.
     */
    public TaskSource(CancelToken cancellationToken) {
        // The token must be non-null. Its cancellation is forwarded to this source through
        // TaskCancelForwarder.
        cancellationToken.onCanceledRequested(new TaskCancelForwarder(this));
    }

    /**
     * Gets the task associated with this {@link TaskSource}.
     * @return The task associated with this {@link TaskSource}.
     */
    public TaskHandle<TResult> getTask() {
        return task;
    }

    /**
     * Passes the specified exception to the underlying task.
     * @param exception The exception to pass to the underlying task.
     */
    public void setException(Exception exception) {
        task.setException(exception);
    }

    /**
     * Passes the specified result to the underlying task.
     * @param result The result to pass to the underlying task.
     */
    public void setResult(TResult result) {
        task.setResult(result);
    }

    /**
     * Attempts to pass the specified exception to the underlying task.
     * @param exception The exception to pass to the underlying task.
     * @return True if the operation was successful.
     */
    public boolean trySetException(Exception exception) {
        // Reports the outcome as a boolean, unlike setException.
        return task.trySetException(exception);
    }

    /**
     * Attempts to pass the specified result to the underlying task.
     * @param result The result to pass to the underlying task.
     * @return True if the operation was successful.
     */
    public boolean trySetResult(TResult result) {
        // Reports whether the result was accepted, unlike setResult.
        return task.trySetResult(result);
    }
}
