/*
 * The constructor folds nested sums into a single wrapper, and getCornerSize never returns a
 * negative result. equals and hashCode depend only on the innermost wrapped provider and the total
 * added amount.
 */
package unnamed;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.util.Arrays;

/** A corner size which adds a constant value to another corner size. */
public final class SumCornerSize implements CornerSizeProvider {
    private final CornerSizeProvider wrappedCornerSize;
    private final float addedSize;

    public SumCornerSize(float addedSize, @NonNull CornerSizeProvider wrappedCornerSize) {
        // Prevent multiple layers of wrapped SumCornerSizes
        while (wrappedCornerSize instanceof SumCornerSize) {
            addedSize += ((SumCornerSize) wrappedCornerSize).addedSize;
            wrappedCornerSize = ((SumCornerSize) wrappedCornerSize).wrappedCornerSize;
        }

        this.wrappedCornerSize = wrappedCornerSize;
        this.addedSize = addedSize;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SumCornerSize)) {
            return false;
        }

        SumCornerSize sumCornerSize = (SumCornerSize) o;
        // Two instances are equal when they have equal wrapped providers and identical added
        // amounts.
        return wrappedCornerSize.equals(sumCornerSize.wrappedCornerSize)
                && addedSize == sumCornerSize.addedSize;
    }

    @Override
    public float getCornerSize(@NonNull RectF bounds) {
        // For example, if the wrapped size is 4 and addedSize is -6, the sum is -2 and 0 is
        // returned.
        return Math.max(0, wrappedCornerSize.getCornerSize(bounds) + addedSize);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {wrappedCornerSize, addedSize});
    }
}
