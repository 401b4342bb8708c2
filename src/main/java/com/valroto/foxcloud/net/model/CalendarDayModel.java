/*
 * Holds one day cell for a calendar. It stores the year, month and day, plus two flags that
 * callers read and can change after the cell is built.
 */
package com.valroto.foxcloud.net.model;

public class CalendarDayModel {
    private int day;
    private int month;
    private int year;
    private boolean currentFlag;
    private boolean todayFlag;
    /**
     * The arguments come in year, month, day order, which is the reverse of the field
     * declarations. Passing three ints in the wrong order compiles but swaps the values, so check
     * the order at each call site.
     */
    public CalendarDayModel(int year, int month, int day, boolean currentFlag, boolean todayFlag) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.currentFlag = currentFlag;
        this.todayFlag = todayFlag;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }
    public int getYear() {
        return year;
    }

    public boolean isCurrentFlag() {
        return currentFlag;
    }

    public boolean isTodayFlag() {
        return todayFlag;
    }

    /**
     * The flags are mutable, so the same cell can be marked again later without building a new
     * object.
     */
    public void setCurrentFlag(boolean currentFlag) {
        this.currentFlag = currentFlag;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setTodayFlag(boolean todayFlag) {
        this.todayFlag = todayFlag;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
