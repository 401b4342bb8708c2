/*
 * A Single that, on each subscribe, hands the observer an already-disposed Disposable and then
 * emits the stored value at once.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

public final class SingleJust<T> extends Single<T> {

    final T value;

    public SingleJust(T value) {
        this.value = value;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Disposable rd = Disposable.disposed();
        observer.onSubscribe(rd);
        observer.onSuccess(value);
    }
}
