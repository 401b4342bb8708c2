/*
 * A single read-only field, filled only when the reply is parsed.
 */
package com.valroto.foxcloud.net.model;

/**
 * Reply of the self-test report download: the report's path on the cloud host.
 */
public class ReportDownloadModel {
    private String downloadUrl;

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
