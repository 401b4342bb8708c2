/*
 * Maps an RxJava 2 Single into a SingleSource of another type.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleSource;

@FunctionalInterface
public interface UpstreamTransformer<Upstream, Downstream> {

    SingleSource<Downstream> apply(Single<Upstream> upstream);
    
}
