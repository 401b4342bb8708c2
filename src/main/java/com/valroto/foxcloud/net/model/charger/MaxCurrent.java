/*
 * Read-only. value is held as text, so comparing it with the range means parsing it first.
 */
package com.valroto.foxcloud.net.model.charger;

/**
 * A charger current setting: its value and the range it may take.
 */
public class MaxCurrent {
    private String value;
    private MaxCurrentRange range;

    public String getValue() {
        return value;
    }

    public MaxCurrentRange getRange() {
        return range;
    }
}
