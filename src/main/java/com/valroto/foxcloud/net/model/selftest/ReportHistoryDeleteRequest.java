/*
 * Request body whose one report ID is set only by the constructor.
 */
package com.valroto.foxcloud.net.model.selftest;

/**
 * Names the self-test report to delete.
 */
public class ReportHistoryDeleteRequest {
    private String reportId;

    public ReportHistoryDeleteRequest(String reportId) {
        this.reportId = reportId;
    }
}
