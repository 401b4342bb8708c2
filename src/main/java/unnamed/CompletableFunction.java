package unnamed;

import io.reactivex.Completable;

/**
 * Converts a Completable into a value.
 *
 * @param <R> the result value type
 */
@FunctionalInterface
public interface CompletableFunction<R> {

    /**
     * Maps a whole Completable to one result value.
     */
    R apply(Completable completable);
}
