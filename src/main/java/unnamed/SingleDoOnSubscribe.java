package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

/**
 * Runs a callback with the upstream Disposable before downstream receives onSubscribe.
 */
public final class SingleDoOnSubscribe<T> extends Single2<T> {

    final SingleSource<T> source;

    final RxConsumer<? super Disposable> onSubscribe;

    public SingleDoOnSubscribe(SingleSource<T> source, RxConsumer<? super Disposable> onSubscribe) {
        this.source = source;
        this.onSubscribe = onSubscribe;
    }

    @Override
    protected void subscribeActual(SingleCallback<? super T> s) {
        source.subscribe(new DoOnSubscribeObserver<T>(s, onSubscribe));
    }

    static final class DoOnSubscribeObserver<T> implements SingleCallback<T> {

        final SingleCallback<? super T> downstream;

        final RxConsumer<? super Disposable> onSubscribe;
        boolean done;
        DoOnSubscribeObserver(SingleCallback<? super T> actual, RxConsumer<? super Disposable> onSubscribe) {
            this.downstream = actual;
            this.onSubscribe = onSubscribe;
        }

        @Override
        public void onSubscribe(Disposable d) {
            try {
                onSubscribe.accept(d);
            } catch (Throwable e) {
                // Fatal errors are rethrown instead of being delivered downstream.
                Exceptions2.throwIfFatal(e);
                // Setting done first drops any later upstream signals. Downstream then gets
                // onSubscribe and this error as its only terminal event.
                done = true;
                d.dispose();
                EmptyDisposable.error(e, downstream);
                return;
            }

            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {
            // A success that arrives after the callback failed is dropped.
            if (done) {
                return;
            }
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            if (done) {
                // Downstream already received an error, so a second one goes to the global
                // handler.
                RxJavaPlugins2.onError(e);
                return;
            }
            downstream.onError(e);
        }
    }
}
