/*
 * Numeric low/high range with an enable flag, which toShowText renders as "lo~hi" for display.
 */
package com.valroto.foxcloud.net.model.device;

public class SettingRangeBean {
    private double hi;
    private double lo;
    private boolean enable;

    public double getHi() {
        return hi;
    }

    public double getLo() {
        return lo;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isInteger(double value) {
        // A remainder of zero after dividing by 1 means no fractional part: 4.0 % 1 is 0, 4.5 % 1
        // is 0.5.
        return value % 1 == 0;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setHi(double hi) {
        this.hi = hi;
    }

    public void setLo(double lo) {
        this.lo = lo;
    }

    public String toShowText() {
        // Whole-number ends are cast to int so no ".0" appears: lo=0, hi=100 gives "0~100",
        // lo=0.5, hi=10 gives "0.5~10".
        String shown = "";
        if (isInteger(lo)) shown += (int) lo;
        else shown += lo;
        shown += "~";
        if (isInteger(hi)) shown += (int) hi;
        else shown += hi;

        return shown;
    }
}
