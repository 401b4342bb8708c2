package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.SingleOperator;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;

/**
 * Lifts a downstream observer into an upstream SingleSource via a custom operator function.
 *
 * @param <T> the upstream value type
 * @param <R> the downstream value type
 */
public final class SingleLift<T, R> extends Single<R> {

    final SingleOperator<? extends R, ? super T> operator;

    final SingleSource<T> source;

    /**
     * Constructs a lift of the given {@link SingleOperator} over the upstream
     * source.
     * @param source the upstream source
     * @param operator the operator
     */
    public SingleLift(SingleSource<T> source, SingleOperator<? extends R, ? super T> operator) {
        this.source = source;
        this.operator = operator;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super R> observer) {
        SingleObserver<? super T> sr;

        try {
            // The operator wraps the downstream observer into one that accepts upstream values. A
            // null result becomes an error instead of a silent non-subscription.
            sr = ObjectHelper.requireNonNull(operator.apply(observer), "The onLift returned a null SingleObserver");
        } catch (Throwable e) {
            // Fatal errors are rethrown rather than delivered.
            Exceptions.throwIfFatal(e);
            // The observer receives an empty disposable and then the error. The source is never
            // subscribed.
            EmptyDisposable.error(e, observer);
            return;
        }

        source.subscribe(sr);
    }
}
