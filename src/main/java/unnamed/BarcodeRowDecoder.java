package unnamed;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.ResultMetadataType;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitArray;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.Reader;

/**
 * Encapsulates functionality and implementation that is common to one-dimensional barcode formats.
 */
public abstract class BarcodeRowDecoder implements Reader {

  /**
   * <p>Attempts to decode a one-dimensional barcode format given a single row of
   * an image.</p>
   *
   * @param rowNumber row number from top of the row
   * @param row       the pixels of that row
   * @param hints     decode hints
   * @return {@link AnalysisResult} of the decoded row
   * @throws NotFoundException, ChecksumException, FormatException if a potential barcode cannot be
   *                            decoded for some reason. This triggers decoding of the next row.
   */
  public abstract Result decodeRow(int rowNumber,
                                           BitArray row,
                                           Map<DecodeHintType, ?> hints)
          throws NotFoundException, ChecksumException, FormatException;

  /**
   * Records the size of successive runs of pixels of alternating color, starting
   * with the run that contains the pixel at {@code start}.
   *
   * @param row row to count from
   */
  protected static void recordPattern(BitArray row,
                                      int start,
                                      int[] counters) throws NotFoundException {
    // Counters are cleared first, because callers reuse the same array between calls.
    int numCounters = counters.length;
    Arrays.fill(counters, 0, numCounters, 0);
    int end = row.getSize();
    if (start >= end) {
      throw NotFoundException.getNotFoundInstance();
    }

    // `isWhite` holds the opposite of the current run's pixel value, so a mismatch extends that
    // run.
    boolean isWhite = !row.get(start);
    int counterPosition = 0;
    int i = start;
    while (i < end) {
      if (row.get(i) != isWhite) {
        counters[counterPosition]++;
      } else {
        // On a colour change, move to the next counter. The first pixel of the new run counts as
        // 1.
        counterPosition++;
        if (counterPosition == numCounters) {
          break;
        } else {
          counters[counterPosition] = 1;
          isWhite = !isWhite;
        }
      }
      i++;
    }
    // If we read fully the last section of pixels and filled up our counters -- or filled
    // the last counter but ran off the side of the image, OK. Otherwise, a problem.
    if (!(counterPosition == numCounters || counterPosition == numCounters - 1 && i == end)) {
      throw NotFoundException.getNotFoundInstance();
    }
  }

  /**
   * Records the counters.length runs just before the run that holds start. Example: row "BWBB",
   * start 3, one counter: walks back to index 0 and records [1], the white run at index 1.
   */
  protected static void recordPatternInReverse(BitArray row,
                                               int start,
                                               int[] counters) throws NotFoundException {
    // Walk back over as many color changes as there are counters, then record forwards from there
    int numTransitionsLeftToFind = counters.length;
    boolean last = row.get(start);
    while (start > 0 && numTransitionsLeftToFind >= 0) {
      if (row.get(--start) != last) {
        numTransitionsLeftToFind--;
        last = !last;
      }
    }
    // A count still at zero or above means pixel 0 was reached before enough colour changes were
    // found.
    if (numTransitionsLeftToFind >= 0) {
      throw NotFoundException.getNotFoundInstance();
    }
    recordPattern(row, start + 1, counters);
  }

  /**
   * Determines how closely a set of observed counts of runs of black/white
   * values matches a given target pattern. This is reported as the ratio of
   * the total variance from the expected pattern proportions across all
   * pattern elements, to the length of the pattern.
   *
   * @param counters observed counters
   * @param pattern  expected pattern
   * @param maxIndividualVariance The most any counter can differ before we give up
   * @return ratio of total variance between counters and pattern compared to total pattern size
   */
  protected static float patternMatchVariance(int[] counters,
                                              int[] pattern,
                                              float maxIndividualVariance) {
    // `pattern` must have at least as many entries as `counters`. Example: counters {2,4,2} and
    // pattern {1,2,1} give a unit of 2 and a variance of 0.
    int numCounters = counters.length;
    int total = 0;
    int patternLength = 0;
    for (int i=0; i<numCounters; i++) {
      total += counters[i];
      patternLength += pattern[i];
    }
    if (total < patternLength) {
      // If we don't even have one pixel per unit of bar width, assume this is too small
      // to reliably match, so fail:
      return Float.POSITIVE_INFINITY;
    }
    // Scale the pattern units to the observed width
    float unitBarWidth = (float) total / patternLength;
    // The limit is given in pattern units and converted here to pixels.
    maxIndividualVariance *= unitBarWidth;

    float totalVariance = 0.0f;
    for (int x=0; x<numCounters; x++) {
      int counter = counters[x];
      float scaledPattern = pattern[x] * unitBarWidth;
      float variance = counter > scaledPattern ? counter - scaledPattern : scaledPattern - counter;
      if (variance > maxIndividualVariance) {
        return Float.POSITIVE_INFINITY;
      }
      totalVariance += variance;
    }
    // Dividing by the pixel total keeps the score independent of barcode size.
    return totalVariance / total;
  }

  /**
   * This class holds no fields, so there is nothing to clear.
   */
  @Override
  public void reset() {
    // do nothing
  }

  private Result doDecode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
          throws NotFoundException {
    int width = image.getWidth();
    int height = image.getHeight();
    BitArray row = new BitArray(width);

    boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
    // Height 480 gives a step of 1 with TRY_HARDER and 15 without. Math.max keeps the step at
    // least 1 for small images.
    int rowStep = Math.max(1, height >> (tryHarder ? 8 : 5));
    int maxLines;
    if (tryHarder) {
      maxLines = height; // Look at the whole image, not just the center
    } else {
      maxLines = 15; // 15 rows spaced 1/32 apart is roughly the middle half of the image
    }

    int middle = height / 2;
    for (int x = 0; x < maxLines; x++) {

      // Scanning from the middle out. Determine which row we're looking at next:
      int rowStepsAboveOrBelow = (x + 1) / 2;
      boolean isAbove = (x & 0x01) == 0; // i.e. is x even?
      int rowNumber = middle + rowStepsAboveOrBelow * rowStep * (isAbove ? 1 : -1);
      if (rowNumber < 0 || rowNumber >= height) {
        // Oops, if we run off the top or bottom, stop
        break;
      }

      // Estimate black point for this row and load it:
      try {
        // Passing `row` back lets the same buffer be reused for every row.
        row = image.getBlackRow(rowNumber, row);
      } catch (NotFoundException ignored) {
        continue;
      }

      // The second attempt reverses the row in place to handle upside down barcodes.
      for (int attempt = 0; attempt < 2; attempt++) {
        if (attempt == 1) { // trying again?
          row.reverse(); // reverse the row and continue
          // Drop the result point callback from here on, so that it is not called for reversed rows.
          if (hints != null && hints.containsKey(DecodeHintType.NEED_RESULT_POINT_CALLBACK)) {
            // The hints are copied so the caller's map is untouched. The copy stays in `hints`, so
            // later rows also run without the callback.
            Map<DecodeHintType,Object> newHints = new EnumMap<>(DecodeHintType.class);
            newHints.putAll(hints);
            newHints.remove(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            hints = newHints;
          }
        }
        try {
          // Look for a barcode
          Result result = decodeRow(rowNumber, row, hints);
          // We found our barcode
          if (attempt == 1) {
            // But it was upside down, so note that
            result.putMetadata(ResultMetadataType.ORIENTATION, 180);
            // And remember to flip the result points horizontally.
            ResultPoint[] points = result.getResultPoints();
            if (points != null) {
              // Only the first two points are mirrored. With width 100, x 10 becomes 89.
              points[0] = new ResultPoint(width - points[0].getX() - 1, points[0].getY());
              points[1] = new ResultPoint(width - points[1].getX() - 1, points[1].getY());
            }
          }
          return result;
        } catch (ReaderException ignored) {
          // continue -- just couldn't decode this row
        }
      }
    }

    throw NotFoundException.getNotFoundInstance();
  }

  @Override
  public Result decode(BinaryBitmap image) throws NotFoundException, FormatException {
    return decode(image, null);
  }

  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
          throws NotFoundException, FormatException {
    try {
      return doDecode(image, hints);
    } catch (NotFoundException nfe) {
      // Rotation is retried only with TRY_HARDER and a bitmap that supports it. Otherwise the
      // original exception is rethrown. A failure on the rotated pass propagates as is.
      boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
      if (tryHarder && image.isRotateSupported()) {
        BinaryBitmap rotatedImage = image.rotateCounterClockwise();
        Result result = doDecode(rotatedImage, hints);
        // Record that we found it rotated 90 degrees CCW / 270 degrees CW
        Map<ResultMetadataType,Object> metadata = result.getResultMetadata();
        // If the row was also found reversed, 270 + 180 = 450, and 450 % 360 gives 90.
        int orientation = 270;
        if (metadata != null && metadata.containsKey(ResultMetadataType.ORIENTATION)) {
          // But if we found it reversed in doDecode(), add in that result here:
          orientation = (orientation +
                  (Integer) metadata.get(ResultMetadataType.ORIENTATION)) % 360;
        }
        result.putMetadata(ResultMetadataType.ORIENTATION, orientation);
        // Update result points
        ResultPoint[] points = result.getResultPoints();
        if (points != null) {
          int height = rotatedImage.getHeight();
          for (int i = 0; i < points.length; i++) {
            // Maps rotated coordinates back as (x, y) → (height − y − 1, x), using the rotated
            // height. Height 200 turns (30, 50) into (149, 30).
            points[i] = new ResultPoint(height - points[i].getY() - 1, points[i].getX());
          }
        }
        return result;
      } else {
        throw nfe;
      }
    }
  }

}
