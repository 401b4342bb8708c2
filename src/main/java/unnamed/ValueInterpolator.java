/*
 * Maps one float input to a float output through getInterpolation.
 */
package unnamed;

public interface ValueInterpolator {
    float getInterpolation(float input);
}
