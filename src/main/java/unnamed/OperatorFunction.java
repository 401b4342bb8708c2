package unnamed;

import io.reactivex.rxjava3.core.Observer;

/**
 * A functional interface that has the {@link #apply(Observer)} method that takes
 * an Observer of some type and returns an Observer for some other (or same) type.
 *
 * @param <Downstream> the value type of the outer {@code Observer} (the type the lifted {@code Observer} returned
 * @param <Upstream> the value type the newly returned {@code Observer} accepts
 */
@FunctionalInterface
public interface OperatorFunction<Downstream, Upstream> {

    /**
     * Applies a function to the child {@link Observer} and returns a new parent {@code Observer}.
     *
     * @param downstream
     *            the child {@code Observer}
     * @return the parent {@code Observer}
     * @throws Throwable if the function fails
     */
    Observer<? super Upstream> apply(Observer<? super Downstream> downstream) throws Throwable;
}
