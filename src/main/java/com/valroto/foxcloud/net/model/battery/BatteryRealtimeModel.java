/*
 * Holds a live battery reading: capacity, current, voltage, soc, soh, and daily and total charge
 * and discharge energy as Value objects, plus a last-update String. The class has only getters,
 * with no setters and no constructor arguments. Its fields can therefore only be filled from
 * outside its own methods, and until then each getter returns null.
 */
package com.valroto.foxcloud.net.model.battery;

import com.valroto.foxcloud.net.model.Value;

public class BatteryRealtimeModel {

    private Value capacity;
    private Value chargingEnergyDaily;
    private Value chargingEnergyTotal;
    private Value current;
    private Value dischargingEnergyDaily;
    private Value dischargingEnergyTotal;
    private String lastUpdateDate;
    private Value soc;
    private Value soh;
    private Value volt;

    public Value getCapacity() {
        return capacity;
    }

    public Value getChargingEnergyDaily() {
        return chargingEnergyDaily;
    }

    public Value getChargingEnergyTotal() {
        return chargingEnergyTotal;
    }

    public Value getCurrent() {
        return current;
    }

    public Value getDischargingEnergyDaily() {
        return dischargingEnergyDaily;
    }

    public Value getDischargingEnergyTotal() {
        return dischargingEnergyTotal;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public Value getSoc() {
        return soc;
    }

    public Value getSoh() {
        return soh;
    }

    public Value getVolt() {
        return volt;
    }


}
