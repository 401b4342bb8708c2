/*
 * Pure JVM checks of ByteUtils and CRC16Util, with no Android runtime: each test builds bytes from
 * hex text, runs them through the helpers and compares hex text or numbers. The framing test
 * chains the helpers as a sender and a reader would, so the offsets one writes must agree with the
 * offsets the other reads. The other tests pin single conversions with worked values, including
 * the low-byte-first CRC order and the bit order of the binary strings.
 */
package com.valroto.foxcloud.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import java.util.Arrays;
import java.util.Map;

/**
 * The byte and CRC helpers the device protocols frame and read their messages with (BLE and AP
 * local settings, self-test, mesh and EMS managers).
 */
public class DeviceFrameBytesTest {

    /**
     * Shorthand so every vector below can be written as hex text.
     */
    private static byte[] hex(String text) {
        return ByteUtils.hexStringToByteArray(text);
    }

    /** Modbus RTU requests end in the CRC-16/MODBUS, low byte first, as inverters check it. */
    @Test
    public void crcClosesModbusRequestsLowByteFirst() {
        // The third case is the standard check input: CRC-16/MODBUS of "123456789" is 0x4B37,
        // emitted low byte first as 37 4B. The first case is a read of ten registers from address
        // 0 on unit 1.
        assertEquals("C5CD", ByteUtils.bytesToHexString(CRC16Util.getCRC3(hex("01030000000A"))));
        assertEquals("980B", ByteUtils.bytesToHexString(CRC16Util.getCRC3(hex("010600010003"))));
        assertEquals("374B", ByteUtils.bytesToHexString(CRC16Util.getCRC3("123456789".getBytes())));
    }

    /**
     * A local-set reply as LocalSetBleUtil builds it (head, function, big-endian seconds and
     * length, payload, CRC over function..payload, tail) reads back field by field the way its
     * NotifyManage parses a frame.
     */
    @Test
    public void localSetFrameBuildsAndParsesBack() {
        // 1_700_000_000 is 0x6553F100, which is why the header below reads 7E7E AA 6553F100 when
        // intToByte writes big-endian.
        int seconds = 1_700_000_000;
        byte[] ts = ByteUtils.intToByte(seconds, 4);
        byte[] payload = hex("0102030405");
        // The body is AA, four time bytes, the length 0005 and five payload bytes, 12 bytes in
        // all; the CRC covers only these, not the 7E7E head or the tail.
        byte[] body = ByteUtils.byteMerger(new byte[]{(byte) 0xAA, ts[0], ts[1], ts[2], ts[3]},
                ByteUtils.byteMerger(ByteUtils.intToByte(payload.length, 2), payload));
        byte[] frame = ByteUtils.byteMerger(new byte[]{0x7E, 0x7E}, body);
        frame = ByteUtils.byteMerger(frame, CRC16Util.getCRC3(body));
        frame = ByteUtils.byteMerger(frame, new byte[]{(byte) 0xE7, (byte) 0xE7});

        String text = ByteUtils.bytesToHexString(frame);
        // 2 head + 12 body + 2 CRC + 2 tail = 18.
        assertEquals(18, frame.length);
        assertEquals("7E7EAA6553F100", text.substring(0, 14));
        assertEquals("AA", ByteUtils.byteToHex(frame[2]));
        assertEquals(seconds, Integer.parseInt(ByteUtils.bytesToHexString(ByteUtils.subByte(frame, 3, 4)), 16));
        // Reader offsets: function at 2, seconds at 3..6, length at 7..8, payload from 9, then the
        // CRC at 9+length over the 7+length bytes from offset 2, then the tail at 11+length; with
        // length 5 the tail sits at 16 and 17.
        int length = ByteUtils.bytesToInt(ByteUtils.subByte(frame, 7, 2));
        assertEquals(5, length);
        assertArrayEquals(payload, ByteUtils.subByte(frame, 9, length));
        assertArrayEquals(CRC16Util.getCRC3(ByteUtils.subByte(frame, 2, 7 + length)), ByteUtils.subByte(frame, 9 + length, 2));
        assertEquals("E7E7", ByteUtils.bytesToHexString(ByteUtils.subByte(frame, 11 + length, 2)));
        // The round trip through lower-cased hex text shows hexStringToByteArray accepts either
        // letter case.
        assertArrayEquals(frame, hex(text.toLowerCase()));
    }

    /**
     * Register values: unsigned bytes, two's complement as YamlWxUtil.checkNegative reads it,
     * switch bits of one register merged into one field, and precision steps turned into decimals.
     */
    @Test
    public void registerValuesDecodeAndEncode() {
        assertEquals(255, ByteUtils.byteToInt((byte) 0xFF));
        assertEquals(0x0102, ByteUtils.bytesToInt(hex("0102")));
        assertEquals("FFFE", ByteUtils.bytesToHexString(ByteUtils.longToByte(0xFFFE, 2)));
        assertEquals("00000100", ByteUtils.bytesToHexString(ByteUtils.intToByte(256, 4)));

        // Two's complement by hand: FFFE gives 1111111111111110, which inverts to 0000000000000001
        // = 1, and -(1 + 1) = -2, the signed value of 0xFFFE in 16 bits.
        String bits = ByteUtils.bytesToBinaryString(hex("FFFE"));
        assertEquals("1111111111111110", bits);
        byte[] inverted = ByteUtils.binaryStringToByteArray(ByteUtils.binaryStringInvert(bits));
        assertEquals(-2, -(Long.parseLong(ByteUtils.bytesToHexString(inverted), 16) + 1));
        // 0x02 is 00000010, so a 1 at index 6 shows the string has eight digits and runs from the
        // most significant bit first.
        assertEquals('1', ByteUtils.getBinaryStrFromByte((byte) 0x02).charAt(6));

        // switchByteData sets one bit in a register of the given width: bit 3 of 16 is 0x0008, bit
        // 8 is 0x0100, and false gives zero. Merging ORs the registers, so 0008 | 0001 | 0100 =
        // 0109.
        assertEquals("0008", ByteUtils.bytesToHexString(ByteUtils.switchByteData("true", 3, 16)));
        assertEquals("0000", ByteUtils.bytesToHexString(ByteUtils.switchByteData("false", 3, 16)));
        assertEquals("0100", ByteUtils.bytesToHexString(ByteUtils.switchByteData("true", 8, 16)));
        assertEquals("0109", ByteUtils.bytesToHexString(ByteUtils.mergeSwitchList(Arrays.asList("0008", "0001", "0100"))));

        // getPrecLength counts the decimals of a step, and getDoubleNumToString formats with that
        // count. So 235 * 0.1, which is not exactly 23.5 as a double, prints 23.5, and -20 keeps
        // one decimal as -20.0.
        assertEquals(0, ByteUtils.getPrecLength(1));
        assertEquals(1, ByteUtils.getPrecLength(0.1));
        assertEquals(2, ByteUtils.getPrecLength(0.01));
        assertEquals("23.5", ByteUtils.getDoubleNumToString(235 * 0.1, 0.1));
        assertEquals("-20.0", ByteUtils.getDoubleNumToString(-200 * 0.1, 0.1));
        // The two trailing zero bytes, as in a padded serial field, are dropped from the text.
        assertEquals("SN12", ByteUtils.byteToAscii(ByteUtils.byteMerger("SN12".getBytes(), new byte[]{0, 0})));
        assertEquals("OK", ByteUtils.hexToAscii("4F4B"));
        // BCC is the XOR of all bytes: 01 ^ 02 ^ 04 = 07.
        assertEquals((byte) (0x01 ^ 0x02 ^ 0x04), ByteUtils.bccCheck(new byte[]{0x01, 0x02, 0x04}));
    }

    /** The manufacturer data of a scan record is what the scanners match device prefixes on. */
    @Test
    public void scanRecordYieldsManufacturerData() {
        // Length-type-value structures: 02 01 06 is the flags, then 07 FF and six data bytes is
        // the manufacturer data (its length counts the type byte). The 00 length after that ends
        // the parse before the padding.
        byte[] record = hex("020106" + "07FF4D310203040500" + "0000");
        Map<String, String> info = ByteUtils.parseRecord(record);
        assertEquals("4D3102030405", info.get("Manufacturer"));

        // A record with only the flags structure has no Manufacturer entry at all, rather than an
        // empty one.
        assertFalse(ByteUtils.parseRecord(hex("020106")).containsKey("Manufacturer"));
        // A structure whose length runs past the record is dropped, not read beyond the end.
        assertFalse(ByteUtils.parseRecord(hex("020106" + "09FF4D31")).containsKey("Manufacturer"));
    }
}
