/*
 * Wraps a SingleSource so that a Consumer sees each success value after the downstream observer
 * has received it, while errors pass straight through. subscribeActual wraps each subscriber in a
 * DoOnSuccessObserver. That observer is also the Disposable handed downstream, and it forwards
 * dispose and isDisposed to the upstream.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class SingleDoOnSuccess3<T> extends Single<T> {
    final SingleSource<T> source;
    final Consumer<? super T> consumer;

    public SingleDoOnSuccess3(SingleSource<T> source, Consumer<? super T> consumer) {
        this.source = source;
        this.consumer = consumer;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        this.source.subscribe(new DoOnSuccessObserver<>(observer, this.consumer));
    }

    static final class DoOnSuccessObserver<T> implements SingleObserver<T>, Disposable {
        final SingleObserver<? super T> downstream;
        final Consumer<? super T> consumer;
        Disposable upstream;

        DoOnSuccessObserver(SingleObserver<? super T> actual, Consumer<? super T> consumer) {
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
            // DisposableHelper.validate rejects a second onSubscribe once upstream is set, so the
            // downstream receives onSubscribe only once.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }

        }

        @Override
        public void onSuccess(T value) {
            // Downstream is notified before the consumer runs, so a failing consumer cannot change
            // what the observer received. Fatal errors are rethrown by throwIfFatal, and others go
            // to RxJavaPlugins.onError.
            this.downstream.onSuccess(value);

            try {
                this.consumer.accept(value);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }

        }
    }
}
