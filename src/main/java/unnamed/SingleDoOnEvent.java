/*
 * Calls a callback with each outcome of a Single before passing that outcome on: the value with a
 * null error on success, or a null value with the error on failure. Each subscriber gets its own
 * wrapping observer subscribed to the source, and the subscription is forwarded unchanged.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.BiConsumer;

public final class SingleDoOnEvent<T> extends Single<T> {
    final BiConsumer<? super T, ? super Throwable> onEvent;
    final SingleSource<T> source;

    public SingleDoOnEvent(SingleSource<T> source, BiConsumer<? super T, ? super Throwable> onEvent) {
        this.source = source;
        this.onEvent = onEvent;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        this.source.subscribe(new DoOnEventObserver(observer));
    }

    final class DoOnEventObserver implements SingleObserver<T> {
        private final SingleObserver<? super T> downstream;

        DoOnEventObserver(SingleObserver<? super T> actual) {
            this.downstream = actual;
        }

        @Override
        public void onError(Throwable e) {
            Throwable ex = e;
            try {
                SingleDoOnEvent.this.onEvent.accept(null, e);
            } catch (Throwable e2) {
                // Fatal errors are rethrown here instead of being sent downstream.
                Exceptions.throwIfFatal(e2);
                // If the callback itself fails, both errors travel downstream together, with the
                // original first.
                ex = new CompositeException(e, e2);
            }

            this.downstream.onError(ex);
        }

        @Override
        public void onSubscribe(Disposable d) {
            this.downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {
            try {
                SingleDoOnEvent.this.onEvent.accept(value, null);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // A failing callback turns the success into an error, so the value is never
                // delivered.
                this.downstream.onError(e);
                return;
            }

            this.downstream.onSuccess(value);
        }
    }
}
