/*
 * Relays a SingleSource to a SingleObserver through SingleToObserver. The wrapper forgets the
 * downstream observer after the first terminal signal or on dispose, which releases the observer.
 * Later signals then find null and are dropped.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

public final class SingleToObservable2<T> extends Single<T> {

    final SingleSource<T> source;

    public SingleToObservable2(SingleSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new SingleToObserver<T>(observer));
    }

    static final class SingleToObserver<T>
            implements SingleObserver<T>, Disposable {

        SingleObserver<? super T> downstream;

        Disposable upstream;

        SingleToObserver(SingleObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            // Marking upstream DISPOSED first makes isDisposed true. Taking and nulling downstream
            // lets only the first terminal signal through.
            upstream = DisposableHelper.DISPOSED;
            SingleObserver<? super T> a = downstream;
            if (a != null) {
                downstream = null;
                a.onSuccess(value);
            }
        }

        @Override
        public void onError(Throwable e) {
            upstream = DisposableHelper.DISPOSED;
            SingleObserver<? super T> a = downstream;
            if (a != null) {
                downstream = null;
                a.onError(e);
            }
        }

        @Override
        public void dispose() {
            // Clearing downstream before disposing upstream means a signal arriving afterwards
            // finds null and is ignored. upstream must already be set by onSubscribe.
            downstream = null;
            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }

}
