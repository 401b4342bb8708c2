/*
 * Holds two WeekdayModel time windows, one for weekdays and one for weekends, filled either by the
 * two-argument constructor or by the setters.
 */
package com.valroto.foxcloud.net.model.us;

public class SummerModel {
    private WeekdayModel weekday;
    private WeekdayModel weekend;

    public SummerModel(WeekdayModel weekday, WeekdayModel weekend) {
        this.weekday = weekday;
        this.weekend = weekend;
    }

    public WeekdayModel getWeekday() {
        return weekday;
    }

    public WeekdayModel getWeekend() {
        return weekend;
    }

    public void setWeekday(WeekdayModel weekday) {
        this.weekday = weekday;
    }

    public void setWeekend(WeekdayModel weekend) {
        this.weekend = weekend;
    }

    /**
     * Leaves both windows null, so callers must set them before reading anything from them.
     */
    public SummerModel() {
    }
}
