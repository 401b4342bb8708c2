/*
 * Holds five scheduler flags. Only octopusEnable and octopusSupport have setters, so those two can
 * change after filling while enable, manual and support stay read-only.
 */
package com.valroto.foxcloud.net.model.device;

public class SchedulerModeModel {

    private boolean enable;
    private boolean manual;
    private boolean octopusEnable;
    private boolean octopusSupport;
    /**
     * Any flag that is not supplied reads as false.
     */
    private boolean support;

    public boolean isEnable() {
        return enable;
    }

    public boolean isManual() {
        return manual;
    }

    public boolean isOctopusEnable() {
        return octopusEnable;
    }

    public boolean isOctopusSupport() {
        return octopusSupport;
    }

    public boolean isSupport() {
        return support;
    }

    public void setOctopusEnable(boolean octopusEnable) {
        this.octopusEnable = octopusEnable;
    }

    public void setOctopusSupport(boolean octopusSupport) {
        this.octopusSupport = octopusSupport;
    }
}
