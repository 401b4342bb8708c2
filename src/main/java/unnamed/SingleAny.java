/*
 * A Single that reports whether any item from an ObservableSource passes the predicate. Each
 * subscription wraps the downstream SingleObserver in an AnyObserver. It emits true and disposes
 * the source at the first match, emits false if the source completes without one, and forwards the
 * source's error. fuseToObservable offers the same check as an ObservableAny over the same source
 * and predicate.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.operators.observable.ObservableAny;
import io.reactivex.Single;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.fuseable.FuseToObservable;

public final class SingleAny<T> extends Single<Boolean> implements FuseToObservable<Boolean> {

    final ObservableSource<T> source;
    final Predicate<? super T> predicate;

    public SingleAny(ObservableSource<T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Boolean> observer) {
        source.subscribe(new AnyObserver<T>(observer, predicate));
    }

    @Override
    public Observable<Boolean> fuseToObservable() {
        return RxJavaPlugins.onAssembly(new ObservableAny(source, predicate));
    }

    /**
     * Also serves as the downstream's Disposable, so disposing the Single disposes the source
     * subscription.
     */
    static final class AnyObserver<T> implements Observer<T>, Disposable {
        final SingleObserver<? super Boolean> downstream;
        final Predicate<? super T> predicate;

        /**
         * Set once a terminal signal has gone downstream; later items are ignored and later errors
         * go to RxJavaPlugins.
         */
        boolean done;

        Disposable upstream;

        AnyObserver(SingleObserver<? super Boolean> actual, Predicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second subscription and keeps the first upstream.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            boolean b;
            try {
                // A throwing predicate disposes the source and ends the Single with that error,
                // unless throwIfFatal rethrows it first.
                b = predicate.test(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                upstream.dispose();
                onError(e);
                return;
            }
            // Example: items 1, 5, 3 with predicate x > 4 give true at 5, and 3 is never tested
            // because done is set and the source disposed.
            if (b) {
                done = true;
                upstream.dispose();
                downstream.onSuccess(true);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (done) {
                RxJavaPlugins.onError(e);
                return;
            }
            done = true;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            // Reached only when no item matched, for instance an empty source, which yields false.
            if (!done) {
                done = true;
                downstream.onSuccess(false);
            }
        }
    }
}
