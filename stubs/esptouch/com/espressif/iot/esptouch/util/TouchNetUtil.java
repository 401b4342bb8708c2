package com.espressif.iot.esptouch.util;

/**
 * Stand-in for EspTouch's TouchNetUtil (library not served): address helpers.
 */
public class TouchNetUtil {
    protected TouchNetUtil() {
    }

    /**
     * "aa:bb:cc:dd:ee:ff" (or without colons) to its six bytes; null when it is no BSSID.
     */
    public static byte[] parseBssid2bytes(String bssid) {
        if (bssid == null) {
            return null;
        }
        String hex = bssid.replace(":", "").replace("-", "");
        if (hex.length() != 12) {
            return null;
        }
        byte[] bytes = new byte[6];
        try {
            for (int i = 0; i < 6; i++) {
                bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return bytes;
    }
}
