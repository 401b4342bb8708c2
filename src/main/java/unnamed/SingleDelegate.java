/*
 * Wraps a SingleSource as a Single that relays each success or error unchanged through
 * DelegatingObserver. The downstream observer receives the wrapper as its Disposable, so dispose
 * and isDisposed reach the upstream subscription.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;

public final class SingleDelegate<T> extends Single<T> {
    final SingleSource<? extends T> source;

    public SingleDelegate(SingleSource<? extends T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new DelegatingObserver<>(observer));
    }

    static final class DelegatingObserver<T> implements SingleObserver<T>, Disposable {

        final SingleObserver<? super T> downstream;
        Disposable upstream;

        DelegatingObserver(SingleObserver<? super T> observer) {
            downstream = observer;
        }

        @Override
        public void dispose() {
            // Works only after onSubscribe has stored upstream.
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate accepts d only when no upstream is stored yet; otherwise it disposes d and
            // reports a protocol error, and downstream is not subscribed a second time.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
        }
    }
}
