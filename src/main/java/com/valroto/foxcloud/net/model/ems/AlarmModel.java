/*
 * A read-only pair of strings; time stays text and is not parsed into a date here.
 */
package com.valroto.foxcloud.net.model.ems;

/**
 * One alarm of an EMS device: when it was raised and what it says.
 */
public class AlarmModel {
    private String time;
    private String content;

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
