/*
 * Pairs a RailInfo record with a MeterInfo record in one Serializable holder whose parts can be
 * swapped through setters. RailInfo carries id, sn, model, firmware, image, name, power figures,
 * signal, communication and an update time, and every field has a setter. MeterInfo carries a
 * model, a soft version and a status, and cannot change once built. All three classes implement
 * Serializable, so Java serialization of a whole detail also needs the Value type to be
 * serializable.
 */
package com.valroto.foxcloud.net.model.device;

import com.valroto.foxcloud.net.model.Value;

import java.io.Serializable;

public class RailModuleDeviceDetailModel implements Serializable {
    private MeterInfo meterInfo;
    private RailInfo railInfo;

    /**
     * Takes railInfo before meterInfo, the reverse of the field declaration order. Either part may
     * be null; nothing is checked.
     */
    public RailModuleDeviceDetailModel(RailInfo railInfo, MeterInfo meterInfo) {
        this.railInfo = railInfo;
        this.meterInfo = meterInfo;
    }

    public MeterInfo getMeterInfo() {
        return meterInfo;
    }

    public RailInfo getRailInfo() {
        return railInfo;
    }

    public void setMeterInfo(MeterInfo meterInfo) {
        this.meterInfo = meterInfo;
    }

    public void setRailInfo(RailInfo railInfo) {
        this.railInfo = railInfo;
    }

    public static class MeterInfo implements Serializable {
        private String model;
        private String softVersion;
        private int status;

        /**
         * Leaves model and softVersion null and status 0.
         */
        public MeterInfo() {
        }

        public String getModel() {
            return model;
        }

        public String getSoftVersion() {
            return softVersion;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Sets all three fields in declaration order: model, softVersion, status.
         */
        public MeterInfo(String model, String softVersion, int status) {
            this.model = model;
            this.softVersion = softVersion;
            this.status = status;
        }
    }

    public static class RailInfo implements Serializable {
        private String dataUpdateTime;
        /**
         * communication and signal are raw integer codes not interpreted here. 0 is both the
         * default and a possible real value.
         */
        private int communication;
        private String firmwareVersion;
        private String id;
        private String img;
        private Value limitSetPower;
        private String model;
        private String name;
        private Value power;
        private int signal;
        private String sn;

        /**
         * Sets only id and sn; every other field starts null or 0 and must be filled through the
         * setters below.
         */
        public RailInfo(String id, String sn) {
            this.id = id;
            this.sn = sn;
        }

        public int getCommunication() {
            return communication;
        }

        public String getDataUpdateTime() {
            return dataUpdateTime;
        }

        public String getFirmwareVersion() {
            return firmwareVersion;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public Value getLimitSetPower() {
            return limitSetPower;
        }

        public String getModel() {
            return model;
        }

        public String getName() {
            return name;
        }

        public Value getPower() {
            return power;
        }

        public int getSignal() {
            return signal;
        }

        public String getSn() {
            return sn;
        }

        public void setCommunication(int communication) {
            this.communication = communication;
        }

        public void setDataUpdateTime(String dataUpdateTime) {
            this.dataUpdateTime = dataUpdateTime;
        }

        public void setFirmwareVersion(String firmwareVersion) {
            this.firmwareVersion = firmwareVersion;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setLimitSetPower(Value limitSetPower) {
            this.limitSetPower = limitSetPower;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPower(Value power) {
            this.power = power;
        }

        public void setSignal(int signal) {
            this.signal = signal;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }
    }
}
