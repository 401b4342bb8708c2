package unnamed;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import java.util.Map;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.GenericGF;

/**
 * Error-corrects the codewords read from a {@link BitMatrix} and decodes them.
 *
 */
public final class DataMatrixDecoder {

  private final ReedSolomonDecoder rsDecoder;

  public DataMatrixDecoder() {
    rsDecoder = new ReedSolomonDecoder(GenericGF.o);
  }

  /**
   * Decodes a code represented as a {@link BitMatrix}. A 1 or "true" is taken to mean a black module.
   *
   * @param bits booleans representing white/black modules
   * @return the decoded result
   * @throws FormatException if the code cannot be decoded
   * @throws ChecksumException if error correction fails
   */
  public DecoderResult decode(BitMatrix bits) throws ChecksumException, FormatException {
    return decode(bits, null);
  }

  public DecoderResult decode(BitMatrix bits, Map<DecodeHintType,?> hints)
      throws FormatException, ChecksumException {
    BitMatrixReader reader = new BitMatrixReader(bits);
    byte[] codewords = reader.readCodewords();

    // Codewords 0 to 19 form the first block, 10 data and 10 error-correction codewords. It is
    // corrected first because the mode is read from it.
    correctErrors(codewords, 0, 10, 10, 0);
    // the low nibble of the first codeword selects how the remaining codewords are laid out
    int mode = codewords[0] & 0x0F;

    byte[] resultBytes;
    // Only modes 2 to 5 are accepted. Anything else is a format error.
    if (mode < 2 || mode > 4 && mode != 5) {
      throw FormatException.getFormatInstance();
    } else if (mode != 5) {
      // From index 20, two blocks are interleaved: block 1 takes the even positions and block 2
      // the odd ones. 84 data plus 40 error-correction codewords give 42 and 20 per block.
      correctErrors(codewords, 20, 84, 40, 1);
      correctErrors(codewords, 20, 84, 40, 2);
      resultBytes = new byte[94];
    } else {
      // Mode 5 splits the same 124 codewords into 68 data and 56 error-correction codewords, 34
      // and 28 per block.
      correctErrors(codewords, 20, 68, 56, 1);
      correctErrors(codewords, 20, 68, 56, 2);
      resultBytes = new byte[78];
    }

    System.arraycopy(codewords, 0, resultBytes, 0, 10);
    // The result is the first block's data followed by the interleaved data. Example: 94 = 10 +
    // 84. Error-correction codewords are dropped.
    System.arraycopy(codewords, 20, resultBytes, 10, resultBytes.length - 10);

    return DecodedBitStreamParser.a(resultBytes, mode);
  }

  /**
   * <p>Given data and error-correction codewords received, possibly corrupted by errors, attempts to
   * correct the errors in-place using Reed-Solomon error correction.</p>
   *
   * @param codewordBytes data and error correction codewords
   * @param numDataCodewords number of codewords that are data bytes
   * @throws ChecksumException if error correction fails
   */
  private void correctErrors(byte[] codewordBytes, int startIndex, int numDataCodewords, int numECCodewords, int blockCount) throws ChecksumException {
    int numCodewords = numDataCodewords + numECCodewords;
    // First read into an array of ints
    int step = blockCount == 0 ? 1 : 2;
    int[] codewordsInts = new int[numCodewords / step];
    for (int i = 0; i < numCodewords; i++) {
        // Skips positions of the other parity: block 1 keeps even i, block 2 keeps odd i.
        if(blockCount != 0 && i % 2 != blockCount - 1){
            continue;
        }
        codewordsInts[i / step] = codewordBytes[i + startIndex] & 0xFF;
    }
    try {
      // The error-correction count is halved per block in the same way. Example: 40 becomes 20.
      rsDecoder.decode(codewordsInts, numECCodewords / step);
    } catch (ReedSolomonException ignored) {
      // A Reed-Solomon failure is reported as a checksum error.
      throw ChecksumException.getChecksumInstance();
    }
    // Copy back into array of bytes -- only need to worry about the bytes that were data
    // We don't care about errors in the error-correction codewords
    for (int i = 0; i < numDataCodewords; i++) {
        // Only data positions are written back, using the same parity filter as the read.
        if(blockCount != 0 && i % 2 != blockCount - 1){
            continue;
        }
        codewordBytes[i + startIndex] = (byte) codewordsInts[i / step];
    }
  }

}
