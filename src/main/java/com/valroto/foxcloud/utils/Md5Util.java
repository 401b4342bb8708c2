/*
 * Computes MD5 digests and renders them as lowercase hex through the shared toHex.
 * parseStrToMd5L32 hashes a string's UTF-8 bytes, getMD5 streams a file in 8 KiB chunks so a large
 * file is never held in memory whole, and getFileMD5 turns getMD5's exceptions into null.
 */
package com.valroto.foxcloud.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as 32 lowercase hex digits: of a text (passwords, request signatures) and of a
 * file's bytes (uploads, cached protocol files).
 */
public class Md5Util {

    public static String parseStrToMd5L32(String str) {
        try {
            return toHex(MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public static String getMD5(String filePath) throws NoSuchAlgorithmException, IOException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (InputStream in = new FileInputStream(filePath)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
        }
        return toHex(digest.digest());
    }

    /**
     * Like getMD5, but gives null when the file cannot be read.
     */
    public static String getFileMD5(String filePath) {
        try {
            return getMD5(filePath);
        } catch (NoSuchAlgorithmException | IOException e) {
            return null;
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // b & 0xff turns a signed byte into 0-255, so -1 prints as "ff" rather than a negative
            // number; %02x pads 10 to "0a".
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
