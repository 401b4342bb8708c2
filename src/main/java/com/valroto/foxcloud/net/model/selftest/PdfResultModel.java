/*
 * Serializable report result holding file info, a report ID, the generation time, self-test begin
 * and end times, device type and serial, and a list of PdfDataModel table sections. Every field is
 * a plain settable property, and the times stay strings, so any ordering or parsing is left to
 * callers.
 */
package com.valroto.foxcloud.net.model.selftest;

import java.io.Serializable;
import java.util.ArrayList;

public class PdfResultModel implements Serializable {
    /**
     * Java serialization writes this reference along with the result, so a non-null value must
     * itself be Serializable, or writeObject throws NotSerializableException.
     */
    private PdfFileInfoModel file;
    private String reportID;
    private String generationTime;
    private String selfTestTimeBegin;
    private String selfTestTimeEnd;
    private String deviceType;
    private String deviceSN;
    /**
     * Each element is one grouped table; ArrayList is Serializable, so the list and its
     * PdfDataModel elements serialize together.
     */
    private ArrayList<PdfDataModel> data;

    public ArrayList<PdfDataModel> getData() {
        return data;
    }

    public String getDeviceSN() {
        return deviceSN;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public PdfFileInfoModel getFile() {
        return file;
    }

    public String getGenerationTime() {
        return generationTime;
    }

    public String getReportID() {
        return reportID;
    }

    public String getSelfTestTimeBegin() {
        return selfTestTimeBegin;
    }

    public String getSelfTestTimeEnd() {
        return selfTestTimeEnd;
    }

    public void setData(ArrayList<PdfDataModel> data) {
        this.data = data;
    }

    public void setDeviceSN(String deviceSN) {
        this.deviceSN = deviceSN;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setFile(PdfFileInfoModel file) {
        this.file = file;
    }

    public void setGenerationTime(String generationTime) {
        this.generationTime = generationTime;
    }

    public void setReportID(String reportID) {
        this.reportID = reportID;
    }

    public void setSelfTestTimeBegin(String selfTestTimeBegin) {
        this.selfTestTimeBegin = selfTestTimeBegin;
    }

    public void setSelfTestTimeEnd(String selfTestTimeEnd) {
        this.selfTestTimeEnd = selfTestTimeEnd;
    }
}
