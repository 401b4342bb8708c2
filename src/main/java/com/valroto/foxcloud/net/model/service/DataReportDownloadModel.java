/*
 * Read-only download URL; there is no setter, so a fresh instance returns null.
 */
package com.valroto.foxcloud.net.model.service;

public class DataReportDownloadModel {
    private String downloadURL;

    public String getDownloadURL() { return downloadURL; }
}
