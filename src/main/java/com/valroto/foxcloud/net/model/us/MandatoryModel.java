/*
 * Three string settings, backupReserve, operation and power, with plain accessors. None has a
 * default, so each is null until set.
 */
package com.valroto.foxcloud.net.model.us;

/**
 * Used unchanged as the mandatory field in both SettingsGetNewModel and SettingSetNewRequest.
 */
public class MandatoryModel {
    private String backupReserve;
    private String operation;
    private String power;

    public String getBackupReserve() {
        return backupReserve;
    }

    public String getOperation() {
        return operation;
    }

    public String getPower() {
        return power;
    }

    public void setBackupReserve(String backupReserve) {
        this.backupReserve = backupReserve;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setPower(String power) {
        this.power = power;
    }
}
