/*
 * Converts one input into an output, with a release method whose effect is defined by
 * implementations.
 */
package unnamed;

public interface ResourceTransformer<I, O> {
    void release();

    O transform(I imageResource);
}
