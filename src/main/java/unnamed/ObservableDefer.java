/*
 * Calls the supplier again for every subscriber and subscribes that observer to the source it
 * returns, so each subscriber gets a separately built source.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;
import io.reactivex.Observer;
import io.reactivex.ObservableSource;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;

/**
 * Calls an ObservableSource supplier and relays its
 * signals to downstream.
 *
 * @param <T> the source value type
 */
public final class ObservableDefer<T> extends io.reactivex.Observable<T> {
	final Callable<? extends ObservableSource<? extends T>> supplier;

	public ObservableDefer(Callable<? extends ObservableSource<? extends T>> supplier) {
		this.supplier = supplier;
	}

	@Override
	public void subscribeActual(Observer<? super T> observer) {
		ObservableSource<? extends T> pub;

		try {
			// A null result is turned into an exception here, so it reaches the same error path as
			// an exception thrown by the supplier.
			pub = ObjectHelper.requireNonNull(supplier.call(), "null ObservableSource supplied");
		} catch (Throwable t) {
			// Fatal throwables are rethrown here; any other error is delivered to the observer
			// after an empty onSubscribe.
			Exceptions.throwIfFatal(t);
			EmptyDisposable.error(t, observer);
			return;
		}

		pub.subscribe(observer);
	}
}
