package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

/**
 * Lifts a downstream observer into an upstream SingleSource via a custom operator function.
 *
 * @param <T> the upstream value type
 * @param <R> the downstream value type
 */
public final class SingleLift<T, R> extends Single2<R> {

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
    protected void subscribeActual(SingleCallback<? super R> observer) {
        SingleCallback<? super T> sr;

        try {
            // The operator wraps the downstream observer into one that accepts upstream values. A
            // null result becomes an error instead of a silent non-subscription.
            sr = ObjectHelper.requireNonNull(operator.apply(observer), "The onLift returned a null SingleObserver");
        } catch (Throwable e) {
            // Fatal errors are rethrown rather than delivered.
            Exceptions2.throwIfFatal(e);
            // The observer receives an empty disposable and then the error. The source is never
            // subscribed.
            EmptyDisposable.error(e, observer);
            return;
        }

        source.subscribe(sr);
    }
}
