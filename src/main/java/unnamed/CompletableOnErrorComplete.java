/*
 * Passes a CompletableSource's signals through, but turns an error the predicate accepts into
 * completion. A rejected error is forwarded unchanged. If the predicate itself throws a non-fatal
 * error, the downstream gets a CompositeException holding both the original error and the
 * predicate's error.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.core.CompletableSource;

public final class CompletableOnErrorComplete extends Completable {

    final CompletableSource source;
    final Predicate<? super Throwable> predicate;

    public CompletableOnErrorComplete(CompletableSource source, Predicate<? super Throwable> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    protected void subscribeActual(final CompletableObserver s) {
        source.subscribe(new OnErrorCompleteObserver(s));
    }

    /**
     * Non-static so it can read the enclosing predicate. One instance is made per subscription.
     */
    final class OnErrorCompleteObserver implements CompletableObserver {
        private final CompletableObserver downstream;

        OnErrorCompleteObserver(CompletableObserver observer) {
            downstream = observer;
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            boolean b;
            try {
                b = predicate.test(e);
            } catch (Throwable ex) {
                // A fatal error thrown by the predicate is rethrown instead of being delivered.
                Exceptions.throwIfFatal(ex);
                downstream.onError(new CompositeException(e, ex));
                return;
            }

            if (b) {
                downstream.onComplete();
            } else {
                downstream.onError(e);
            }
        }

        @Override
        public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
            downstream.onSubscribe(d);
        }

    }

}
