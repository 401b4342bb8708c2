/*
 * Re-declares the four Reactive Streams Subscriber callbacks unchanged under this interface's
 * name, adding no behavior.
 */
package unnamed;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public interface SubscriberObserver<T> extends Subscriber<T> {

    @Override
    void onComplete();

    @Override
    void onError(Throwable t);

    @Override
    void onNext(T t);

    @Override
    void onSubscribe(Subscription s);
}
