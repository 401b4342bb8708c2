/*
 * Holds a battery health snapshot: capacity, efficiency, power capacity, resistance and soh as
 * Value objects, plus a rate and a last-update time kept as Strings. Each getter and setter stores
 * or returns its field unchanged, with no validation.
 */
package com.valroto.foxcloud.net.model.battery;

import com.valroto.foxcloud.net.model.Value;

public class BatteryHealthModel {

    private Value capacity;
    private Value efficiency;
    /**
     * Stored as text, so any ordering or age comparison needs parsing by the caller.
     */
    private String lastUpdateDate;
    private Value powerCapacity;
    /**
     * Unlike the other measurements, this is a plain String rather than a Value. It has no
     * separate unit and is not parsed here.
     */
    private String rate;
    private Value resistance;
    private Value soh;

    public Value getCapacity() {
        return capacity;
    }

    public Value getEfficiency() {
        return efficiency;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public Value getPowerCapacity() {
        return powerCapacity;
    }

    public String getRate() {
        return rate;
    }

    public Value getResistance() {
        return resistance;
    }

    public Value getSoh() {
        return soh;
    }

    public void setCapacity(Value capacity) {
        this.capacity = capacity;
    }

    public void setEfficiency(Value efficiency) {
        this.efficiency = efficiency;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public void setPowerCapacity(Value powerCapacity) {
        this.powerCapacity = powerCapacity;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setResistance(Value resistance) {
        this.resistance = resistance;
    }

    public void setSoh(Value soh) {
        this.soh = soh;
    }
}
