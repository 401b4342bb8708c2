/*
 * Reads the two-digit UPC/EAN extension that follows a main barcode in one scan row. decodeRow
 * starts after the given start-guard range, and decodeMiddle reads two digits and checks their L/G
 * parity. The text then becomes a Result with two end points and an issue-number entry. The
 * counters array and the string builder are reused scratch space, so one instance decodes only one
 * row at a time.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;

import java.util.EnumMap;
import java.util.Map;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitArray;
import com.google.zxing.oned.UPCEANReader;

final class UpcEanExtensionDecoder {
  private final int[] counters = new int[4];
  private final StringBuilder resultBuilder = new StringBuilder();


  private static Map<ResultMetadataType,Object> parseExtensionString(String raw) {
    if (raw.length() != 2) {
      return null;
    }
    Map<ResultMetadataType,Object> result = new EnumMap<>(ResultMetadataType.class);
    // Integer.valueOf drops a leading zero, so "05" is stored as 5.
    result.put(ResultMetadataType.ISSUE_NUMBER, Integer.valueOf(raw));
    return result;
  }

  Result decodeRow(int rowNumber, BitArray row, int[] extensionStartRange)
      throws NotFoundException {
    StringBuilder result = resultBuilder;
    result.setLength(0);
    int end = decodeMiddle(row, extensionStartRange, result);
    String resultString = result.toString();
    Map<ResultMetadataType,Object> extensionData = parseExtensionString(resultString);

    // The first point is the midpoint of the start range, for example (100 + 104) / 2.0 = 102.0.
    // The second point is where digit decoding stopped.
    ResultPoint[] resultPoints =
        {new ResultPoint((extensionStartRange[0] + extensionStartRange[1]) / 2.0f, rowNumber),
         new ResultPoint(end, rowNumber),
        };
    Result extensionResult =
        new Result(resultString, null, resultPoints, BarcodeFormat.UPC_EAN_EXTENSION);
    if (extensionData != null) {
        extensionResult.putAllMetadata(extensionData);
    }
    return extensionResult;
  }

  private int decodeMiddle(BitArray row, int[] startRange, StringBuilder resultString)
      throws NotFoundException {

    int[] counters = this.counters;
    counters[0] = 0;
    counters[1] = 0;
    counters[2] = 0;
    counters[3] = 0;
    int end = row.getSize();
    int rowOffset = startRange[1];

    int checkParity = 0;

    for (int x = 0; x < 2 && rowOffset < end; x++) {
      int bestMatch = UPCEANReader.decodeDigit(row, counters, rowOffset, UPCEANReader.L_AND_G_PATTERNS);
      // Indexes 10 to 19 of L_AND_G_PATTERNS are the G forms, so taking the index modulo 10 yields
      // the digit.
      resultString.append((char) ('0' + bestMatch % 10));
      for (int counter : counters) {
        rowOffset += counter;
      }
      if (bestMatch >= 10) {
        // Shift binds more loosely than minus, so this is 1 << (1 - x). A G-coded first digit sets
        // the value 2, and a G-coded second digit sets 1.
        checkParity |= 1 << 1 - x;
      }
      if (x != 1) {
        // Read off separator if not last
        rowOffset = row.getNextUnset(row.getNextSet(rowOffset));
      }
    }

    if (resultString.length() != 2) {
      throw NotFoundException.getNotFoundInstance();
    }

    // The two-digit value modulo 4 must match the parity pattern. For "34", 34 % 4 = 2, so only a
    // G first digit followed by an L second digit passes.
    if (Integer.parseInt(resultString.toString()) % 4 != checkParity) {
      throw NotFoundException.getNotFoundInstance();
    }

    return rowOffset;
  }

}
