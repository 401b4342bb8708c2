/*
 * Mutable bean for one schedule entry. It holds an order number, a timing switch, and a start
 * date, cycle period and threshold kept as strings, plus a list of WeekdayModel time windows.
 * Every field is read and written only through its plain getter and setter, with no validation.
 */
package com.valroto.foxcloud.net.model.us;

import java.util.List;

public class SmartCircultPlanModel {
    /**
     * Starts at 1 rather than Java's default 0, so an instance built without calling setOrder
     * still reports order 1.
     */
    private int order = 1;
    private boolean timingEnable;
    private String startDate;
    private String cyclePeriod;
    private String socThreshold;
    /**
     * The list is stored and returned as the same reference, so changes a caller makes to it
     * afterwards show through this object.
     */
    private List<WeekdayModel> exectionTime;

    public String getCyclePeriod() {
        return cyclePeriod;
    }

    public List<WeekdayModel> getExectionTime() {
        return exectionTime;
    }

    public int getOrder() {
        return order;
    }

    public String getSocThreshold() {
        return socThreshold;
    }

    public String getStartDate() {
        return startDate;
    }

    public boolean isTimingEnable() {
        return timingEnable;
    }

    public void setCyclePeriod(String cyclePeriod) {
        this.cyclePeriod = cyclePeriod;
    }

    public void setExectionTime(List<WeekdayModel> exectionTime) {
        this.exectionTime = exectionTime;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setSocThreshold(String socThreshold) {
        this.socThreshold = socThreshold;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTimingEnable(boolean timingEnable) {
        this.timingEnable = timingEnable;
    }
}
