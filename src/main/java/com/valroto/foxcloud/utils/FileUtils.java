/*
 * Handles the app's files on device storage: it appends lines to an error log in the external
 * cache, reads whole files as text, downloads HTTP resources into the cache and removes files or
 * folder trees. saveFileFromUri wraps saveFileFromUriToDownload and turns its exceptions into a
 * null result.
 */
package com.valroto.foxcloud.utils;

import android.content.Context;
import android.util.Log;

import com.valroto.foxcloud.MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Files of the local-set and report screens: the error log that the log screen shows, protocol
 * and report downloads, and folder removal.
 */
public class FileUtils {
    private static final String TAG = "FileUtils";
    private static final String ERROR_LOG = "Error_Log.text";

    /** Appends a timestamped line to Error_Log.text in the external cache, the log the error-log screen reads. */
    public static synchronized void writeErrorLog(String message) {
        File dir = MyApp.getInstance().getExternalCacheDir();
        // Without external storage there is no cache folder, and the line is dropped.
        if (dir == null) return;
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ROOT).format(new Date()) + "  " + message + "\n";
        // The stream opens in append mode; because the method is synchronized, two callers in this
        // process write their lines one after the other.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(new File(dir, ERROR_LOG), true), StandardCharsets.UTF_8)) {
            writer.write(line);
        } catch (IOException e) {
            Log.e(TAG, "writeErrorLog", e);
        }
    }

    /** The whole file as text in the given charset; empty when it cannot be read. */
    public static String readString(String path, String charsetName) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), Charset.forName(charsetName));
        } catch (IOException e) {
            Log.e(TAG, "readString " + path, e);
            return "";
        }
    }

    /**
     * Downloads url to relativePath under the external cache, creating its folders. Returns the
     * local path, or null when the download failed.
     */
    public static String saveFileFromUri(Context context, String url, String relativePath) {
        // relativePath may contain folders, such as "reports/a.pdf"; the download creates them
        // under the cache.
        File file = new File(context.getExternalCacheDir(), relativePath);
        try {
            saveFileFromUriToDownload(url, file);
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "saveFileFromUri " + url, e);
            return null;
        }
    }

    /** Downloads url into file, creating its folders; throws when the server or the file fails. */
    public static void saveFileFromUriToDownload(String url, File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Any status outside 200-299, such as 404, throws before the local file is created or
            // opened.
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            // Copies in 8 KiB chunks; try-with-resources closes both streams, and the finally
            // below closes the connection, also when the copy fails.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    /** Removes the file, or the folder with everything in it. */
    public static boolean delete(String path) {
        return deleteTree(new File(path));
    }

    private static boolean deleteTree(File file) {
        // listFiles gives null for a plain file, so only folders recurse; children go first
        // because File.delete removes only empty folders.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteTree(child);
        }
        // Only this result is returned: a child that stays behind keeps the folder non-empty, so
        // the folder's delete, and with it the method, then reports false.
        return file.delete();
    }
}
