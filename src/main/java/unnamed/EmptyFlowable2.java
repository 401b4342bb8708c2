package unnamed;

import io.reactivex.rxjava3.internal.subscriptions.EmptySubscription;
import org.reactivestreams.Subscriber;
import io.reactivex.rxjava3.core.Flowable;

public final class EmptyFlowable2 extends Flowable<Object> {

    /**
     * The class has no state, so one shared instance serves every subscriber.
     */
    public static final Flowable<Object> EMPTY = new EmptyFlowable2();

    private EmptyFlowable2() {}

    // Only signals the subscription; no item or terminal event follows.
    @Override
    public void subscribeActual(Subscriber<? super Object> s) {
        s.onSubscribe(EmptySubscription.INSTANCE);
    }
}
