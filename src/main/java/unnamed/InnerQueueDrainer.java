/*
 * Receives items, errors and completion from InnerQueuedObserver instances, and exposes drain() as
 * a separate trigger.
 */
package unnamed;

import io.reactivex.rxjava3.internal.observers.InnerQueuedObserver;

public interface InnerQueueDrainer<T> {
    void drain();

    void innerComplete(InnerQueuedObserver<T> observer);

    void innerError(InnerQueuedObserver<T> observer, Throwable error);

    void innerNext(InnerQueuedObserver<T> observer, T item);
}
