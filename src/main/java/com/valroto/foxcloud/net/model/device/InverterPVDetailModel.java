/*
 * Pairs a name string with an InverterRealTimeDataModel.Unit. The constructor sets both, and
 * setters can replace either without null checks.
 */
package com.valroto.foxcloud.net.model.device;

public class InverterPVDetailModel {
    private String name;
    private InverterRealTimeDataModel.Unit unit;

    public InverterPVDetailModel(String name, InverterRealTimeDataModel.Unit unit) {
        this.name = name;
        this.unit = unit;
    }

    public String getName() {
        return name;
    }

    public InverterRealTimeDataModel.Unit getUnit() {
        return unit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUnit(InverterRealTimeDataModel.Unit unit) {
        this.unit = unit;
    }
}
