/*
 * A shared Single that only calls onSubscribe on each subscriber and then never emits a value or
 * an error.
 */
package unnamed;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

public final class EmptyObservable extends Single<Object> {

	/**
	 * The private constructor makes this the only instance.
	 */
	public static final Single<Object> EMPTY = new EmptyObservable();

	private EmptyObservable() {
	}

	@Override
	protected void subscribeActual(SingleObserver<? super Object> observer) {
		observer.onSubscribe(EmptyDisposable.NEVER);
	}
}
