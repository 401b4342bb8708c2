package unnamed;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.fuseable.CancellableQueueFuseable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

/**
 * Wraps a Runnable as a source that runs the Runnable
 * then completes, or signals the error if it throws.
 */
public final class RunnableCompletable<T> extends Observable<T> implements Supplier<T> {

	/**
	 * The runnable to call.
	 */
	final Runnable runnable;

	public RunnableCompletable(Runnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public T get() throws Throwable {
		runnable.run();
		return null;
	}

	@Override
	protected void subscribeActual(Observer<? super T> s) {
		CancellableQueueFuseable<T> bs = new CancellableQueueFuseable<T>();
		s.onSubscribe(bs);
		if (!bs.isDisposed()) {
			try {
				runnable.run();
			} catch (Throwable ex) {
				Exceptions.throwIfFatal(ex);
				if (!bs.isDisposed()) {
					s.onError(ex);
				} else {
					RxJavaPlugins.onError(ex);
				}
				return;
			}
			if (!bs.isDisposed()) {
				s.onComplete();
			}
		}
	}
}
