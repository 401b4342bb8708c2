/*
 * General system settings: a data reporting cycle as an int and two on/off flags, drm and
 * rippleControl, each with a getter and setter.
 */
package com.valroto.foxcloud.net.model.ems;

public class EmsSettingSystemGeneral {
    /**
     * No unit or range is enforced; any int, including zero or a negative value, is stored as
     * given.
     */
    private int dataReportingCycle;
    private boolean drm;
    private boolean rippleControl;

    public int getDataReportingCycle() {
        return dataReportingCycle;
    }

    public boolean isDrm() {
        return drm;
    }

    public boolean isRippleControl() {
        return rippleControl;
    }

    public void setDataReportingCycle(int dataReportingCycle) {
        this.dataReportingCycle = dataReportingCycle;
    }

    public void setDrm(boolean drm) {
        this.drm = drm;
    }

    public void setRippleControl(boolean rippleControl) {
        this.rippleControl = rippleControl;
    }
}
