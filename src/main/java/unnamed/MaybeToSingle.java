/*
 * Single that waits for a CompletableSource to complete and then emits one value, taken from a
 * callable when one is given and otherwise from a fixed default. Each subscriber gets its own
 * ToSingleObserver on the source, which passes the disposable and any error straight downstream.
 */
package unnamed;

import java.util.concurrent.Callable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;

/**
 * 源完成时发出一个值（来自 callable 或默认值）
 *
 * @param <T> 发出的值的类型
 */
final class CompletableToSingle<T> extends Single<T> {

    final CompletableSource source;
    final Callable<? extends T> callable;
    /**
     * Read only when callable is null; a non-null callable always takes precedence.
     */
    final T defaultValue;

    public CompletableToSingle(CompletableSource source, Callable<? extends T> callable, T defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new ToSingleObserver(observer));
    }

    final class ToSingleObserver implements CompletableObserver {

        private final SingleObserver<? super T> downstream;

        ToSingleObserver(SingleObserver<? super T> observer) {
            this.downstream = observer;
        }

        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }

        /**
         * If callable is set, its result is used and the default is ignored. A throwing callable
         * becomes onError, and so does a null result: with no callable and a null default,
         * downstream gets a NullPointerException instead of onSuccess.
         */
        @Override
        public void onComplete() {
            T v;
            if (callable != null) {
                try {
                    v = callable.call();
                } catch (Throwable ex) {
                    // Fatal errors are rethrown here instead of being passed to onError.
                    Exceptions.throwIfFatal(ex);
                    downstream.onError(ex);
                    return;
                }
            } else {
                v = defaultValue;
            }
            if (v == null) {
                downstream.onError(new NullPointerException("The value supplied is null"));
            } else {
                downstream.onSuccess(v);
            }
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }
    }
}
