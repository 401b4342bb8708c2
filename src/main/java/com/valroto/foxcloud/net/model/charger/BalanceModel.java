/*
 * Pairs a maximum limit current with its range and provides getValue, a String form of the limit
 * that is never null.
 */
package com.valroto.foxcloud.net.model.charger;

public class BalanceModel {

    private MaxCurrent maxLimitCurrent;
    private MaxCurrentRange range;

    public MaxCurrent getMaxLimitCurrent() {
        return maxLimitCurrent;
    }

    public MaxCurrentRange getRange() {
        return range;
    }


    /**
     * Returns "0" when maxLimitCurrent is null or its value is null or empty, and otherwise
     * returns the stored value. The null test comes first so nothing null is dereferenced; for
     * example, a stored "16" is returned as "16".
     */
    public String getValue() {
        if (maxLimitCurrent == null) return "0";
        else if (maxLimitCurrent.getValue() == null || maxLimitCurrent.getValue().isEmpty())
            return "0";
        else return maxLimitCurrent.getValue();
    }

    public void setMaxLimitCurrent(MaxCurrent maxLimitCurrent) {
        this.maxLimitCurrent = maxLimitCurrent;
    }

    public void setRange(MaxCurrentRange range) {
        this.range = range;
    }
}
