package unnamed;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

import java.util.Objects;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleOperator;
import io.reactivex.rxjava3.exceptions.Exceptions;

/**
 * Subscribes the source with the observer that the lifter returns for the downstream observer.
 *
 * @param <T> the source value type
 * @param <R> the result value type
 */
public final class SingleLift2<T, R> extends Single<R> {

    final SingleOperator<? extends R, ? super T> lifter;

    final SingleSource<T> source;

    public SingleLift2(SingleSource<T> source, SingleOperator<? extends R, ? super T> lifter) {
        this.source = source;
        this.lifter = lifter;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super R> observer) {


        SingleObserver<? super T> observer1;

        try {
            observer1 = Objects.requireNonNull(lifter.apply(observer),
                    "The onLift returned a null SingleObserver");
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            EmptyDisposable.error(e, observer);
            return;
        }


        // The source sees only the lifter's observer, never the downstream one.
        source.subscribe(observer1);
    }

}
