package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

public final class SingleToObservable2<T> extends Single2<T> {

    final SingleSource<T> source;

    public SingleToObservable2(SingleSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleCallback<? super T> observer) {
        source.subscribe(new SingleToObserver<T>(observer));
    }

    static final class SingleToObserver<T>
            implements SingleCallback<T>, Disposable {

        SingleCallback<? super T> downstream;

        Disposable upstream;

        SingleToObserver(SingleCallback<? super T> downstream) {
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
            upstream = DisposableHelper.DISPOSED;
            SingleCallback<? super T> a = downstream;
            if (a != null) {
                downstream = null;
                a.onSuccess(value);
            }
        }

        @Override
        public void onError(Throwable e) {
            upstream = DisposableHelper.DISPOSED;
            SingleCallback<? super T> a = downstream;
            if (a != null) {
                downstream = null;
                a.onError(e);
            }
        }

        @Override
        public void dispose() {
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
