/*
 * Two month strings with plain getters and setters; nothing here checks the 1-12 range or compares
 * start with end, so values are stored exactly as given.
 */
package com.valroto.foxcloud.net.model.us;

/**
 * The summer season of a TOU plan: its first and last month (1-12, as text).
 */
public class SummerMonthModel {
    private String startMonth;
    private String endMonth;

    public String getStartMonth() {
        return startMonth;
    }

    public void setStartMonth(String startMonth) {
        this.startMonth = startMonth;
    }

    public String getEndMonth() {
        return endMonth;
    }

    public void setEndMonth(String endMonth) {
        this.endMonth = endMonth;
    }
}
