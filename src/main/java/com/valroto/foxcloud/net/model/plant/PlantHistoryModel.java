/*
 * Serializable wrapper whose data and other are untyped Object values that callers must cast;
 * display is false on a new instance.
 */
package com.valroto.foxcloud.net.model.plant;

import java.io.Serializable;

public class PlantHistoryModel implements Serializable {

    private Object data;
    private boolean display;
    private Object other;

    public Object getData() {
        return data;
    }

    public Object getOther() {
        return other;
    }

    public boolean isDisplay() {
        return display;
    }
}
