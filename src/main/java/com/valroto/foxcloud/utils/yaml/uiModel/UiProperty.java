/*
 * Data object for one displayable property row. It holds text fields, a YamlRange and optional
 * choice items, and reports a list view type derived from its uiType so a multi-item adapter can
 * pick a layout for each row. The constructor gives every field except uiItems a non-null default,
 * so a row built without setters still reads as empty strings and zeroes.
 */
package com.valroto.foxcloud.utils.yaml.uiModel;

import com.valroto.foxcloud.utils.yaml.model.YamlRange;

import java.util.List;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class UiProperty implements MultiItemEntity {
    /**
     * Recognised uiType values, which getItemType maps in this order to view types 0 to 4.
     */
    public static final String ET_INPUT = "input";
    public static final String ET_SWITCH = "switch";
    public static final String ET_CHECKBOX = "checkbox";
    public static final String ET_STATUS = "status";
    public static final String ET_SELECT = "select";

    private String id;
    private String name;
    private String value;
    private String unit;
    private YamlRange range;
    private String valueType;
    private String uiType;
    private int level;
    private int precision;
    /**
     * The constructor does not set this, so it stays null until setUiItems is called.
     */
    private List<String> uiItems;

    public UiProperty() {
        name = "";
        value = "";
        unit = "";
        id = "";
        valueType = "";
        uiType = "";
        range = new YamlRange();
        level = 0;
        precision = 0;
    }

    @Override
    public int getItemType() {
        // Switching on a String calls hashCode, so a null uiType left by setUiType(null) throws
        // NullPointerException here. Any unrecognised text, including the empty default, falls to
        // default and shares type 0 with input; for example "slider" returns 0.
        switch (getUiType()) {
            case ET_INPUT:
            default:
                return 0;
            case ET_SWITCH:
                return 1;
            case ET_CHECKBOX:
                return 2;
            case ET_STATUS:
                return 3;
            case ET_SELECT:
                return 4;
        }
    }

    public String getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public int getPrecision() {
        return precision;
    }

    public YamlRange getRange() {
        return range;
    }

    public List<String> getUiItems() {
        return uiItems;
    }

    public String getUiType() {
        return uiType;
    }

    public String getUnit() {
        return unit;
    }

    public String getValue() {
        return value;
    }

    public String getValueType() {
        return valueType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public void setRange(YamlRange range) {
        this.range = range;
    }

    public void setUiItems(List<String> uiItems) {
        this.uiItems = uiItems;
    }

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }
}
