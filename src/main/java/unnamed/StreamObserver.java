package unnamed;

/**
 * Receives the subscription, a terminating error or the completion of a stream.
 */
public interface StreamObserver {

    /**
     * Receives the subscription from the stream being observed.
     */
    void onSubscribe(Subscription s);

    /**
     * Receives a terminating error from the stream.
     *
     * @param error the error occurred on the stream
     */
    void onError(Throwable error);

    /**
     * Receives a notification of successful stream completion.
     */
    void onComplete();

}
