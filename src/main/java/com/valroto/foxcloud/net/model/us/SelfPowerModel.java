/*
 * Three string settings, backupReserve and the charge and discharge thresholds, with plain
 * accessors and no defaults.
 */
package com.valroto.foxcloud.net.model.us;

/**
 * Used as selfUse in both SettingsGetNewModel and SettingSetNewRequest. The values stay text, so
 * nothing here checks that the thresholds are numeric or correctly ordered.
 */
public class SelfPowerModel {
    private String backupReserve;
    private String chargeThreshold;
    private String dischargeThreshold;

    public String getBackupReserve() {
        return backupReserve;
    }

    public String getChargeThreshold() {
        return chargeThreshold;
    }

    public String getDischargeThreshold() {
        return dischargeThreshold;
    }

    public void setBackupReserve(String backupReserve) {
        this.backupReserve = backupReserve;
    }

    public void setChargeThreshold(String chargeThreshold) {
        this.chargeThreshold = chargeThreshold;
    }

    public void setDischargeThreshold(String dischargeThreshold) {
        this.dischargeThreshold = dischargeThreshold;
    }
}
