package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

/**
 * Runs consumer on each success value, but only after the value has already reached downstream.
 */
public final class SingleDoOnSuccess3<T> extends cx2<T> {
    final EmitterSource<T> source;
    final ThrowingConsumer<? super T> consumer;

    public SingleDoOnSuccess3(EmitterSource<T> source, ThrowingConsumer<? super T> consumer) {
        this.source = source;
        this.consumer = consumer;
    }

    @Override
    protected void subscribeActual(gz2<? super T> observer) {
        this.source.subscribe(new DoOnSuccessObserver<>(observer, this.consumer));
    }

    static final class DoOnSuccessObserver<T> implements gz2<T>, Disposable {
        final gz2<? super T> downstream;
        final ThrowingConsumer<? super T> consumer;
        Disposable upstream;

        DoOnSuccessObserver(gz2<? super T> actual, ThrowingConsumer<? super T> consumer) {
            this.downstream = actual;
            this.consumer = consumer;
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only the first upstream is kept and forwarded. A later one is rejected by validate
            // and never reaches downstream.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }

        }

        @Override
        public void onSuccess(T value) {
            this.downstream.onSuccess(value);

            // Downstream has already terminated, so a consumer failure cannot be sent to it. Fatal
            // errors are rethrown and the rest go to pp2.onError.
            try {
                this.consumer.accept(value);
            } catch (Throwable e) {
                to0.throwIfFatal(e);
                pp2.onError(e);
            }

        }
    }
}
