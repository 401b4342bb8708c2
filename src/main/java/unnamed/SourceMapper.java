/*
 * Function that turns a Flowable into a result of any type.
 */
package unnamed;

import io.reactivex.Flowable;

@FunctionalInterface
public interface SourceMapper<T, R> {
    R apply(Flowable<T> source);
}
