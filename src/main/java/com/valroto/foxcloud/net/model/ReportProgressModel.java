/*
 * Tracks one report's progress value, an idDone flag and its report id, all changeable through
 * setters.
 */
package com.valroto.foxcloud.net.model;

public class ReportProgressModel {

    /**
     * The explicit defaults give a new instance a progress of zero and an empty report id, rather
     * than relying on unset values.
     */
    private int progress = 0;
    private boolean idDone;
    private String reportID = "";

    public int getProgress() {
        return progress;
    }

    public String getReportID() {
        return reportID;
    }

    public boolean isIdDone() {
        return idDone;
    }

    public void setIdDone(boolean idDone) {
        this.idDone = idDone;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setReportID(String reportID) {
        this.reportID = reportID;
    }


}
