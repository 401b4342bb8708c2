/*
 * Wraps a SingleSource so that each subscriber is reached through an observer. That observer
 * forwards events downstream and, after onSuccess has been delivered, hands the same value to a
 * consumer. Errors go straight through without calling the consumer. Disposal is passed upstream.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.functions.Consumer;

public final class SingleDoOnSuccess2<T> extends Single<T> {
    final SingleSource<T> source;
    final Consumer<? super T> onSuccessConsumer;

    public SingleDoOnSuccess2(SingleSource<T> source, Consumer<? super T> onSuccessConsumer) {
        this.source = source;
        this.onSuccessConsumer = onSuccessConsumer;
    }

    @Override
    protected void subscribeActual(final SingleObserver<? super T> observer) {
        // A new observer is made for each subscription, so the upstream field is never shared.
        source.subscribe(new SingleDoOnSuccessObserver<>(observer, onSuccessConsumer));
    }

    static final class SingleDoOnSuccessObserver<T> implements SingleObserver<T>, Disposable {

        final SingleObserver<? super T> downstream;

        final Consumer<? super T> onSuccessConsumer;

        Disposable upstream;

        SingleDoOnSuccessObserver(SingleObserver<? super T> actual, Consumer<? super T> onSuccessConsumer) {
            this.downstream = actual;
            this.onSuccessConsumer = onSuccessConsumer;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second onSubscribe by disposing the new Disposable and reporting
            // the error, so only the first one is kept.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                // Passing this rather than d lets downstream disposal go through dispose below.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);

            try {
                // Runs after downstream has already received the value.
                onSuccessConsumer.accept(value);
            } catch (Throwable ex) {
                // Fatal errors are rethrown; others go to the global RxJava handler, because the
                // downstream has already terminated with success.
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(ex);
            }
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void dispose() {
            // Relies on onSubscribe having stored upstream first.
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
