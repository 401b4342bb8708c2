package com.valroto.foxcloud.net.model;

/**
 * A switch as the cloud reads and writes it: {"enable": true}.
 */
public class EnableValue {
    private boolean enable;

    public EnableValue(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }
}
