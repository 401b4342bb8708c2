/*
 * Wraps a Callable as an Observable that emits one value per subscription, calling the Callable
 * afresh for each subscriber. The same call is also reachable directly through get(). Both paths
 * reject a null result through ExceptionHelper.nullCheck.
 */
package unnamed;

import io.reactivex.rxjava3.internal.observers.DeferredScalarDisposable;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import java.util.concurrent.Callable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.functions.Supplier;

public final class CallableSingle<T> extends Observable<T> implements Supplier<T> {
    final Callable<? extends T> callable;

    public CallableSingle(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public T get() throws Throwable {
        return ExceptionHelper.nullCheck(this.callable.call(), "The Callable returned a null value.");
    }

    @Override
    public void subscribeActual(final Observer<? super T> observer) {
        // The disposable reaches the observer before the call, so disposing during onSubscribe
        // skips the Callable entirely.
        DeferredScalarDisposable deferredScalarDisposable = new DeferredScalarDisposable(observer);
        observer.onSubscribe(deferredScalarDisposable);
        if (deferredScalarDisposable.isDisposed()) {
            return;
        }
        T value;
        try {
            value = ExceptionHelper.nullCheck(this.callable.call(), "Callable returned a null value.");
        } catch (Throwable ex) {
            // Fatal errors are rethrown. Other errors go to the observer, or to the global
            // RxJavaPlugins handler if it has already disposed, so the error is not dropped.
            Exceptions.throwIfFatal(ex);
            if (deferredScalarDisposable.isDisposed()) {
                RxJavaPlugins.onError(ex);
            } else {
                observer.onError(ex);
            }
            return;
        }
        // Emits the value followed by onComplete.
        deferredScalarDisposable.complete(value);
    }
}
