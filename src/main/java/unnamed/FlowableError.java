/*
 * Flowable that, for each subscriber, asks the supplier for a Throwable and signals it as an
 * immediate error with an empty subscription.
 */
package unnamed;

import io.reactivex.internal.subscriptions.EmptySubscription;

import java.util.concurrent.Callable;
import org.reactivestreams.Subscriber;
import io.reactivex.Flowable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;

public final class FlowableError<T> extends Flowable<T> {

    final Callable<? extends Throwable> supplier;

    public FlowableError(Callable<? extends Throwable> supplier) {
        this.supplier = supplier;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> subscriber) {
        Throwable error;

        try {
            // If the supplier returns null, requireNonNull throws a NullPointerException, and the
            // catch delivers that as the error.
            error = ObjectHelper.requireNonNull(supplier.call(), "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable t) {
            error = t;
            // Fatal errors from the supplier are rethrown here; any other exception it throws
            // becomes the signaled error.
            Exceptions.throwIfFatal(error);
        }

        EmptySubscription.error(error, subscriber);
    }
}
