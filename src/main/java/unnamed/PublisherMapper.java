/*
 * Single-method hook turning a Completable into a CompletableSource.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

public interface PublisherMapper {
    CompletableSource apply(Completable flowable);
}
