package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

public final class SingleDoOnSuccess2<T> extends Single2<T> {
    final SingleSource<T> source;
    final RxConsumer<? super T> onSuccessConsumer;

    public SingleDoOnSuccess2(SingleSource<T> source, RxConsumer<? super T> onSuccessConsumer) {
        this.source = source;
        this.onSuccessConsumer = onSuccessConsumer;
    }

    @Override
    protected void subscribeActual(final SingleCallback<? super T> observer) {
        // Each subscriber gets its own wrapper, so upstream and downstream belong to that
        // subscription only.
        source.subscribe(new SingleDoOnSuccessObserver<>(observer, onSuccessConsumer));
    }

    static final class SingleDoOnSuccessObserver<T> implements SingleCallback<T>, Disposable {

        final SingleCallback<? super T> downstream;

        final RxConsumer<? super T> onSuccessConsumer;

        Disposable upstream;

        SingleDoOnSuccessObserver(SingleCallback<? super T> actual, RxConsumer<? super T> onSuccessConsumer) {
            this.downstream = actual;
            this.onSuccessConsumer = onSuccessConsumer;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second Disposable, which is disposed and reported, and upstream
            // is not replaced.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                // Downstream receives this wrapper rather than upstream, so disposal goes through
                // dispose() below.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            // Downstream gets the value before the consumer runs, so a consumer failure cannot
            // turn the success into an error.
            downstream.onSuccess(value);

            try {
                onSuccessConsumer.accept(value);
            } catch (Throwable ex) {
                // Only throwables that throwIfFatal lets through reach the global error hook.
                Exceptions2.throwIfFatal(ex);
                RxJavaPlugins2.onError(ex);
            }
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void dispose() {
            // Requires onSubscribe to have run first; upstream is null before that.
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
