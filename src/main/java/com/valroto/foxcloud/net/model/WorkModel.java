/*
 * Holds an enable flag and an int mode, both of which can be changed after construction.
 */
package com.valroto.foxcloud.net.model;

import java.io.Serializable;

public class WorkModel implements Serializable {
    /**
     * These fields have no access modifier, so other classes in the same package can read and
     * write them directly, without using the accessors.
     */
    boolean enable;
    int mode;
    public WorkModel(boolean enable,int mode){
        this.enable = enable;
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
