package unnamed;

/**
 * Converts an upstream source into a value of another type.
 *
 * @param <T> the value type of the upstream
 * @param <R> the type of the result
 */
public interface Transformer<T, R> {
    /**
     * Applies this conversion to the upstream source.
     *
     * @param upstream the upstream source
     * @return the converted value
     */
    R apply(io.reactivex.Observable<T> upstream);
}
