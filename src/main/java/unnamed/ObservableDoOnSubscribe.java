/*
 * Decorates a Single so that a consumer receives the upstream Disposable before the downstream
 * observer is subscribed, and an Action runs when the downstream disposes. subscribeActual
 * subscribes the source with a DoOnSubscribeObserver, which sits between source and observer and
 * hands itself downstream as the Disposable. Its upstream field is the shared state. Once upstream
 * is DisposableHelper.DISPOSED, success signals are dropped, errors go to RxJavaPlugins, and
 * dispose does nothing.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

public final class ObservableDoOnSubscribe<T> extends Single<T> {
    final Action onDispose;
    final Consumer<? super Disposable> onSubscribe;
    final Single<T> source;

    static final class DoOnSubscribeObserver<T> implements SingleObserver<T>, Disposable {
        final SingleObserver<? super T> downstream;
        final Action onDispose;
        final Consumer<? super Disposable> onSubscribe;
        Disposable upstream;

        DoOnSubscribeObserver(SingleObserver<? super T> actual, Consumer<? super Disposable> onSubscribe, Action onDispose) {
            this.downstream = actual;
            this.onSubscribe = onSubscribe;
            this.onDispose = onDispose;
        }

        @Override // unnamed.SingleObserver
        public void onSubscribe(Disposable d) {
            try {
                this.onSubscribe.accept(d);
            } catch (Throwable ex) {
                // A failing consumer cancels the subscription: upstream is disposed and marked
                // DISPOSED, and downstream gets an empty disposable followed by onError. Fatal
                // errors are rethrown first.
                Exceptions.throwIfFatal(ex);
                d.dispose();
                this.upstream = DisposableHelper.DISPOSED;
                EmptyDisposable.error(ex, this.downstream);
                return;
            }
            // validate returns false and disposes d if upstream is already set, so a second
            // onSubscribe is never forwarded.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        @Override // unnamed.SingleObserver
        public void onSuccess(T t) {
            Disposable current = this.upstream;
            DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
            if (current != disposableHelper) {
                // Marking DISPOSED before signalling means a later dispose() does not run
                // onDispose after success.
                this.upstream = disposableHelper;
                this.downstream.onSuccess(t);
            }
        }

        @Override // unnamed.SingleObserver
        public void onError(Throwable e) {
            Disposable current = this.upstream;
            DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
            if (current != disposableHelper) {
                this.upstream = disposableHelper;
                this.downstream.onError(e);
            } else {
                // A late error cannot reach downstream, so it is reported globally instead of
                // being lost.
                RxJavaPlugins.onError(e);
            }
        }

        @Override // io.reactivex.rxjava3.disposables.Disposable
        public void dispose() {
            Disposable d = this.upstream;
            if (d != DisposableHelper.DISPOSED) {
                this.upstream = DisposableHelper.DISPOSED;
                try {
                    // onDispose runs before the upstream is cancelled. If it throws, the error is
                    // reported and d.dispose() still runs.
                    this.onDispose.run();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    RxJavaPlugins.onError(ex);
                }
                d.dispose();
            }
        }

        @Override // io.reactivex.rxjava3.disposables.Disposable
        public boolean isDisposed() {
            // After a terminal signal or dispose, upstream is DISPOSED, which reports true.
            return this.upstream.isDisposed();
        }
    }

    public ObservableDoOnSubscribe(Single<T> source, Consumer<? super Disposable> onSubscribe, Action onDispose) {
        this.source = source;
        this.onSubscribe = onSubscribe;
        this.onDispose = onDispose;
    }

    @Override // unnamed.Single
    protected void subscribeActual(SingleObserver<? super T> observer) {
        this.source.subscribe(new DoOnSubscribeObserver(observer, this.onSubscribe, this.onDispose));
    }
}
