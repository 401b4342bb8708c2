/*
 * Single-method hook that turns an upstream Flowable into a Publisher of a possibly different
 * element type.
 */
package unnamed;

import io.reactivex.Flowable;
import org.reactivestreams.Publisher;

@FunctionalInterface
public interface FlowableTransformer<Upstream, Downstream> {
    Publisher<Downstream> apply(Flowable<Upstream> upstream);
}
