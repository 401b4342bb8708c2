package unnamed;

import io.reactivex.rxjava3.exceptions.CompositeException;

public final class CompletableOnErrorComplete extends Completable2 {

    final CompletableOnSubscribe source;
    final ItemPredicate<? super Throwable> predicate;

    public CompletableOnErrorComplete(CompletableOnSubscribe source, ItemPredicate<? super Throwable> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    protected void subscribeActual(final CompletableObserver s) {
        source.subscribe(new OnErrorCompleteObserver(s));
    }

    /**
     * Inner, not static, so it reads the predicate from the enclosing instance.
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
                Exceptions.throwIfFatal(ex);
                downstream.onError(new CompositeException(e, ex));
                return;
            }

            // A matching error turns into completion, and a non-matching one passes through
            // unchanged.
            if (b) {
                downstream.onComplete();
            } else {
                downstream.onError(e);
            }
        }

        @Override
        public void onSubscribe(unnamed.Disposable d) {
            downstream.onSubscribe(d);
        }

    }

}
