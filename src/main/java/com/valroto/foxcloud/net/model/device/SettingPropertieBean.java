/*
 * A mostly read-only setting property; value is its one mutable field.
 */
package com.valroto.foxcloud.net.model.device;

/**
 * One property of a setting (SettingParameterBean.properties): its key and name, the value as text,
 * the allowed range, the edit level (0 editable), how it is edited (elemType) and its unit.
 */
public class SettingPropertieBean {
    private String key;
    private String name;
    /**
     * Kept as text whatever the edit kind, so numbers and switches alike need converting before
     * use.
     */
    private String value;
    private SettingRangeBean range;
    private int level;
    private SettingElemBean elemType;
    private String unit;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    /**
     * Replaces the text in place, so every holder of this bean sees the edit.
     */
    public void setValue(String value) {
        this.value = value;
    }

    public SettingRangeBean getRange() {
        return range;
    }

    public int getLevel() {
        return level;
    }

    public SettingElemBean getElemType() {
        return elemType;
    }

    public String getUnit() {
        return unit;
    }
}
