/*
 * Turns an ObservableSource into a Completable that drops every onNext item and passes on only
 * onComplete or onError. fuseToObservable lets operators that accept an Observable use
 * ObservableIgnoreElements over the same source instead of going through the Completable.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableIgnoreElements;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.internal.fuseable.FuseToObservable;

/**
 * Ignores the elements of an ObservableSource and relays only its terminal event
 * to a CompletableObserver.
 *
 * @param <T> the value type
 */
public final class SingleToObservable<T> extends Completable implements FuseToObservable<T> {

    final ObservableSource<T> source;

    public SingleToObservable(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    public Observable<T> fuseToObservable() {
        return RxJavaPlugins.onAssembly(new ObservableIgnoreElements<>(source));
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        // Each subscriber gets its own relay, subscribed directly to the source.
        source.subscribe(new ToObservableObserver<T>(observer));
    }

    static final class ToObservableObserver<T> implements Observer<T>, Disposable {

        final CompletableObserver downstream;

        Disposable upstream;

        ToObservableObserver(CompletableObserver observer) {
            this.downstream = observer;
        }

        @Override
        public void dispose() {
            // Calls straight through to the source's Disposable, so dispose and isDisposed are
            // only valid after onSubscribe has stored upstream.
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onNext(T t) {
            // elements are ignored
        }

        @Override
        public void onSubscribe(Disposable d) {
            this.upstream = d;
            // Passes this relay rather than d downstream, so a downstream dispose reaches the
            // source through dispose above.
            downstream.onSubscribe(this);
        }
    }
}
