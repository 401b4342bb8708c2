/*
 * An Observable that emits no items, only an error. On each subscription it calls the supplier for
 * a fresh Throwable and signals it through EmptyDisposable.error.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;
import io.reactivex.Observer;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;

public final class ErrorSupplierCompletable<T> extends Observable<T> {

    final Callable<? extends Throwable> throwableSupplier;

    public ErrorSupplierCompletable(Callable<? extends Throwable> throwableSupplier) {
        this.throwableSupplier = throwableSupplier;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        Throwable e;
        try {
            // A null result becomes a NullPointerException, and a throwing supplier makes its
            // exception the error; fatal throwables are rethrown by throwIfFatal instead.
            e = ObjectHelper.requireNonNull(throwableSupplier.call(), "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable t) {
            e = t;
            Exceptions.throwIfFatal(t);
        }
        EmptyDisposable.error(e, observer);
    }
}
