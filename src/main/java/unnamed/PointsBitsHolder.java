/*
 * Pairs a ZXing bit matrix with result points located in it. Both getters return the stored
 * references as given, without copying.
 */
package unnamed;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.ResultPoint;

public class PointsBitsHolder
{
    private final BitMatrix bits;
    private final ResultPoint[] points;

    public PointsBitsHolder(BitMatrix bits, ResultPoint[] points)
    {
        this.bits = bits;
        this.points = points;
    }

    public final BitMatrix getBits()
    {
        return bits;
    }

    public final ResultPoint[] getPoints()
    {
        return points;
    }
}
