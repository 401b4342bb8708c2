/*
 * Describes one property of a parameter: identifiers, an index, a type and UI name, a precision,
 * access and unit text, a group, a value range and named enum values. Every field starts non-null,
 * so the getters return empty strings, 0, 1.0, a default YamlRange or an empty map until a setter
 * replaces them.
 */
package com.valroto.foxcloud.utils.yaml.model;

import java.util.HashMap;

public class YamlPropertiesModel {

    private String id = "";
    private String name = "";
    private String alias = "";
    /**
     * Boxed Integer, so setIndex(null) is stored as is, and getIndex then returns null instead of
     * the default 0.
     */
    private Integer index = 0;
    private String type = "";
    private String ui = "";
    private double precision = 1.0;
    private String rw = "";
    private String unit = "";
    private String group = "";
    private YamlRange range = new YamlRange();
    /**
     * Maps each enum label to a numeric value. setEnums keeps the passed map itself, so changes
     * made to it later show through getEnums.
     */
    private HashMap<String,Long> enums = new HashMap<>();

    public String getAlias() {
        return alias;
    }

    public HashMap<String, Long> getEnums() {
        return enums;
    }

    public String getGroup() {
        return group;
    }

    public String getId() {
        return id;
    }

    public Integer getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public double getPrecision() {
        return precision;
    }

    public YamlRange getRange() {
        return range;
    }

    public String getRw() {
        return rw;
    }

    public String getType() {
        return type;
    }

    public String getUi() {
        return ui;
    }

    public String getUnit() {
        return unit;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setEnums(HashMap<String, Long> enums) {
        this.enums = enums;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrecision(double precision) {
        this.precision = precision;
    }

    public void setRange(YamlRange range) {
        this.range = range;
    }

    public void setRw(String rw) {
        this.rw = rw;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUi(String ui) {
        this.ui = ui;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
