package unnamed;

public final class ObservableIgnoreElements<T> extends Observable {

    final ObservableSource3<T> source;

    public ObservableIgnoreElements(ObservableSource3<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer2 t) {
        // Downstream sees only onSubscribe and then onComplete or onError.
        source.subscribe(new IgnoreElementsObserver<T>(t));
    }

    static final class IgnoreElementsObserver<T> implements ReactiveSubscriber2<T> {
        final Observer2 downstream;

        IgnoreElementsObserver(Observer2 downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable s) {
            // The upstream disposable is passed straight on, so disposing downstream cancels the
            // source.
            downstream.onSubscribe(s);
        }

        /**
         * Values are dropped on purpose.
         */
        @Override
        public void onNext(T value) {

        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
    }
}
