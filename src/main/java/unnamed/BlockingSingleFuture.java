/*
 * Turns one terminal signal from a Maybe, Single or Completable source into a blocking Future
 * result. A CountDownLatch of one is released by onSuccess, onComplete, onError or cancel. The
 * state reference holds the upstream Disposable after onSubscribe. It switches to this object once
 * a terminal signal lands, or to DISPOSED on cancel. The get methods read value and error only
 * after the latch opens.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.internal.util.BlockingHelper;

/**
 * A Future implementation that waits until a terminal event is received
 * from an upstream source through the {@link SingleObserver}, {@link CompletableObserver}
 * or {@link FlowableSubscriber} methods.
 * @param <T> the value type
 */
public final class BlockingSingleFuture<T> extends CountDownLatch
implements MaybeObserver<T>, SingleObserver<T>, CompletableObserver, Future<T>, Disposable {

    /**
     * Written before countDown in onSuccess, so a thread returning from await sees it; stays null
     * after onComplete, so get returns null then.
     */
    T value;

    Throwable error;

    final AtomicReference<Disposable> state;

    public BlockingSingleFuture() {
        super(1);
        this.state = new AtomicReference<Disposable>();
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Retries until the CAS wins, but returns false once a terminal signal (state == this) or
        // an earlier cancel has claimed the state, so only the first cancel disposes upstream.
        for (;;) {
            Disposable current = state.get();
            if (current == this || current == DisposableHelper.DISPOSED) {
                return false;
            }
            if (state.compareAndSet(current, DisposableHelper.DISPOSED)) {
                if (current != null) {
                    current.dispose();
                }
                // Releases any thread blocked in get, which then sees isCancelled and throws
                // CancellationException.
                countDown();
                return true;
            }
        }
    }

    @Override
    public void dispose() {
        // disposal goes through cancel()
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        if (getCount() != 0) {
            BlockingHelper.verifyNonBlocking();
            await();
        }

        // Cancellation is checked before the error, so a cancelled future throws
        // CancellationException even if onError had already written error.
        if (isCancelled()) {
            throw new CancellationException();
        } else {
            Throwable ex = error;
            if (ex != null) {
                throw new ExecutionException(ex);
            }
            return value;
        }
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (getCount() != 0) {
            BlockingHelper.verifyNonBlocking();
            // For example, get(2, SECONDS) with no signal after two seconds throws
            // TimeoutException; the latch is untouched, so a later get can still succeed.
            if (!await(timeout, unit)) {
                throw new TimeoutException(ExceptionHelper.timeoutMessage(timeout, unit));
            }
        }

        if (isCancelled()) {
            throw new CancellationException();
        } else {
            Throwable ex = error;
            if (ex != null) {
                throw new ExecutionException(ex);
            }
            return value;
        }
    }

    @Override
    public boolean isCancelled() {
        return DisposableHelper.isDisposed(state.get());
    }

    @Override
    public boolean isDisposed() {
        return isDone();
    }

    @Override
    public boolean isDone() {
        return getCount() == 0;
    }

    @Override
    public void onComplete() {
        Disposable current = state.get();
        if (current == DisposableHelper.DISPOSED) {
            return;
        }
        state.compareAndSet(current, this);
        countDown();
    }

    @Override
    public void onError(Throwable e) {
        for (;;) {
            Disposable current = state.get();
            // After cancel nothing will read the error, so it goes to RxJava's global error
            // handler instead of being dropped.
            if (current == DisposableHelper.DISPOSED) {
                RxJavaPlugins.onError(e);
                return;
            }
            error = e;
            if (state.compareAndSet(current, this)) {
                countDown();
                return;
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce keeps only the first Disposable; if cancel already stored DISPOSED, the incoming
        // one is disposed at once.
        DisposableHelper.setOnce(state, d);
    }

    @Override
    public void onSuccess(T t) {
        Disposable current = state.get();
        if (current == DisposableHelper.DISPOSED) {
            return;
        }
        value = t;
        state.compareAndSet(current, this);
        countDown();
    }
}
