package unnamed;

import io.reactivex.Maybe;

/**
 * Interface for sources that can be fused into a Maybe.
 * @param <T> the value type
 */
public interface MaybeFusable<T> {

    /**
     * Returns the Maybe-like source.
     * @return the Maybe-like source.
     */
    Maybe<T> fuseToMaybe();
}
