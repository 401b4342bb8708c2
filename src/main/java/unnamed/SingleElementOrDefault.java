/*
 * Turns an observable source into a Single of its last element. Each subscriber gets an observer
 * that keeps the latest value and, on completion, emits it. If nothing arrived, it emits the
 * default instead, or a NoSuchElementException when the default is also null. Errors pass straight
 * through, and the observer also serves as the Disposable handed downstream.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.NoSuchElementException;
import io.reactivex.Single;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.ObservableSource;

public final class SingleElementOrDefault<T> extends Single<T> {
    final ObservableSource<T> source;
    final T defaultValue;

    public SingleElementOrDefault(ObservableSource<T> source, T defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> t) {
        // Each subscription creates a fresh observer, so no value is shared between subscribers.
        this.source.subscribe(new ElementOrDefaultObserver<>(t, this.defaultValue));
    }

    static final class ElementOrDefaultObserver<T> implements Observer<T>, Disposable {
        final SingleObserver<? super T> downstream;
        final T defaultValue;
        Disposable upstream;
        T value;

        ElementOrDefaultObserver(SingleObserver<? super T> downstream, T defaultValue) {
            this.downstream = downstream;
            this.defaultValue = defaultValue;
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
            // Replacing the reference with DISPOSED is what isDisposed checks.
            this.upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return this.upstream == DisposableHelper.DISPOSED;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second subscription, so downstream.onSubscribe runs once.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }

        }

        @Override
        public void onNext(T value) {
            // Overwrites any earlier value, so for a stream of 1, 2, 3 the single result is 3.
            this.value = value;
        }

        @Override
        public void onError(Throwable e) {
            this.upstream = DisposableHelper.DISPOSED;
            this.value = null;
            this.downstream.onError(e);
        }

        @Override
        public void onComplete() {
            this.upstream = DisposableHelper.DISPOSED;
            T v = this.value;
            // A null value means no element arrived, since RxJava observers never receive null
            // elements.
            if (v != null) {
                this.value = null;
                this.downstream.onSuccess(v);
            } else {
                v = this.defaultValue;
                if (v != null) {
                    this.downstream.onSuccess(v);
                } else {
                    this.downstream.onError(new NoSuchElementException());
                }
            }

        }
    }
}
