/*
 * A read-only pair filled by parsing; value is an int, so it holds whole numbers only.
 */
package com.valroto.foxcloud.net.model;

/**
 * A number with its unit, such as the charger lamp's brightness: {"value": 80, "unit": "%"}.
 */
public class ValueUnit {
    private int value;
    private String unit;

    public int getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }
}
