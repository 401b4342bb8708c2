/*
 * Wraps a list of MiniDevice entries, each giving a device serial, a PV number, a row and column
 * position, a signal value and an inclination.
 */
package com.valroto.foxcloud.net.model.device;

import java.io.Serializable;
import java.util.List;

public class MicroDeviceInfoModel {
    private List<MiniDevice> miniDeviceList;

    public List<MiniDevice> getMiniDeviceList() {
        return miniDeviceList;
    }


    /**
     * Only MiniDevice implements Serializable, not the list wrapper, so single entries can be
     * serialized without it. inclination is typed as Number, so any concrete Number subtype,
     * integer or decimal, is accepted.
     */
    public static class MiniDevice implements Serializable {
        private String deviceSn;
        private String pvNumber;
        private int row;
        private int column;
        private int signal;
        private Number inclination;

        public MiniDevice(String deviceSn, String pvNumber, int row, int column, int signal, Number inclination) {
            this.deviceSn = deviceSn;
            this.pvNumber = pvNumber;
            this.row = row;
            this.column = column;
            this.signal = signal;
            this.inclination = inclination;
        }

        public int getColumn() {
            return column;
        }

        public String getDeviceSn() {
            return deviceSn;
        }

        public Number getInclination() {
            return inclination;
        }

        public String getPvNumber() {
            return pvNumber;
        }

        public int getRow() {
            return row;
        }

        public int getSignal() {
            return signal;
        }
    }
}
