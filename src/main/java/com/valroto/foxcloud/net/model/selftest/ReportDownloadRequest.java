/*
 * Request for a report by ID that carries either an email or a save flag, chosen by which
 * constructor is called.
 */
package com.valroto.foxcloud.net.model.selftest;

public class ReportDownloadRequest {

    private String reportID;

    private boolean saveCloud;

    private String email;

    /**
     * Leaves saveCloud false.
     */
    public ReportDownloadRequest(String reportID, String email) {
        this.reportID = reportID;
        this.email = email;
    }

    /**
     * Leaves email null.
     */
    public ReportDownloadRequest(String reportID, boolean saveCloud) {
        this.reportID = reportID;
        this.saveCloud = saveCloud;
    }
}
