/*
 * Callbacks for a new viewport center or scale, each with an int source level.
 */
package unnamed;

import android.graphics.PointF;

public  interface OnViewportChangeListener {
    void onCenterChanged(PointF newCenter, int sourceLevel);
    void onScaleChanged(float newScale, int sourceLevel);
}
