/*
 * Mutable per-battery reading: charge status and status codes, a serial number, and power and
 * state of charge held as Value objects.
 */
package com.valroto.foxcloud.net.model.ems;

import com.valroto.foxcloud.net.model.Value;

public class EmsBatteryBean {
    private int batteryChargeStatus;
    /**
     * The Value fields and the serial stay null until set, so readers of batteryPower, soc and
     * batterySn must allow for null; the int status fields default to 0.
     */
    private Value batteryPower;
    private String batterySn;
    private int batteryStatus;
    private Value soc;

    public int getBatteryChargeStatus() {
        return batteryChargeStatus;
    }

    public Value getBatteryPower() {
        return batteryPower;
    }

    public String getBatterySn() {
        return batterySn;
    }

    public int getBatteryStatus() {
        return batteryStatus;
    }

    public Value getSoc() {
        return soc;
    }

    public void setBatteryChargeStatus(int batteryChargeStatus) {
        this.batteryChargeStatus = batteryChargeStatus;
    }

    public void setBatteryPower(Value batteryPower) {
        this.batteryPower = batteryPower;
    }

    public void setBatterySn(String batterySn) {
        this.batterySn = batterySn;
    }

    public void setBatteryStatus(int batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    public void setSoc(Value soc) {
        this.soc = soc;
    }
}
