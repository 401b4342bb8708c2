/*
 * A Single that subscribes each observer directly to the wrapped SingleSource, adding no behaviour
 * of its own.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

public final class UpstreamObservable<T> extends Single<T> {
	final SingleSource<T> source;

	public UpstreamObservable(SingleSource<T> singleSource) {
		source = singleSource;
	}

	@Override
	protected void subscribeActual(SingleObserver<? super T> singleObserver) {
		source.subscribe(singleObserver);
	}
}
