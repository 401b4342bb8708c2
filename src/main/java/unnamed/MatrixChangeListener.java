/*
 * Single-method callback that hands a RectF to the listener whenever onMatrixChanged is invoked.
 */
package unnamed;

import android.graphics.RectF;

public interface MatrixChangeListener {
    void onMatrixChanged(RectF rect);
}
