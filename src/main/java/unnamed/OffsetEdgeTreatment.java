/*
 * Draws an edge exactly as the wrapped EdgeTreatment does, but with its center shifted back by a
 * fixed offset.
 */
package unnamed;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

public final class OffsetEdgeTreatment extends EdgeTreatment {
    private final EdgeTreatment delegate;
    private final float offset;

    public OffsetEdgeTreatment(EdgeTreatment delegate, float offset) {
        this.delegate = delegate;
        this.offset = offset;
    }

    @Override
    boolean isStraight() {
        return this.delegate.isStraight();
    }

    @Override
    public void getEdgePath(float length, float center, float interpolation, ShapePath shapePath) {
        // Only the center changes. A center of 50 with an offset of 10 draws as if centered at 40,
        // and a negative offset shifts it forward.
        this.delegate.getEdgePath(length, center - this.offset, interpolation, shapePath);
    }
}
