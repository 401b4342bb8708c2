/*
 * Exposes a CompletableSource as an Observable that never emits items, only completion or an
 * error. Each subscription wraps the downstream observer in a ForwardingObserver. That observer
 * subscribes to the source, passes itself downstream as the Disposable and relays the terminal
 * signal. source() returns the wrapped source.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.internal.fuseable.AbstractEmptyQueueFuseable;
import io.reactivex.rxjava3.internal.fuseable.HasUpstreamCompletableSource;

public final class ObservableWrapper<T> extends Observable<T> implements
        HasUpstreamCompletableSource {

    final CompletableSource source;

    public ObservableWrapper(CompletableSource source){
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new ForwardingObserver<T>(observer));
    }

    @Override
    public CompletableSource source() {
        return source;
    }

    public static final class ForwardingObserver<T> extends AbstractEmptyQueueFuseable<T> implements CompletableObserver {

        final Observer<? super T> downstream;

        Disposable upstream;

        public ForwardingObserver(Observer<? super T> downstream){
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second Disposable once one is set, so only the first onSubscribe
            // reaches downstream.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Marking upstream disposed after termination makes isDisposed report true and makes a
            // later dispose call a no-op.
            this.upstream = DisposableHelper.DISPOSED;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            this.upstream = DisposableHelper.DISPOSED;
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            // Downstream receives this object only in onSubscribe, after upstream has been
            // assigned.
            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }

}
