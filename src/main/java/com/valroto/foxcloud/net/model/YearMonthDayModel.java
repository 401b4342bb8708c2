/*
 * A date as sent to and read from the cloud. It is built by the constructor for requests and
 * filled by parsing for replies, with no check that the day fits the month.
 */
package com.valroto.foxcloud.net.model;

import java.io.Serializable;

/**
 * A date (month 1-12) as the cloud reads and writes it: {"year", "month", "day"}.
 */
public class YearMonthDayModel implements Serializable {
    private int year;
    private int month;
    private int day;

    public YearMonthDayModel(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
