/*
 * Read-only real-time generator snapshot: current, frequency, power, voltage and today and total
 * energy as Value objects, plus a status string; unset fields read as null.
 */
package com.valroto.foxcloud.net.model.ems;

import com.valroto.foxcloud.net.model.Value;

public class EmsGenRealTimeModel {
    private Value current;
    private Value frequency;
    private Value power;
    /**
     * Status is text here, not an int code as in the other EMS beans.
     */
    private String status;
    private Value todayEnergy;
    private Value totalEnergy;
    private Value voltage;

    public Value getCurrent() {
        return current;
    }

    public Value getFrequency() {
        return frequency;
    }

    public Value getPower() {
        return power;
    }

    public String getStatus() {
        return status;
    }

    public Value getTodayEnergy() {
        return todayEnergy;
    }

    public Value getTotalEnergy() {
        return totalEnergy;
    }

    public Value getVoltage() {
        return voltage;
    }
}
