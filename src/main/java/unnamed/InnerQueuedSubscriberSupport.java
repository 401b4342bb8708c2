/*
 * The contract through which an InnerQueuedSubscriber reports its values, errors and completion to
 * a parent, which then runs drain.
 */
package unnamed;

import io.reactivex.rxjava3.internal.subscribers.InnerQueuedSubscriber;

public interface  InnerQueuedSubscriberSupport<T> {

    void innerNext(InnerQueuedSubscriber<T> sender, T value);

    void innerError(InnerQueuedSubscriber<T> sender, Throwable e);

    void innerComplete(InnerQueuedSubscriber<T> sender);

    void drain();
}
