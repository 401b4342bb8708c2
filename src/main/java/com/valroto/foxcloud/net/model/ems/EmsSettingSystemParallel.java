/*
 * Parallel-control settings: an enable flag, a control mode string, a control percentage and a
 * data reporting cycle, each with a getter and setter.
 */
package com.valroto.foxcloud.net.model.ems;

public class EmsSettingSystemParallel {
    private String controlMode;
    /**
     * Any int is accepted; nothing here keeps the percentage within 0 to 100.
     */
    private int controlPercentage;
    /**
     * Held as a double but set from an int, so setDataReportingCycle(5) stores 5.0 and the getter
     * returns 5.0.
     */
    private double dataReportingCycle;
    private boolean enable;

    public String getControlMode() {
        return controlMode;
    }

    public int getControlPercentage() {
        return controlPercentage;
    }

    public double getDataReportingCycle() {
        return dataReportingCycle;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setControlMode(String controlMode) {
        this.controlMode = controlMode;
    }

    public void setControlPercentage(int controlPercentage) {
        this.controlPercentage = controlPercentage;
    }

    public void setDataReportingCycle(int dataReportingCycle) {
        this.dataReportingCycle = dataReportingCycle;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
