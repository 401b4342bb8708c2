/*
 * Mutable settings for a render: output width and height, off-screen size, a quality factor and a
 * bitmap config. The fields are package-private, so same-package code can also set them directly.
 */
package unnamed;

import android.graphics.Bitmap;

public class RenderOptions {

  private static final Bitmap.Config DEFAULT_CONFIG = Bitmap.Config.ARGB_8888;
  int width;
  int height;
  int offScreenSize;
  float renderQuality;
  /**
   * Defaults to ARGB_8888; the numeric fields stay 0 until set.
   */
  Bitmap.Config config = DEFAULT_CONFIG;

  public Bitmap.Config getConfig() {
    return config;
  }

  public int getHeight() {
    return height;
  }

  public int getOffScreenSize() {
    return offScreenSize;
  }

  public float getRenderQuality() {
    return renderQuality;
  }

  public int getWidth() {
    return width;
  }

  /**
   * Any value is accepted as given, null included.
   */
  public void setConfig(final Bitmap.Config config) {
    this.config = config;
  }

  public void setHeight(final int height) {
    this.height = height;
  }

  public void setOffScreenSize(final int offScreenTexSize) {
    this.offScreenSize = offScreenTexSize;
  }

  public void setRenderQuality(final float renderQuality) {
    this.renderQuality = renderQuality;
  }

  public void setWidth(final int width) {
    this.width = width;
  }
}
