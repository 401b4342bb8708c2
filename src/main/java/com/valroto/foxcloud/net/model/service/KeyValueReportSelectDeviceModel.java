/*
 * Serializable key-value pair of strings plus an int named reserved, all set in the constructor
 * and replaceable through setters.
 */
package com.valroto.foxcloud.net.model.service;

import java.io.Serializable;

public class KeyValueReportSelectDeviceModel implements Serializable {
    private String key;
    private String value;
    private int reserved;

    /**
     * There is no no-argument constructor, so every instance needs all three values; reserved is
     * stored exactly as given.
     */
    public KeyValueReportSelectDeviceModel(String key, String value, int reserved) {
        this.key = key;
        this.value = value;
        this.reserved = reserved;
    }

    public String getKey() {
        return key;
    }

    public int getReserved() {
        return reserved;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setReserved(int reserved) {
        this.reserved = reserved;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
