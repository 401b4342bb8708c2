/*
 * Holds one string setting under the same field name that DeviceNetWorkModel.ValueModel uses, but
 * as a top-level class that needs no outer instance.
 */
package com.valroto.foxcloud.net.model.us;

public class DeviceSetNetWorkRequest {
    private String AAems__Aforced_offgrid;

    public String getAAems__Aforced_offgrid() {
        return AAems__Aforced_offgrid;
    }

    public void setAAems__Aforced_offgrid(String AAems__Aforced_offgrid) {
        this.AAems__Aforced_offgrid = AAems__Aforced_offgrid;
    }
}
