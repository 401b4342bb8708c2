/*
 * Reads UPC-A codes by sending every decode entry point to a wrapped Ean13Reader. Whole-image and
 * row decoding pass the EAN-13 result through maybeReturnResult, which keeps only texts starting
 * with '0' and labels them UPC_A. decodeMiddle forwards to the same decoder without that filter.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.Map;

/**
 * <p>Implements decoding of the UPC-A format.</p>
 * <p>
 * <p/>This class decodes UPC-A barcodes by delegating to {@link Ean13Reader} and removing the
 * leading "0" from the result.
 */
public final class UpcABarcodeReader extends EanDigitDecoder {

    /**
     * Created once per reader, so all calls share one Ean13Reader; its decodeMiddle is reachable
     * because both classes sit in the same package.
     */
    private final EanDigitDecoder decoder;

    public UpcABarcodeReader() {
        decoder = new Ean13Reader();
    }

    @Override
    protected int decodeMiddle(BitMatrixRow row,
                               int[] startRange,
                               StringBuilder resultString) throws NotFoundException {
        return decoder.decodeMiddle(row, startRange, resultString);
    }

    @Override
    public DecodeResult decode(BinaryBitmap image)
            throws NotFoundException, FormatException {
        return maybeReturnResult(decoder.decode(image));
    }

    @Override
    public DecodeResult decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
            throws NotFoundException, FormatException {
        return maybeReturnResult(decoder.decode(image, hints));
    }

    @Override
    public DecodeResult decodeRow(int rowNumber, BitMatrixRow row, int[] startGuardRange, Map<DecodeHintType, ?> hints)
            throws NotFoundException, FormatException, ChecksumException {
        return maybeReturnResult(decoder.decodeRow(rowNumber, row, startGuardRange, hints));
    }

    @Override
    public DecodeResult decodeRow(int rowNumber, BitMatrixRow row, Map<DecodeHintType, ?> hints)
            throws NotFoundException, FormatException, ChecksumException {
        return maybeReturnResult(decoder.decodeRow(rowNumber, row, hints));
    }

    @Override
    BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.UPC_A;
    }

    /**
     * For example, a 13-digit text 0123456789012 becomes the 12-digit 123456789012 with format
     * UPC_A; raw bytes are set to null, result points are reused, and metadata is copied only when
     * the source has any. A text starting with any other digit raises FormatException, so an
     * EAN-13 code led by 1 to 9 is rejected rather than returned.
     */
    private static DecodeResult maybeReturnResult(DecodeResult result) throws FormatException {
        String text = result.getText();
        if (text.charAt(0) == '0') {
            DecodeResult upcaResult = new DecodeResult(text.substring(1), null, result.getResultPoints(), BarcodeFormat.UPC_A);
            if (result.getResultMetadata() != null) {
                upcaResult.putAllMetadata(result.getResultMetadata());
            }
            return upcaResult;
        } else {
            throw FormatException.getFormatInstance();
        }
    }

}
