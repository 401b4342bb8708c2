/*
 * Carries battery lifetime statistics. Four throughput figures and two extreme-time figures are
 * Value objects, while the cycle count, event count and last-update time are kept as Strings. A
 * list of date entries pairs a date String with an sn String. Every field has a plain getter and
 * setter with no conversion or checks, so the Strings come back exactly as stored and are never
 * parsed into numbers or times here.
 */
package com.valroto.foxcloud.net.model.battery;

import com.valroto.foxcloud.net.model.Value;

import java.util.List;

public class BatteryExpectedLifeModel {

    private Value chargeCapacityThroughput;
    private Value chargeEnergyThroughput;
    /**
     * Kept as a String, so callers must parse it themselves before doing arithmetic on the count;
     * eventNum works the same way.
     */
    private String cyclesNum;
    /**
     * The element type is the inner class date below, not a date-time class, and the list is null
     * until set.
     */
    private List<date> date;
    private Value dischargeCapacityThroughput;
    private Value dischargeEnergyThroughput;
    private String eventNum;
    private Value extremeChargingTime;
    private Value extremeTime;
    private String lastUpdateDate;

    public Value getChargeCapacityThroughput() {
        return chargeCapacityThroughput;
    }

    public Value getChargeEnergyThroughput() {
        return chargeEnergyThroughput;
    }

    public String getCyclesNum() {
        return cyclesNum;
    }

    public List<date> getDate() {
        return date;
    }

    public Value getDischargeCapacityThroughput() {
        return dischargeCapacityThroughput;
    }

    public Value getDischargeEnergyThroughput() {
        return dischargeEnergyThroughput;
    }

    public String getEventNum() {
        return eventNum;
    }

    public Value getExtremeChargingTime() {
        return extremeChargingTime;
    }

    public Value getExtremeTime() {
        return extremeTime;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setChargeCapacityThroughput(Value chargeCapacityThroughput) {
        this.chargeCapacityThroughput = chargeCapacityThroughput;
    }

    public void setChargeEnergyThroughput(Value chargeEnergyThroughput) {
        this.chargeEnergyThroughput = chargeEnergyThroughput;
    }

    public void setCyclesNum(String cyclesNum) {
        this.cyclesNum = cyclesNum;
    }

    public void setDate(List<date> date) {
        this.date = date;
    }

    public void setDischargeCapacityThroughput(Value dischargeCapacityThroughput) {
        this.dischargeCapacityThroughput = dischargeCapacityThroughput;
    }

    public void setDischargeEnergyThroughput(Value dischargeEnergyThroughput) {
        this.dischargeEnergyThroughput = dischargeEnergyThroughput;
    }

    public void setEventNum(String eventNum) {
        this.eventNum = eventNum;
    }

    public void setExtremeChargingTime(Value extremeChargingTime) {
        this.extremeChargingTime = extremeChargingTime;
    }

    public void setExtremeTime(Value extremeTime) {
        this.extremeTime = extremeTime;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    /**
     * This is a non-static inner class, so by Java rules each instance holds a reference to an
     * enclosing BatteryExpectedLifeModel and must be created through one, as in outer.new date().
     * Its field date is a String that happens to share the class's name.
     */
    public class date{
        private String date;
        private String sn;

        public String getDate() {
            return date;
        }

        public String getSn() {
            return sn;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }
    }
}
