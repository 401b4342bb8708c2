package unnamed;

/**
 * Delivers the source's outcome as a Notification2 value.
 */
public final class SingleMaterialize<T> extends Single<Notification2<T>> {

    final Single<T> source;

    public SingleMaterialize(Single<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Notification2<T>> observer) {
        source.subscribe(new ResultSingleObserver(observer));
    }
}
