/*
 * Emits the single value of a Future to each subscriber, blocking the subscribing thread in get
 * until the value is ready, with an optional time limit.
 */
package unnamed;

import io.reactivex.internal.observers.DeferredScalarDisposable;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import io.reactivex.Observer;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;

/**
 * Observable that waits for a Future to complete or times out eventually.
 *
 * @param <T> the value type
 */
public final class ObservableFromFuture<T> extends io.reactivex.Observable<T> {
    final Future<? extends T> future;
    final long timeout;
    final TimeUnit unit;

    public ObservableFromFuture(Future<? extends T> future, long timeout, TimeUnit unit) {
        this.future = future;
        this.timeout = timeout;
        this.unit = unit;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        DeferredScalarDisposable<T> sd = new DeferredScalarDisposable<T>(observer);
        // onSubscribe runs before the blocking get, so the observer can dispose first and skip the
        // wait.
        observer.onSubscribe(sd);

        if (!sd.isDisposed()) {
            T v;
            try {
                TimeUnit u = unit;
                // A null unit waits with no limit; otherwise get throws TimeoutException after the
                // given timeout, and that exception reaches onError.
                if (u != null) {
                    v = future.get(timeout, u);
                } else {
                    v = future.get();
                }
                // A null result becomes a NullPointerException, which is delivered to onError.
                v = ObjectHelper.requireNonNull(v, "Future returned null");
            } catch (Throwable ex) {
                // Fatal errors are rethrown instead of delivered, and errors that arrive after
                // disposal are dropped.
                Exceptions.throwIfFatal(ex);
                if (!sd.isDisposed()) {
                    observer.onError(ex);
                }
                return;
            }
            // Emits the value and then completes, unless the observer disposed in the meantime.
            sd.complete(v);
        }
    }
}
