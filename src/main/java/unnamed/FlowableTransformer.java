package unnamed;

/**
 * Packages a reusable chain step that turns one upstream flow into another publisher.
 */
@FunctionalInterface
public interface FlowableTransformer<Upstream, Downstream> {
    Publisher<Downstream> apply(Flowable2<Upstream> upstream);
}
