package unnamed;

public final class UpstreamObservable<T> extends Single2<T> {
	final SingleSource2<T> source;

	public UpstreamObservable(SingleSource2<T> singleSource) {
		source = singleSource;
	}

	@Override
	protected void subscribeActual(SingleCallback<? super T> singleObserver) {
		// Hands each subscriber straight to the source, with no wrapping or caching.
		source.subscribe(singleObserver);
	}
}
