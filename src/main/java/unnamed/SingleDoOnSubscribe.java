/*
 * Single operator that runs a consumer with the upstream Disposable before the downstream observer
 * receives onSubscribe. Each subscription wraps the downstream in DoOnSubscribeObserver and
 * subscribes that wrapper to the source. If the consumer throws, the upstream is disposed and the
 * downstream gets an empty disposable and the error. The done flag then suppresses any later
 * success and sends any later error to RxJavaPlugins.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.functions.Consumer;

public final class SingleDoOnSubscribe<T> extends Single<T> {

    final SingleSource<T> source;

    final Consumer<? super Disposable> onSubscribe;

    public SingleDoOnSubscribe(SingleSource<T> source, Consumer<? super Disposable> onSubscribe) {
        this.source = source;
        this.onSubscribe = onSubscribe;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> s) {
        source.subscribe(new DoOnSubscribeObserver<T>(s, onSubscribe));
    }

    static final class DoOnSubscribeObserver<T> implements SingleObserver<T> {

        final SingleObserver<? super T> downstream;

        final Consumer<? super Disposable> onSubscribe;
        /**
         * A plain field, set and read only from the serial callbacks of one subscription.
         */
        boolean done;
        DoOnSubscribeObserver(SingleObserver<? super T> actual, Consumer<? super Disposable> onSubscribe) {
            this.downstream = actual;
            this.onSubscribe = onSubscribe;
        }

        @Override
        public void onSubscribe(Disposable d) {
            try {
                onSubscribe.accept(d);
            } catch (Throwable e) {
                // Fatal errors such as VirtualMachineError are rethrown at once instead of being
                // delivered downstream.
                Exceptions.throwIfFatal(e);
                done = true;
                d.dispose();
                // The downstream has not yet seen onSubscribe, so EmptyDisposable.error supplies
                // both onSubscribe and onError in the required order.
                EmptyDisposable.error(e, downstream);
                return;
            }

            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {
            if (done) {
                return;
            }
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            if (done) {
                RxJavaPlugins.onError(e);
                return;
            }
            downstream.onError(e);
        }
    }
}
