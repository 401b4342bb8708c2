/*
 * Pairs a value string with a unit string and a display flag, and prints them joined together.
 */
package com.valroto.foxcloud.net.model;

import java.io.Serializable;

public class Value implements Serializable {
    private String value;
    private String unit;
    /**
     * The display flag starts as true. The no-argument and two-argument constructors leave it that
     * way; only the three-argument form or setDisplay can turn it off.
     */
    private boolean display = true;

    public Value() {
    }

    public String getUnit() {
        return unit;
    }

    public String getValue() {
        return value;
    }

    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // The two strings are joined with no separator, so "12.5" and "kWh" print as "12.5kWh". A
        // null part prints as the word "null".
        return value + unit;
    }

    public Value(String value, String unit) {
        this.value = value;
        this.unit = unit;
    }
    public Value(String value, String unit,boolean display) {
        this.value = value;
        this.unit = unit;
        this.display = display;
    }
}
