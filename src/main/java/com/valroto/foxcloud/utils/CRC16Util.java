/*
 * One static method runs over the whole array: for each byte it XORs the byte into the low end of
 * the register, then shifts right eight times, folding in 0xA001 whenever a 1 bit falls out.
 */
package com.valroto.foxcloud.utils;

/**
 * CRC-16/MODBUS (polynomial 0xA001 reflected, initial value 0xFFFF) that closes the device frames.
 */
public class CRC16Util {

    /** The CRC of the bytes, low byte first as Modbus RTU sends it: "123456789" gives {0x37, 0x4B}. */
    public static byte[] getCRC3(byte[] bytes) {
        int crc = 0xFFFF;
        for (byte b : bytes) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        return new byte[]{(byte) crc, (byte) (crc >>> 8)};
    }
}
