/*
 * An immutable label holder built by the app itself. Its four strings are final and set once
 * through the constructor, in the same order as the getters. None is checked, so any of them may
 * be null.
 */
package com.valroto.foxcloud.net.model;

/**
 * One yield card of the plant flow screens: the value, the unit before it (a currency), the unit
 * after it and the card's label.
 */
public class ValueType {
    private final String value;
    private final String preUnit;
    private final String unit;
    private final String type;

    public ValueType(String value, String preUnit, String unit, String type) {
        this.value = value;
        this.preUnit = preUnit;
        this.unit = unit;
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public String getPreUnit() {
        return preUnit;
    }

    public String getUnit() {
        return unit;
    }

    public String getType() {
        return type;
    }
}
