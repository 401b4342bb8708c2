package unnamed;

import android.graphics.RectF;

/**
 * Provides a corner size for given bounds.
 */
public interface CornerSizeProvider {

    /**
     * Returns the corner size for the given bounds.
     */
    float getCornerSize(RectF bounds);
}
