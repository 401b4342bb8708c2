/*
 * Power-limit settings: an enable flag and three int limits, export, feed-in and import, each with
 * a getter and setter.
 */
package com.valroto.foxcloud.net.model.ems;

public class EmsSettingSystemPower {
    /**
     * The three limits are independent of each other and of enable: setting one leaves the others
     * unchanged, and all keep their values while enable is false.
     */
    private int exportPowerLimit;
    private int feedinPowerLimit;
    private int importPowerLimit;
    private boolean enable;

    public int getExportPowerLimit() {
        return exportPowerLimit;
    }

    public int getFeedinPowerLimit() {
        return feedinPowerLimit;
    }

    public int getImportPowerLimit() {
        return importPowerLimit;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setExportPowerLimit(int exportPowerLimit) {
        this.exportPowerLimit = exportPowerLimit;
    }

    public void setFeedinPowerLimit(int feedinPowerLimit) {
        this.feedinPowerLimit = feedinPowerLimit;
    }

    public void setImportPowerLimit(int importPowerLimit) {
        this.importPowerLimit = importPowerLimit;
    }
}
