/*
 * Carries one on/off change for a single zone. The constructor sets sn, zoneID and the button
 * flag, and setters allow later changes. There is no no-argument constructor, so code that builds
 * instances must pass all three values.
 */
package com.valroto.foxcloud.net.model.heatPump;

public class HeatPumpPlantButtonModel {

    private String sn;
    private String zoneID;
    private boolean button;

    public HeatPumpPlantButtonModel(String sn, String zoneID, boolean button) {
        this.sn = sn;
        this.zoneID = zoneID;
        this.button = button;
    }

    public String getSn() {
        return sn;
    }

    public String getZoneID() {
        return zoneID;
    }

    public boolean isButton() {
        return button;
    }

    public void setButton(boolean button) {
        this.button = button;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setZoneID(String zoneID) {
        this.zoneID = zoneID;
    }
}
