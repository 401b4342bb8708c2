/*
 * Passes only the subscription, error and completion of a source to the observer, discarding every
 * item the source emits.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

public final class ObservableIgnoreElements<T> extends Observable {

    final ObservableSource<T> source;

    public ObservableIgnoreElements(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer t) {
        // Each subscriber gets its own wrapper around its observer.
        source.subscribe(new IgnoreElementsObserver<T>(t));
    }

    static final class IgnoreElementsObserver<T> implements Observer<T> {
        final Observer downstream;

        IgnoreElementsObserver(Observer downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable s) {
            // The upstream disposable is handed on unchanged, so the downstream can dispose the
            // source directly.
            downstream.onSubscribe(s);
        }

        /**
         * Empty on purpose: items are dropped, and only terminal events reach the downstream.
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
