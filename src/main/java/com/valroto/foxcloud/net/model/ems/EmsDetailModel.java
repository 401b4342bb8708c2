/*
 * Read-only aggregate for an EMS detail view: a column count, device tallies in a
 * DeviceCountModel, the device list as EmsDeviceBean entries, an EMS flag, and grid, load,
 * inverter and PV quantities as Value objects.
 */
package com.valroto.foxcloud.net.model.ems;

import com.valroto.foxcloud.net.model.Value;

import java.util.List;

public class EmsDetailModel {
    private int columnNum;
    private DeviceCountModel deviceNo;
    /**
     * The getter returns this stored list itself, so changes a caller makes to it alter this
     * model; it is null when never assigned.
     */
    private List<EmsDeviceBean> devicesList;
    private boolean emsFlag;
    private Value gridPower;
    private Value gridTotalExportEnergy;
    private Value gridTotalImportEnergy;
    private Value inverterCapacity;
    private Value loadPower;
    private Value loadTotalEnergy;
    private Value pvCapacity;

    public int getColumnNum() {
        return columnNum;
    }

    public DeviceCountModel getDeviceNo() {
        return deviceNo;
    }

    public List<EmsDeviceBean> getDevicesList() {
        return devicesList;
    }

    public Value getGridPower() {
        return gridPower;
    }

    public Value getGridTotalExportEnergy() {
        return gridTotalExportEnergy;
    }

    public Value getGridTotalImportEnergy() {
        return gridTotalImportEnergy;
    }

    public Value getInverterCapacity() {
        return inverterCapacity;
    }

    public Value getLoadPower() {
        return loadPower;
    }

    public Value getLoadTotalEnergy() {
        return loadTotalEnergy;
    }

    public Value getPvCapacity() {
        return pvCapacity;
    }

    public boolean isEmsFlag() {
        return emsFlag;
    }


}
