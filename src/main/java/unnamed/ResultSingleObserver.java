/*
 * Turns a Single, Maybe or Completable outcome into one Notification delivered to the downstream
 * onSuccess. A value becomes an onNext notification, an error an onError notification, and an
 * empty completion an onComplete notification. The observer passes itself downstream as the
 * Disposable and forwards dispose and isDisposed to the upstream.
 */
package unnamed;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.core.Notification;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.MaybeObserver;

/**
 * 观察者使用{@link Notification2}封装了onNext, onError, 和onComplete信息观察者
 * @param <T>
 */
public final class ResultSingleObserver<T> implements SingleObserver<T>, MaybeObserver<T>,
        CompletableObserver, io.reactivex.rxjava3.disposables.Disposable {
    final SingleObserver<? super Notification<T>> downstream;

    /**
     * This is null until onSubscribe accepts a Disposable, so dispose and isDisposed must not be
     * called before then.
     */
    io.reactivex.rxjava3.disposables.Disposable upstream;

    public ResultSingleObserver(SingleObserver<? super Notification<T>> t) {
        downstream = t;
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public void onComplete() {
        // Errors and completion are both sent as success values, so downstream onError is never
        // called from here.
        downstream.onSuccess(Notification.createOnComplete());
    }

    @Override
    public void onError(Throwable e) {
        downstream.onSuccess(Notification.createOnError(e));
    }

    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
        // DisposableHelper.validate disposes a second incoming Disposable and rejects it, so only
        // the first subscription is stored and reported downstream.
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;

            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onSuccess(T t) {
        downstream.onSuccess(Notification.createOnNext(t));
    }
}
