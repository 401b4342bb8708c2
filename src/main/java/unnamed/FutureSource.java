/*
 * Observable that delivers one Future's result to each subscriber, blocking the subscribing thread
 * in get until the future finishes or the timeout passes.
 */
package unnamed;

import io.reactivex.rxjava3.internal.observers.DeferredScalarDisposable;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.exceptions.Exceptions;

/**
 * Wraps a Future and awaits its termination with a (optional) timeout.
 *
 * @param <T> the value type returned by the Future.
 */
public final class FutureSource<T> extends Observable<T> {

    final Future<? extends T> future;
    final long timeout;
    final TimeUnit unit;

    public FutureSource(Future<? extends T> future, long timeout, TimeUnit unit) {
        this.future = future;
        this.timeout = timeout;
        this.unit = unit;
    }

    @Override
    public void subscribeActual(Observer<? super T> s) {
        // The subscriber gets the disposable before the blocking get, so disposing inside
        // onSubscribe skips the wait.
        DeferredScalarDisposable<T> d = new DeferredScalarDisposable<T>(s);
        s.onSubscribe(d);
        if (!d.isDisposed()) {
            T value;
            try {
                TimeUnit u = unit;


                // A null unit waits without limit and ignores timeout; a null result becomes an
                // error.
                value = ExceptionHelper.nullCheck(u != null ? future.get(timeout, u) : future.get(), "Future returned a null value.");
            } catch (Throwable ex) {
                // Fatal errors are rethrown; others, such as a TimeoutException, reach onError
                // only if the subscriber has not disposed.
                Exceptions.throwIfFatal(ex);
                if (!d.isDisposed()) {
                    s.onError(ex);
                }
                return;
            }

            d.complete(value);
        }
    }
}
