package unnamed;

import io.reactivex.Observable;

/**
 * A single-argument function interface that returns some result.
 *
 * @param <R> the result type
 */
public interface ResultFunction<R> {
    /**
     * Calls the function with the target on which the result depends.
     * @param t the target
     * @return some result
     */
    R apply(Observable t);
}
