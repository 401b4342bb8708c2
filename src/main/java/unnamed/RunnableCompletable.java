package unnamed;

/**
 * Wraps a Runnable as a source that runs the Runnable
 * then completes, or signals the error if it throws.
 */
public final class RunnableCompletable<T> extends ReactiveSource<T> implements ThrowingSupplier<T> {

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
	protected void subscribeActual(SourceObserver<? super T> s) {
		Disposable2<T> bs = new Disposable2<T>();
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
