/*
 * Wraps an Action as an Observable that runs it on each subscription and then either completes or
 * signals the failure, never emitting an item. The observer gets a disposable first, and the
 * action runs only if that disposable is still live. Every later signal is also dropped once the
 * observer has disposed. get exposes the same action as a Supplier that returns null.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.fuseable.CancellableQueueFuseable;

/**
 * Executes an {@link Action} and signals an
 * exception or completes normally.
 * @param <T> the value type
 */
public final class CompletableFromRunnable2<T> extends Observable<T> implements Supplier<T> {

    final Action runnable;

    public CompletableFromRunnable2(Action runnable) {
        this.runnable = runnable;
    }

    @Override
    public T get() throws Throwable {
        // Runs the action synchronously on the caller's thread and lets any exception propagate to
        // the caller.
        runnable.run();
        return null;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        CancellableQueueFuseable<T> d = new CancellableQueueFuseable<>();
        observer.onSubscribe(d);
        // The observer may dispose inside onSubscribe; then the action is skipped entirely.
        if (d.isDisposed()) {
            return;
        }

        try {
            runnable.run();
        } catch (Throwable e) {
            // Fatal errors are rethrown at once instead of being delivered as onError.
            Exceptions.throwIfFatal(e);
            if (!d.isDisposed()) {
                observer.onError(e);
            } else {
                // The observer has already disposed, so the error goes to the global RxJavaPlugins
                // handler rather than being lost.
                RxJavaPlugins.onError(e);
            }
            return;
        }

        // Completion is signalled only if nobody disposed while the action ran.
        if (!d.isDisposed()) {
            observer.onComplete();
        }
    }
}
