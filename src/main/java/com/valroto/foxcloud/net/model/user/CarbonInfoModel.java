/*
 * Serializable holder of three flags and a carbon Value. Only access can be changed here; enable,
 * display and carbon have getters alone.
 */
package com.valroto.foxcloud.net.model.user;

import com.valroto.foxcloud.net.model.Value;

import java.io.Serializable;

public class CarbonInfoModel implements Serializable {
    private boolean enable;
    private boolean access;
    private boolean display;
    private Value carbon;

    public Value getCarbon() {
        return carbon;
    }

    public boolean isAccess() {
        return access;
    }

    public boolean isDisplay() {
        return display;
    }

    public boolean isEnable() {
        return enable;
    }

    /**
     * The only setter in the class, so access is the sole field a caller can flip after the object
     * exists.
     */
    public void setAccess(boolean access) {
        this.access = access;
    }
}
