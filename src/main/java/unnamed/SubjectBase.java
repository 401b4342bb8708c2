/*
 * Abstract base for a subject that is both an Observable and an Observer, adding queries for
 * observers, for a terminal error and for completion. toSerialized wraps it in a
 * SerializedSubject.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

public abstract class SubjectBase<T> extends Observable<T> implements Observer<T> {

    @Override
    public abstract void onError(Throwable t);

    @Override
    public abstract void onSubscribe(io.reactivex.rxjava3.disposables.a disposable);

    @Override
    public abstract void onNext(T t);

    @Override
    public abstract void onComplete();

    public abstract boolean hasObservers();

    public abstract boolean hasThrowable();

    public abstract Throwable getThrowable();

    public abstract boolean hasComplete();


    public final SubjectBase<T> toSerialized() {
        // An already serialized subject is returned as it is, so it is never wrapped twice.
        if (this instanceof SerializedSubject) {
            return this;
        }
        return new SerializedSubject<T>(this);
    }

}
