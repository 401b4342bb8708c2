/*
 * Wraps a SingleSource so that a consumer runs on the success value before that value goes
 * downstream; the subscription and any errors pass through unchanged.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;

public final class SingleDoOnSuccess<T> extends Single<T> {
	final SingleSource<T> source;
	final Consumer<? super T> onSuccessConsumer;

	public SingleDoOnSuccess(SingleSource<T> source, Consumer<? super T> onSuccessConsumer) {
		this.source = source;
		this.onSuccessConsumer = onSuccessConsumer;
	}

	@Override
	protected void subscribeActual(SingleObserver<? super T> observer) {
		// Each subscriber gets its own inner observer, which forwards to that subscriber.
		source.subscribe(new DoOnSuccessObserver(observer));
	}

	final class DoOnSuccessObserver implements SingleObserver<T> {

		private final SingleObserver<? super T> downstream;

		DoOnSuccessObserver(SingleObserver<? super T> actual) {
			this.downstream = actual;
		}

		@Override
		public void onError(Throwable e) {
			downstream.onError(e);
		}

		@Override
		public void onSubscribe(Disposable d) {
			downstream.onSubscribe(d);
		}

		@Override
		public void onSuccess(T value) {
			// If the consumer throws, fatal errors are rethrown and any other error goes
			// downstream as onError; the return then keeps the value from also being delivered.
			try {
				onSuccessConsumer.accept(value);
			} catch (Throwable e) {
				Exceptions.throwIfFatal(e);
				onError(e);
				return;
			}

			downstream.onSuccess(value);
		}
	}
}
