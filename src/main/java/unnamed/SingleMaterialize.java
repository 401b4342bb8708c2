/*
 * Single that subscribes to the source through a ResultSingleObserver wrapping the downstream,
 * which receives Notification values instead of the raw outcome.
 */
package unnamed;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Notification;
import io.reactivex.rxjava3.core.SingleObserver;

public final class SingleMaterialize<T> extends Single<Notification<T>> {

    final Single<T> source;

    public SingleMaterialize(Single<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Notification<T>> observer) {
        source.subscribe(new ResultSingleObserver(observer));
    }
}
