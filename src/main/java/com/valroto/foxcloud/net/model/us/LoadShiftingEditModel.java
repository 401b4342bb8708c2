/*
 * Groups a schedule edit. It holds lists of peak and off-peak PeakModel entries, each with summer
 * and winter parts, plus a SummerMonthModel, a weekend flag and an order number. All of these are
 * set and read through plain accessors.
 */
package com.valroto.foxcloud.net.model.us;

import java.util.List;

public class LoadShiftingEditModel {

    /**
     * Starts at 1 rather than Java's default of 0, and stays 1 unless setOrder is called.
     */
    private int order = 1;
    /**
     * Both lists stay null until set, so callers must check for null before iterating.
     */
    private List<PeakModel> peak;
    private List<PeakModel> offPeak;
    private SummerMonthModel summer;
    private boolean weekendEnable;

    public List<PeakModel> getOffPeak() {
        return offPeak;
    }

    public int getOrder() {
        return order;
    }

    public List<PeakModel> getPeak() {
        return peak;
    }

    public SummerMonthModel getSummer() {
        return summer;
    }

    public boolean isWeekendEnable() {
        return weekendEnable;
    }

    public void setOffPeak(List<PeakModel> offPeak) {
        this.offPeak = offPeak;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPeak(List<PeakModel> peak) {
        this.peak = peak;
    }

    public void setSummer(SummerMonthModel summer) {
        this.summer = summer;
    }

    public void setWeekendEnable(boolean weekendEnable) {
        this.weekendEnable = weekendEnable;
    }

}
