/*
 * Reply holder: downloadUrl has a getter, but nothing in this class assigns it.
 */
package com.valroto.foxcloud.net.model.service;

/**
 * Reply of a real-time report: where the generated report can be fetched.
 */
public class ReportGenerateModel {
    private String downloadUrl;

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
