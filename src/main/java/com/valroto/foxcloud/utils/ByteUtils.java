/*
 * Stateless static helpers that convert between bytes, unsigned integers, hex text and
 * binary-digit text, plus a BLE advertisement parser and decimal formatting by a precision step.
 * The helpers build on one another: intToByte delegates to longToByte, hexToAscii and
 * mergeSwitchList go through hexStringToByteArray, bytesToBinaryString goes through
 * getBinaryStrFromByte, and parseRecord uses subByte and bytesToHexString. None of them checks
 * bounds itself, so out-of-range arguments surface as Java's index exceptions.
 */
package com.valroto.foxcloud.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Byte, hex and bit-string helpers that the device protocols (BLE, AP WebSocket, YAML-described
 * registers) build and read their frames with. Multi-byte numbers are big-endian; hex text is
 * upper case without separators.
 */
public class ByteUtils {

    /** Hex text of the bytes, two upper-case digits each: {0x7F, 0x0A} gives "7F0A". */
    public static String bytesToHexString(byte[] src) {
        StringBuilder sb = new StringBuilder(src.length * 2);
        for (byte b : src) {
            sb.append(byteToHex(b));
        }
        return sb.toString();
    }

    /** Two upper-case hex digits: (byte) 0xAA gives "AA". */
    public static String byteToHex(byte b) {
        // b & 0xFF passes the unsigned 0..255 value to the formatter; Locale.ROOT keeps the output
        // independent of the device locale.
        return String.format(Locale.ROOT, "%02X", b & 0xFF);
    }

    /** Parses hex text of either case; an odd length drops the last digit. */
    public static byte[] hexStringToByteArray(String hex) {
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            // Each pair parses as 0..255, and the cast wraps values above 127 to negative bytes,
            // so "FF" becomes -1. A pair that is not hex throws NumberFormatException.
            out[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return out;
    }

    /** Text of hex-encoded ASCII: "4F4B" gives "OK". */
    public static String hexToAscii(String hex) {
        return new String(hexStringToByteArray(hex), StandardCharsets.US_ASCII);
    }

    /** ASCII text of the bytes, with the zero padding and blanks at both ends removed. */
    public static String byteToAscii(byte[] bytes) {
        // trim strips every character at or below space from both ends, which covers the NUL bytes
        // of fixed-width fields.
        return new String(bytes, StandardCharsets.US_ASCII).trim();
    }

    /** The two arrays joined, first then second. */
    public static byte[] byteMerger(byte[] first, byte[] second) {
        byte[] out = new byte[first.length + second.length];
        System.arraycopy(first, 0, out, 0, first.length);
        System.arraycopy(second, 0, out, first.length, second.length);
        return out;
    }

    /** length bytes from start. */
    public static byte[] subByte(byte[] src, int start, int length) {
        byte[] out = new byte[length];
        // arraycopy throws when start + length runs past src; nothing is padded.
        System.arraycopy(src, start, out, 0, length);
        return out;
    }

    /** Unsigned value of one byte: (byte) 0xFF gives 255. */
    public static int byteToInt(byte b) {
        return b & 0xFF;
    }

    /** Unsigned big-endian value of the bytes: {0x01, 0x02} gives 258. */
    public static int bytesToInt(byte[] bytes) {
        int value = 0;
        for (byte b : bytes) {
            // Shifting by 8 per byte drops all but the last four bytes. Four bytes with the top
            // bit set give a negative int: {0xFF, 0xFF, 0xFF, 0xFF} gives -1.
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    /** The low len bytes of value, big-endian: intToByte(258, 2) gives {0x01, 0x02}. */
    public static byte[] intToByte(int value, int len) {
        return longToByte(value, len);
    }

    /** The low len bytes of value, big-endian. */
    public static byte[] longToByte(long value, int len) {
        byte[] out = new byte[len];
        for (int i = len - 1; i >= 0; i--) {
            // The array is filled from its last byte backwards, taking the low 8 bits each time.
            // The shift is arithmetic, so intToByte(-1, 2) gives {0xFF, 0xFF}.
            out[i] = (byte) value;
            value >>= 8;
        }
        return out;
    }

    /** XOR of all bytes, the block check character of the charger protocol. */
    public static byte bccCheck(byte[] data) {
        byte bcc = 0;
        for (byte b : data) {
            // An empty array gives 0. Appending the result to the data makes the XOR of the whole
            // frame 0.
            bcc ^= b;
        }
        return bcc;
    }

    /** Eight binary digits of one byte, most significant first: 0x05 gives "00000101". */
    public static String getBinaryStrFromByte(byte b) {
        String bits = Integer.toBinaryString(b & 0xFF);
        // Pads on the left to eight digits: for "101", five zeros are taken from the constant.
        return "00000000".substring(bits.length()) + bits;
    }

    /** Binary digits of all bytes, eight per byte. */
    public static String bytesToBinaryString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 8);
        for (byte b : bytes) {
            sb.append(getBinaryStrFromByte(b));
        }
        return sb.toString();
    }

    /** Each binary digit flipped: "0110" gives "1001". */
    public static String binaryStringInvert(String binary) {
        StringBuilder sb = new StringBuilder(binary.length());
        for (int i = 0; i < binary.length(); i++) {
            // Any character other than '1', not just '0', becomes '1'.
            sb.append(binary.charAt(i) == '1' ? '0' : '1');
        }
        return sb.toString();
    }

    /** Bytes of a binary string, eight digits each, most significant first. */
    public static byte[] binaryStringToByteArray(String binary) {
        // Trailing digits that do not fill a whole byte are dropped.
        byte[] out = new byte[binary.length() / 8];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(binary.substring(i * 8, i * 8 + 8), 2);
        }
        return out;
    }

    /**
     * A field of bits / 8 bytes with only bit pos set when value is "true" (or "1"), else all
     * zero. Bit 0 is the least significant bit of the last byte.
     */
    public static byte[] switchByteData(String value, int pos, int bits) {
        byte[] out = new byte[bits / 8];
        if ("true".equalsIgnoreCase(value) || "1".equals(value)) {
            // pos / 8 counts bytes back from the end, and pos % 8 picks the bit within that byte:
            // pos 9 with 16 bits sets 0x02 in out[0], giving {0x02, 0x00}. pos must be below bits,
            // or the index falls outside the array.
            out[out.length - 1 - pos / 8] = (byte) (1 << (pos % 8));
        }
        return out;
    }

    /** OR of hex-encoded bit fields of one length, so the switches of one register merge. */
    public static byte[] mergeSwitchList(List<String> hexList) {
        // The list needs at least one entry. The first entry sets the result length, and a longer
        // later entry adds only its leading bytes.
        byte[] out = hexStringToByteArray(hexList.get(0));
        for (int i = 1; i < hexList.size(); i++) {
            byte[] next = hexStringToByteArray(hexList.get(i));
            for (int j = 0; j < out.length && j < next.length; j++) {
                out[j] |= next[j];
            }
        }
        return out;
    }

    /** Number of decimals a precision step gives: 1 gives 0, 0.1 gives 1, 0.01 gives 2. */
    public static int getPrecLength(double precision) {
        // valueOf goes through the double's shortest decimal text, so 0.1 has scale 1. A step of
        // 10 strips to 1E+1 with scale -1, which max lifts to 0.
        return Math.max(0, BigDecimal.valueOf(precision).stripTrailingZeros().scale());
    }

    /** value with as many decimals as precision has: (23.5000001, 0.1) gives "23.5". */
    public static String getDoubleNumToString(double value, double precision) {
        // Rounds HALF_UP on the decimal text, so (2.25, 0.1) gives "2.3"; toPlainString never uses
        // exponent notation.
        return BigDecimal.valueOf(value).setScale(getPrecLength(precision), RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Splits a BLE advertisement into its AD structures ([length][type][data]). The manufacturer
     * specific data (type 0xFF) is returned as hex text under "Manufacturer".
     */
    public static Map<String, String> parseRecord(byte[] scanRecord) {
        Map<String, String> out = new HashMap<>();
        int i = 0;
        while (i < scanRecord.length) {
            int length = scanRecord[i] & 0xFF;
            // A zero length byte ends the scan, as does a length that would run past the array, so
            // neither trailing padding nor a truncated record throws.
            if (length == 0 || i + 1 + length > scanRecord.length) {
                break;
            }
            int type = scanRecord[i + 1] & 0xFF;
            // length counts the type byte plus the data, so the data is length - 1 bytes; a
            // structure of length 1 yields empty data.
            byte[] data = subByte(scanRecord, i + 2, length - 1);
            // A later 0xFF structure overwrites an earlier one under the same key.
            if (type == 0xFF) {
                out.put("Manufacturer", bytesToHexString(data));
            }
            // Example: {0x02, 0x01, 0x06, 0x03, 0xFF, 0x12, 0x34} reads a type-1 structure, steps
            // to index 3, then stores "1234" under "Manufacturer".
            i += length + 1;
        }
        return out;
    }
}
