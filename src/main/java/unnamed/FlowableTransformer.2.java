/*
 * Maps an upstream FlowableBase to a Publisher of another element type.
 */
package unnamed;

public interface FlowableTransformer<Upstream, Downstream> {
    Publisher<Downstream> apply(FlowableBase<Upstream> upstream);
}
