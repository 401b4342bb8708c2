/*
 * Wraps a single MaxCurrent value under the name maxChargeCurrent, with a plain getter and setter.
 */
package com.valroto.foxcloud.net.model.charger;

public class SettingMaxCurrent  {

    MaxCurrent maxChargeCurrent;

    public MaxCurrent getMaxChargeCurrent() {
        return maxChargeCurrent;
    }

    public void setMaxChargeCurrent(MaxCurrent maxChargeCurrent) {
        this.maxChargeCurrent = maxChargeCurrent;
    }



}
