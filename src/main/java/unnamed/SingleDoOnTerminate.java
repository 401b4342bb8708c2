/*
 * Wraps a SingleSource so an action runs just before the downstream observer receives success or
 * error. Each subscription creates a DoOnTerminateObserver that forwards onSubscribe unchanged,
 * runs the action on the terminal signal and then passes that signal on.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Action;

/**
 * Calls the given action when the eventual signal is terminated with either an onSuccess or onError.
 * @param <T> the value type
 */
public final class SingleDoOnTerminate<T> extends Single<T> {

    final SingleSource<T> source;

    final Action onTerminate;

    public SingleDoOnTerminate(SingleSource<T> source, Action onTerminate) {
        this.source = source;
        this.onTerminate = onTerminate;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new DoOnTerminateObserver(observer));
    }

    final class DoOnTerminateObserver implements SingleObserver<T> {

        final SingleObserver<? super T> downstream;
        DoOnTerminateObserver(SingleObserver<? super T> observer) {
            this.downstream = observer;
        }

        @Override
        public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
            // The disposable is passed straight through, so disposing reaches the source directly;
            // without a terminal signal the action does not run.
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T t) {
            try {
                // If the action throws a non-fatal error, downstream receives that error instead
                // and the value is dropped; throwIfFatal rethrows fatal errors.
                onTerminate.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                downstream.onError(ex);
                return;
            }

            downstream.onSuccess(t);
        }

        @Override
        public void onError(Throwable e) {
            try {
                onTerminate.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // Both failures reach downstream, with the source error first and the action's
                // error second in the CompositeException.
                e = new CompositeException(e, ex);
            }

            downstream.onError(e);
        }
    }

}
