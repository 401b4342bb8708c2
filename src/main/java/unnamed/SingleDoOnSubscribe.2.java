/*
 * Single that runs a callback with the upstream Disposable before the downstream observer learns
 * of its subscription. If the callback throws, the upstream is disposed and the downstream gets an
 * empty disposable and the error. After that, done drops any later success and sends any later
 * error to RxJavaPlugins.
 */
package unnamed;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.functions.Consumer;

public final class SingleDoOnSubscribe<T> extends Single<T> {
    final SingleSource<T> source;
    final Consumer<? super io.reactivex.rxjava3.disposables.Disposable> onSubscribe;

    public SingleDoOnSubscribe(SingleSource<T> source, Consumer<? super io.reactivex.rxjava3.disposables.Disposable> onSubscribe) {
        this.source = source;
        this.onSubscribe = onSubscribe;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new DoOnSubscribeObserver<>(observer, onSubscribe));
    }

    static final class DoOnSubscribeObserver<T> implements SingleObserver<T> {
        final Consumer<? super io.reactivex.rxjava3.disposables.Disposable> onSubscribe;

        /**
         * Set only after the onSubscribe callback failed, when the downstream has already been
         * terminated with that failure.
         */
        boolean done;
        final SingleObserver<? super T> downstream;

        DoOnSubscribeObserver(SingleObserver<? super T> downstream, Consumer<? super io.reactivex.rxjava3.disposables.Disposable> onSubscribe) {
            this.downstream = downstream;
            this.onSubscribe = onSubscribe;
        }

        @Override
        public void onError(Throwable error) {
            if (done) {
                RxJavaPlugins.onError(error);
            } else {
                downstream.onError(error);
            }
        }

        @Override
        public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
            try {
                onSubscribe.accept(disposable);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                done = true;
                // Disposed so the source stops; downstream never sees this disposable, only the
                // empty one that EmptyDisposable.error passes before the error.
                disposable.dispose();
                EmptyDisposable.error(ex, downstream);
                return;
            }
            // Forwarded only after the callback succeeded, so the callback always sees the
            // disposable first.
            downstream.onSubscribe(disposable);
        }

        @Override
        public void onSuccess(T value) {
            if (done) {
                return;
            }
            downstream.onSuccess(value);
        }
    }
}
