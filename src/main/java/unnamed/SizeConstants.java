/*
 * Fixed Size constants and an area helper that multiplies width by height, so FULL_HD_SIZE gives
 * 1920 × 1080 = 2,073,600.
 */
package unnamed;

import android.util.Size;

public final class SizeConstants {
  public static final Size EMPTY_SIZE = new Size(0, 0);
  public static final Size VGA_SIZE = new Size(640, 480);
  public static final Size D1_SIZE = new Size(720, 480);
  public static final Size FULL_HD_SIZE = new Size(1920, 1080);

  private SizeConstants() {
  }

  public static int getArea(Size size) {
    return size.getWidth() * size.getHeight();
  }
}
