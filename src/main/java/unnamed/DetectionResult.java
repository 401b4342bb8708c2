package unnamed;

import java.util.List;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.ResultPoint;

/**
 * Result of a detection: the matrix of bits, the sets of points found and the rotation.
 */
public final class DetectionResult {

  /**
   * The list is stored as given, and getPoints returns that same list, not a copy.
   */
  private final BitMatrix bits;
  private final List<ResultPoint[]> points;
  private final int rotation;

  /**
   * The rotation defaults to 0 when it is not given.
   */
  public DetectionResult(BitMatrix bits, List<ResultPoint[]> points) {
    this(bits, points, 0);
  }

  public DetectionResult(BitMatrix bits, List<ResultPoint[]> points, int rotation) {
    this.bits = bits;
    this.points = points;
    this.rotation = rotation;
  }

  public BitMatrix getBits() {
    return bits;
  }

  public List<ResultPoint[]> getPoints() {
    return points;
  }

  public int getRotation() {
    return rotation;
  }
}
