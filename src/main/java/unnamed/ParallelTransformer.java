package unnamed;

/**
 * Interface to compose parallel flows.
 * @param <Upstream> this will be the type of the ParallelFlowable being transformed
 * @param <Downstream> this will be the type of the ParallelFlowable coming in downstream
 */
public interface ParallelTransformer<Upstream, Downstream> {

    /**
     * Maps an upstream parallel flow to the flow used downstream.
     */
    ParallelFlowable2<Downstream> apply(ParallelFlowable2<Upstream> up);
}
