/*
 * Three string settings with plain accessors, each null until set.
 */
package com.valroto.foxcloud.net.model.us;

/**
 * The same type is the tou field of both SettingsGetNewModel and SettingSetNewRequest, so a value
 * read from one can be set directly on the other.
 */
public class LoadShiftingModel {
    private String backupReserve;
    private String electricityPrice;
    private String touPlan;

    public String getBackupReserve() {
        return backupReserve;
    }

    public String getElectricityPrice() {
        return electricityPrice;
    }

    public String getTouPlan() {
        return touPlan;
    }

    public void setBackupReserve(String backupReserve) {
        this.backupReserve = backupReserve;
    }

    public void setElectricityPrice(String electricityPrice) {
        this.electricityPrice = electricityPrice;
    }

    public void setTouPlan(String touPlan) {
        this.touPlan = touPlan;
    }
}
