/*
 * Static helpers that forward to Canvas.saveLayerAlpha with alpha in 0 to 255, returning the save
 * count for restoreToCount.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;

public class CanvasExtensions  {
    private CanvasExtensions() { }

    public static int saveLayerAlpha(Canvas canvas, RectF rect, int alpha) {
        return canvas.saveLayerAlpha(rect, alpha);
    }

    public static int saveLayerAlpha(Canvas canvas, float left, float top, float right, float bottom, int alpha) {
        return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
    }
}
