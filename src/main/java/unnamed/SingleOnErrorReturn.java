/*
 * Turns a CompletableSource into a Maybe: completion becomes an empty result, and an error is
 * replaced by the value the fallback builds from it. One OnErrorReturnObserver per subscription
 * sits between the source and the MaybeObserver. It passes itself downstream as the Disposable, so
 * disposing it reaches the upstream.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.Objects;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.CompletableSource;

/**
 * Signal a specific item when the source CompletableSource signals an error.
 *
 * @param <T> the item type
 */
public final class SingleOnErrorReturn<T> extends Maybe<T> {

    final CompletableSource source;

    final Function<? super Throwable, ? extends T> fallback;

    public SingleOnErrorReturn(CompletableSource source,
                               Function<? super Throwable, ? extends T> fallback) {
        this.source = source;
        this.fallback = fallback;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        source.subscribe(new OnErrorReturnObserver<>(observer, fallback));
    }

    static final class OnErrorReturnObserver<T> implements CompletableObserver, io.reactivex.rxjava3.disposables.Disposable {

        final MaybeObserver<? super T> downstream;

        final Function<? super Throwable, ? extends T> fallback;

        io.reactivex.rxjava3.disposables.Disposable upstreamDisposable;

        OnErrorReturnObserver(MaybeObserver<? super T> downstream,
                              Function<? super Throwable, ? extends T> fallback) {
            this.downstream = downstream;
            this.fallback = fallback;
        }

        @Override
        public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
            // validate rejects a second Disposable and disposes the new one, so downstream
            // receives onSubscribe at most once.
            if (DisposableHelper.validate(this.upstreamDisposable, disposable)) {
                this.upstreamDisposable = disposable;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onComplete() {
            // A source that completes yields an empty Maybe with no item.
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            T v;
            try {
                // If the fallback throws or returns null, downstream gets a CompositeException
                // holding the original error first and the new failure second.
                v = fallback.apply(e);
                Objects.requireNonNull(v, "The itemSupplier returned a null value");
            } catch (Throwable ex) {
                // Fatal errors such as VirtualMachineError are rethrown instead of being sent
                // downstream.
                Exceptions.throwIfFatal(ex);
                downstream.onError(new CompositeException(e, ex));
                return;
            }

            downstream.onSuccess(v);
        }

        @Override
        public void dispose() {
            // Requires that onSubscribe has already stored the upstream Disposable.
            upstreamDisposable.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstreamDisposable.isDisposed();
        }

    }

}
