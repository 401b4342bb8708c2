/*
 * Builds corner paths by delegation: each richer overload reduces its arguments and calls the
 * next, ending in a no-op.
 */
package unnamed;

import android.graphics.RectF;
import com.google.android.material.shape.ShapePath;

public class ShapeAppearancePathProvider {
  /**
   * Does nothing by default.
   */
  @Deprecated
  public void getCornerPath(float angle, float interpolation, ShapePath shapePath) {}

  public void getCornerPath(ShapePath shapePath, float angle, float interpolation,
      float radius) {
    getCornerPath(angle, interpolation, shapePath);
  }

  public void getCornerPath(ShapePath shapePath, float angle, float interpolation,
      RectF bounds, CornerSizeProvider cornerSizeProvider) {
    // The bounds become a radius here, which the four-argument form then drops before calling the
    // deprecated one.
    float radius = cornerSizeProvider.getCornerSize(bounds);
    getCornerPath(shapePath, angle, interpolation, radius);
  }
}
