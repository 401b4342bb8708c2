/*
 * One boolean switch, set at construction and only read afterwards; as a Serializable it can be
 * written whole.
 */
package com.valroto.foxcloud.net.model;

import java.io.Serializable;

/**
 * A switch as the cloud reads and writes it: {"enable": true}.
 */
public class EnableValue implements Serializable {
    private boolean enable;

    public EnableValue(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }
}
