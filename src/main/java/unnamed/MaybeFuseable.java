package unnamed;

import io.reactivex.rxjava3.core.Maybe;

/** An interface indicating an operator implements the fuseToMaybe method with the {@link Single3} type. */
public interface MaybeFuseable<T> {

    /**
     * Returns a {@link Single3} for this operator.
     */
    Maybe<T> fuseToMaybe();

}
