/*
 * Runs an Action for its side effect as a Maybe that never emits a value. A subscriber gets
 * onComplete after a normal run, or onError if the action throws. call() runs the same action
 * synchronously and returns null.
 */
package unnamed;

import java.util.concurrent.Callable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.functions.Action;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;

public final class CompletableFromRunnable<T> extends Maybe<T> implements Callable<T> {
    final Action action;

    public CompletableFromRunnable(Action action) {
        this.action = action;
    }

    @Override
    public T call() throws Exception {
        action.run();
        return null;
    }

    @Override
    protected void subscribeActual(final MaybeObserver<? super T> observer) {

        // The observer can dispose this handle. Disposal before the run skips the action. Disposal
        // during the run drops the completion, or sends the error to RxJavaPlugins instead.
        Disposable d = io.reactivex.disposables.Disposables.empty();
        observer.onSubscribe(d);

        if (!d.isDisposed()) {
            try {
                action.run();
            } catch (Throwable ex) {
                // Fatal errors such as VirtualMachineError are rethrown here instead of being
                // delivered to the observer.
                Exceptions.throwIfFatal(ex);
                if (!d.isDisposed()) {
                    observer.onError(ex);
                } else {
                    RxJavaPlugins.onError(ex);
                }
                return;
            }

            if (!d.isDisposed()) {
                observer.onComplete();
            }
        }
    }
}
