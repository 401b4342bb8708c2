package unnamed;

import android.view.animation.Interpolator;

/** Base interpolator class that provides uniform table lookup. */
abstract class LookupInterpolator implements Interpolator {
  private final float step;
  private final float[] table;

  /**
   * The table needs at least two entries. Example: with 5 entries, step is 0.25.
   */
  protected LookupInterpolator(float[] table) {
    this.table = table;
    this.step = 1f / (table.length - 1);
  }

  @Override
  public float getInterpolation(float input) {

    // Input values that are not in the [0,1] range are "clamped" to the
    // respective limit of the range.
    if (input >= 1.0f) {
      return 1.0f;
    }
    if (input <= 0.0f) {
      return 0.0f;
    }

    // Calculate index - We use min with length - 2 to avoid going out of bounds
    // for position + 1 below
    int position = Math.min((int) (input * (table.length - 1)), table.length - 2);

    // Calculate values to account for small offsets as the lookup table has
    // discrete values
    // but the function is continuous.
    float interpolatedFraction = (input - (position * step)) / step;
    float lowerValue = table[position];
    float upperValue = table[position + 1];
    // Continuing that example, input 0.6 gives position 2 and fraction (0.6-0.5)/0.25 = 0.4, so
    // the result is table[2] + 0.4*(table[3]-table[2]).
    return lowerValue + (interpolatedFraction * (upperValue - lowerValue));
  }
}
