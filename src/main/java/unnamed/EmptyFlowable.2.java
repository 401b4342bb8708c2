package unnamed;

import io.reactivex.internal.subscriptions.EmptySubscription;

public final class EmptyFlowable extends FlowableBase<Object> {

    public static final FlowableBase<Object> INSTANCE = new EmptyFlowable();

    private EmptyFlowable() {
    }

    @Override
    public void subscribeActual(Subscriber<? super Object> subscriber) {
        // The subscriber gets only the subscription. No item, completion or error follows.
        subscriber.onSubscribe(EmptySubscription.INSTANCE);
    }
}
