/*
 * An RxJava Observable that emits no items. For each subscriber, it calls the supplier to get a
 * Throwable and signals that Throwable as the error.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;

public final class CompletableErrorCallable extends Observable {

    final Callable<? extends Throwable> errorSupplier;

    public CompletableErrorCallable(Callable<? extends Throwable> errorSupplier) {
        this.errorSupplier = errorSupplier;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Throwable error;

        try {
            // A null result becomes a NullPointerException with this message.
            error = ObjectHelper.requireNonNull(errorSupplier.call(), "The error returned is null");
        } catch (Throwable ex) {
            // If the supplier throws, that throwable is signalled instead, unless throwIfFatal
            // finds it fatal and rethrows it.
            error = ex;
            Exceptions.throwIfFatal(error);
        }

        // Calls onSubscribe with an empty disposable and then onError.
        EmptyDisposable.error(error, observer);
    }
}
