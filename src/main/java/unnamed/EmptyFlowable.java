/*
 * Flowable that completes each subscriber at once without emitting any item, shared through the
 * EMPTY singleton.
 */
package unnamed;

import io.reactivex.internal.subscriptions.EmptySubscription;
import org.reactivestreams.Subscriber;
import io.reactivex.Flowable;
import io.reactivex.internal.fuseable.ScalarCallable;

public final class EmptyFlowable extends Flowable<Object> implements ScalarCallable<Object> {

    public static final Flowable<Object> EMPTY = new EmptyFlowable();

    private EmptyFlowable() {
    }

    @Override
    public Object call() {
        // A null result from this ScalarCallable marks the source as empty for operators that
        // check for it.
        return null;
    }

    @Override
    public void subscribeActual(Subscriber<? super Object> s) {
        EmptySubscription.complete(s);
    }
}
