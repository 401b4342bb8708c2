/*
 * Wraps a CompletableSource so that each subscriber's observer is wrapped in a DoOnErrorObserver
 * before it subscribes upstream. The wrapper passes onSubscribe straight through and runs the
 * shared consumer before each terminal signal.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.core.CompletableSource;

/**
 * Calls a consumer with null when the source completes and with the error
 * when it fails, before passing the signal downstream.
 */
public final class CompletableDoOnError2 extends Completable {
    final CompletableSource source;
    final Consumer<? super Throwable> onError;

    public CompletableDoOnError2(CompletableSource source, Consumer<? super Throwable> onError) {
        this.source = source;
        this.onError = onError;
    }


    @Override
    protected void subscribeActual(CompletableObserver s) {
        source.subscribe(new DoOnErrorObserver(s));
    }

    final class DoOnErrorObserver implements CompletableObserver {
        private final CompletableObserver downstream;

        DoOnErrorObserver(CompletableObserver actual) {
            this.downstream = actual;
        }

        @Override
        public void onComplete() {
            try {
                // If the consumer throws here, the subscriber receives that exception as onError
                // instead of onComplete. Fatal errors are rethrown instead.
                onError.accept(null);
            } catch (Throwable ex1) {
                Exceptions.throwIfFatal(ex1);
                downstream.onError(ex1);
                return;
            }
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable t) {
            try {
                onError.accept(t);
            } catch (Throwable ex1) {
                Exceptions.throwIfFatal(ex1);
                // Both the original failure and the consumer's exception reach downstream,
                // combined into one CompositeException.
                t = new CompositeException(t, ex1);
            }
            downstream.onError(t);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The upstream Disposable is handed over unchanged, so disposing downstream disposes
            // the source directly.
            downstream.onSubscribe(d);
        }
    }
}
