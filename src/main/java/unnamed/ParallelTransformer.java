package unnamed;

import io.reactivex.parallel.ParallelFlowable;

/**
 * Interface to compose parallel flows.
 * @param <Upstream> this will be the type of the ParallelFlowable being transformed
 * @param <Downstream> this will be the type of the ParallelFlowable coming in downstream
 */
public interface ParallelTransformer<Upstream, Downstream> {

    /**
     * Maps an upstream parallel flow to the flow used downstream.
     */
    ParallelFlowable<Downstream> apply(ParallelFlowable<Upstream> up);
}
