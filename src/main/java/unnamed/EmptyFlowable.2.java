/*
 * Shared singleton Flowable that only hands each subscriber the empty subscription, so it emits no
 * items and signals neither completion nor error.
 */
package unnamed;

import io.reactivex.internal.subscriptions.EmptySubscription;
import org.reactivestreams.Subscriber;
import io.reactivex.Flowable;

public final class EmptyFlowable extends Flowable<Object> {

    public static final Flowable<Object> INSTANCE = new EmptyFlowable();

    private EmptyFlowable() {
    }

    @Override
    public void subscribeActual(Subscriber<? super Object> subscriber) {
        subscriber.onSubscribe(EmptySubscription.INSTANCE);
    }
}
