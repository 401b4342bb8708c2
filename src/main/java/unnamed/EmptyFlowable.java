package unnamed;

import io.reactivex.internal.subscriptions.EmptySubscription;

public final class EmptyFlowable extends FlowableBase<Object> implements ScalarCallable<Object> {

    /**
     * Single shared instance, because the private constructor blocks any other.
     */
    public static final FlowableBase<Object> EMPTY = new EmptyFlowable();

    private EmptyFlowable() {
    }

    @Override
    public Object call() {
        return null;
    }

    @Override
    public void subscribeActual(Subscriber<? super Object> s) {
        // Completes the subscriber at once, without emitting any item.
        EmptySubscription.complete(s);
    }
}
