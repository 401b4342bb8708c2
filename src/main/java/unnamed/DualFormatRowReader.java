package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;

/**
 * Finds the start guard in a row, then decodes it with the primary reader and
 * falls back to the second reader when that fails.
 */
final class DualFormatRowReader {

    private static final int[] PATTERN = {1, 1, 2};

    private final UpcEanExtensionDecoder mFallbackReader;
    private final PrimaryRowReader mPrimaryReader;

    DualFormatRowReader() {
        mFallbackReader = new UpcEanExtensionDecoder();
        mPrimaryReader = new PrimaryRowReader();
    }

    AnalysisResult decodeRow(int rowNumber, BitMatrixRow row, int startGuardPos) throws NotFoundException {
        // The guard is located once and the same result is given to both readers. If it is not
        // found, NotFoundException propagates and neither reader runs.
        final int[] startGuardPattern = EanDigitDecoder.findGuardPattern(row, startGuardPos, false, PATTERN);
        try {
            return mPrimaryReader.decodeRow(rowNumber, row, startGuardPattern);
        } catch (ReaderException ignored) {
            return mFallbackReader.decodeRow(rowNumber, row, startGuardPattern);
        }

    }

}
