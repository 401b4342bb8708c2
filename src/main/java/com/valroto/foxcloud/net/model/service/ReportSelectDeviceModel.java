/*
 * Holds a list of plant-and-device entries, each pairing a plant's id and name with one device's
 * id, serial number and integer type code. The outer object only wraps the list, while each
 * PlantBean can be built whole through its constructor or changed field by field through its
 * setters.
 */
package com.valroto.foxcloud.net.model.service;

import java.util.List;

public class ReportSelectDeviceModel {
    /**
     * Null until setDatas is called, and getDatas hands out this same list reference, so changes
     * made through it show up here.
     */
    private List<PlantBean> datas;

    public static class PlantBean {
        private String plantId;
        private String plantName;
        private String deviceId;
        private String deviceSn;
        private int deviceType;

        /**
         * Arguments follow the field order, and four of the five are Strings, so a swapped id and
         * serial number compile without error.
         */
        public PlantBean(String plantId, String plantName, String deviceId, String deviceSn, int deviceType) {
            this.plantId = plantId;
            this.plantName = plantName;
            this.deviceId = deviceId;
            this.deviceSn = deviceSn;
            this.deviceType = deviceType;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceSn() {
            return deviceSn;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public String getPlantId() {
            return plantId;
        }

        public String getPlantName() {
            return plantName;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceSn(String deviceSn) {
            this.deviceSn = deviceSn;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        public void setPlantId(String plantId) {
            this.plantId = plantId;
        }

        public void setPlantName(String plantName) {
            this.plantName = plantName;
        }
    }

    public List<PlantBean> getDatas() {
        return datas;
    }

    public void setDatas(List<PlantBean> datas) {
        this.datas = datas;
    }
}
