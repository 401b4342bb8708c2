package com.espressif.iot.esptouch.util;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for EspTouch's ByteUtil (library not served): text to the bytes sent to the device.
 */
public class ByteUtil {
    protected ByteUtil() {
    }

    /**
     * The string's UTF-8 bytes.
     */
    public static byte[] getBytesByString(String string) {
        return string.getBytes(StandardCharsets.UTF_8);
    }
}
