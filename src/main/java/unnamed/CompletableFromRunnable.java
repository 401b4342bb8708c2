package unnamed;

import java.util.concurrent.Callable;

public final class CompletableFromRunnable<T> extends MaybeSource<T> implements Callable<T> {
    final ThrowingAction action;

    public CompletableFromRunnable(ThrowingAction action) {
        this.action = action;
    }

    /**
     * Runs the action and always returns null.
     */
    @Override
    public T call() throws Exception {
        action.run();
        return null;
    }

    @Override
    protected void subscribeActual(final CompletionObserver<? super T> observer) {

        Disposable d = io.reactivex.disposables.Disposables.empty();
        // onSubscribe runs before the action, so disposing there skips the action entirely.
        observer.onSubscribe(d);

        if (!d.isDisposed()) {
            try {
                action.run();
            } catch (Throwable ex) {
                // Whatever throwIfFatal rethrows reaches neither the observer nor the plugin
                // handler.
                Exceptions2.throwIfFatal(ex);
                if (!d.isDisposed()) {
                    observer.onError(ex);
                } else {
                    // An error after disposal goes to the plugin handler, because the observer no
                    // longer listens.
                    RxJavaPlugins2.onError(ex);
                }
                return;
            }

            if (!d.isDisposed()) {
                observer.onComplete();
            }
        }
    }
}
