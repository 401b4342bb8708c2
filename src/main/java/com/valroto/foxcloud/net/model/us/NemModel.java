/*
 * One boolean flag, read through isEnable; no method here assigns it.
 */
package com.valroto.foxcloud.net.model.us;

/**
 * The NEM 3.0 switch of the US settings.
 */
public class NemModel {
    private boolean enable;

    public boolean isEnable() {
        return enable;
    }
}
