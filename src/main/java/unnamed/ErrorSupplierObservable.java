/*
 * Observable that, for each subscriber, asks the supplier for a Throwable and signals it as an
 * error without emitting any items. A null result becomes a NullPointerException with the given
 * message. An exception thrown by the supplier is delivered instead, but fatal errors are rethrown
 * first.
 */
package unnamed;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Supplier;

public final class ErrorSupplierObservable<T> extends Observable<T> {

    final Supplier<? extends Throwable> source;

    public ErrorSupplierObservable(Supplier<? extends Throwable> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        Throwable error;
        try {
            error = ExceptionHelper.nullCheck(source.get(), "Supplier returned a null Throwable.");
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            error = ex;
        }
        // Calls onSubscribe with an empty disposable before onError, as the Observable protocol
        // requires.
        EmptyDisposable.error(error, observer);
    }
}
