/*
 * Immutable value set once in the constructor. The labels carry no year, so code that needs a full
 * date must pair getWeekBegin with getBeginYear and getWeekEnd with getEndYear.
 */
package com.valroto.foxcloud.ui.view.widget;

/**
 * One week offered by the weekly report picker: its first and last day as "MM/dd" and the year
 * of each, which differ for a week that spans New Year.
 */
public class Week {
    private final String weekBegin;
    private final String weekEnd;
    private final int beginYear;
    private final int endYear;

    public Week(String weekBegin, String weekEnd, int beginYear, int endYear) {
        this.weekBegin = weekBegin;
        this.weekEnd = weekEnd;
        this.beginYear = beginYear;
        this.endYear = endYear;
    }

    public String getWeekBegin() {
        return weekBegin;
    }

    public String getWeekEnd() {
        return weekEnd;
    }

    public int getBeginYear() {
        return beginYear;
    }

    public int getEndYear() {
        return endYear;
    }
}
