/*
 * Describes one report history entry, with its id, creation time and download URL, all kept as
 * plain strings. The setters let the entry be filled in code as well as through deserialization.
 */
package com.valroto.foxcloud.net.model;

public class ReportHistoryBeanModel {

    private String reportID;
    private String createTime;
    private String downloadUrl;

    public String getCreateTime() {
        return createTime;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getReportID() {
        return reportID;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setReportID(String reportID) {
        this.reportID = reportID;
    }

}
