package unnamed;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

/**
 * 观察者使用{@link Notification2}封装了onNext, onError, 和onComplete信息观察者
 * @param <T>
 */
public final class ResultSingleObserver<T> implements SingleObserver<T>, FlowableObserver<T>,
        CompletableObserver, unnamed.Disposable {
    final SingleObserver<? super Notification2<T>> downstream;

    unnamed.Disposable upstream;

    public ResultSingleObserver(SingleObserver<? super Notification2<T>> t) {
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
        // Every terminal signal becomes onSuccess, so the downstream never receives onError.
        downstream.onSuccess(Notification2.createOnComplete());
    }

    @Override
    public void onError(Throwable e) {
        downstream.onSuccess(Notification2.createOnError(e));
    }

    @Override
    public void onSubscribe(unnamed.Disposable d) {
        // validate rejects a second or null Disposable: it disposes the new one and reports it
        // instead of replacing upstream.
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;

            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onSuccess(T t) {
        downstream.onSuccess(Notification2.createOnNext(t));
    }
}
