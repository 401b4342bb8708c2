/*
 * Function mapping a parallel flowable of Upstream into one of Downstream.
 */
package unnamed;

import io.reactivex.parallel.ParallelFlowable;

@FunctionalInterface
public interface StreamTransformer<Upstream,Downstream> {
    ParallelFlowable<Downstream> apply(ParallelFlowable<Upstream> parallelFlowable);
}
