/*
 * Each subscription to this Completable subscribes a fresh ObserverAdapter to the wrapped
 * ObservableSource. The adapter forwards the Disposable, the error and the completion to the
 * CompletableObserver and drops every item.
 */
package unnamed;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.ObservableSource;

/**
 * Wrap an Observable as a Completable by consuming items and only reporting its terminal events.
 *
 * @param <T> the source value type
 */
public final class ObservableCompletable<T> extends Completable {

    final ObservableSource<T> source;

    public ObservableCompletable(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        // Nothing runs until a CompletableObserver subscribes, and each subscription subscribes
        // the source again.
        source.subscribe(new ObserverAdapter<>(observer));
    }

    static final class ObserverAdapter<T> implements Observer<T> {

        final CompletableObserver downstream;

        ObserverAdapter(CompletableObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
            // Forwarding the upstream Disposable directly lets the downstream cancel the source.
            downstream.onSubscribe(d);
        }

        @Override
        public void onNext(T value) {
            // ignored
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
    }

}
