package unnamed;

import io.reactivex.internal.observers.InnerQueuedObserver;

/**
 * Receives the signals of the InnerQueuedObservers it owns.
 *
 * @param <T> the value type
 */
public interface InnerObserverDrainer<T> {

    /**
     * Called by the InnerQueuedObserver to indicate an item is available to drain.
     * @param sender the caller InnerQueuedObserver
     */
    void innerNext(InnerQueuedObserver<T> sender, T value);

    /**
     * Called by the InnerQueuedObserver to indicate it failed.
     * @param sender the caller InnerQueuedObserver
     */
    void innerError(InnerQueuedObserver<T> sender, Throwable e);

    /**
     * Called by the InnerQueuedObserver to indicate it completed.
     * @param sender the caller InnerQueuedObserver
     */
    void innerComplete(InnerQueuedObserver<T> sender);

    /**
     * Called to indicate the drain() has to be called.
     */
    void drain();
}
