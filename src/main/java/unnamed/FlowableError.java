package unnamed;

import io.reactivex.internal.subscriptions.EmptySubscription;

import java.util.concurrent.Callable;

/**
 * Each subscriber gets no items, only an error taken from the supplier.
 */
public final class FlowableError<T> extends FlowableBase<T> {

    final Callable<? extends Throwable> supplier;

    public FlowableError(Callable<? extends Throwable> supplier) {
        this.supplier = supplier;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> subscriber) {
        Throwable error;

        try {
            // Calls the supplier once per subscription. A null result becomes an error.
            error = ObjectHelper.requireNonNull(supplier.call(), "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable t) {
            // An exception from the supplier itself is delivered as the error. Fatal errors are
            // rethrown instead.
            error = t;
            Exceptions2.throwIfFatal(error);
        }

        EmptySubscription.error(error, subscriber);
    }
}
