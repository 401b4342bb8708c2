package unnamed;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;

/**
 * A Single that forwards every subscriber straight to the wrapped SingleSource, adding no
 * behaviour of its own.
 */
public final class WrappedObservable<T> extends Single<T> {

    final SingleSource<T> source;

    public WrappedObservable(SingleSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
