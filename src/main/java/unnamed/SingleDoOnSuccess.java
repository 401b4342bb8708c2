package unnamed;

/**
 * Runs onSuccessConsumer on each success value before passing the value on. Subscription and
 * errors pass straight through.
 */
public final class SingleDoOnSuccess<T> extends Single2<T> {
	final SingleSource<T> source;
	final RxConsumer<? super T> onSuccessConsumer;

	public SingleDoOnSuccess(SingleSource<T> source, RxConsumer<? super T> onSuccessConsumer) {
		this.source = source;
		this.onSuccessConsumer = onSuccessConsumer;
	}

	@Override
	protected void subscribeActual(SingleCallback<? super T> observer) {
		source.subscribe(new DoOnSuccessObserver(observer));
	}

	final class DoOnSuccessObserver implements SingleCallback<T> {

		private final SingleCallback<? super T> downstream;

		DoOnSuccessObserver(SingleCallback<? super T> actual) {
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
			try {
				// If the consumer throws, the error goes downstream through onError, and onSuccess
				// is never sent for that value.
				onSuccessConsumer.accept(value);
			} catch (Throwable e) {
				Exceptions2.throwIfFatal(e);
				onError(e);
				return;
			}

			downstream.onSuccess(value);
		}
	}
}
