/*
 * Single that emits true when every source item passes the predicate, and false as soon as one
 * fails. Each subscriber gets an AllMatchObserver between the source and the SingleObserver. Its
 * done flag lets at most one terminal signal reach downstream. It disposes the source on the first
 * failing item or predicate exception. fuseToObservable gives the same test as an Observable.
 */
package unnamed;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.fuseable.FuseToObservable;

public final class SingleAllMatch<T> extends Single<Boolean> implements FuseToObservable<Boolean> {

    final ObservableSource<T> source;

    final Predicate<? super T> predicate;

    public SingleAllMatch(ObservableSource<T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public Observable<Boolean> fuseToObservable() {
        return RxJavaPlugins.onAssembly(new io.reactivex.rxjava3.internal.operators.observable.ObservableAll<>(source, predicate));
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Boolean> observer) {
        source.subscribe(new AllMatchObserver<T>(observer, predicate));
    }

    static final class AllMatchObserver<T> implements Observer<T>, io.reactivex.rxjava3.disposables.Disposable {

        final SingleObserver<? super Boolean> downstream;

        final Predicate<? super T> predicate;

        io.reactivex.rxjava3.disposables.Disposable upstream;

        /**
         * Set on the first terminal outcome. Later items are ignored, and later errors go to the
         * global handler.
         */
        boolean done;

        AllMatchObserver(SingleObserver<? super Boolean> observer, Predicate<? super T> predicate) {
            this.downstream = observer;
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
        public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
            // Rejects a second onSubscribe, so upstream is set once before any item arrives.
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
                b = predicate.test(t);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // Disposes the source before reporting so it stops sending items once the
                // predicate has thrown.
                upstream.dispose();
                onError(ex);
                return;
            }

            // With items 2, 4, 5 and an evenness test, 5 fails. downstream gets false, the source
            // is disposed, and done makes any later item a no-op.
            if (!b) {
                done = true;
                upstream.dispose();
                downstream.onSuccess(false);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (done) {
                // The downstream has already received its result, so late errors go to the global
                // handler instead.
                RxJavaPlugins.onError(e);
                return;
            }
            done = true;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;

            // Reached only if no item failed, so an empty source yields true.
            downstream.onSuccess(true);
        }
    }
}
