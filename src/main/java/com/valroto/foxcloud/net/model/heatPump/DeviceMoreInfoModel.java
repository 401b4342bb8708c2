/*
 * Holds extra details for one device as a small tree of plain values. The outer object wraps a
 * single data record, which carries a capacity string, a masterModel string and one record each
 * for the display, indoor and outdoor units. The indoor and outdoor unit records each hold sn,
 * status and version strings, while the display unit record holds only sn and version. Nothing
 * here checks or converts values, and every field stays null until its setter is called.
 */
package com.valroto.foxcloud.net.model.heatPump;

public class DeviceMoreInfoModel {

    private data data;

    /**
     * The return type names the nested class as DeviceMoreInfoModel.data, so it is not confused
     * with the field of the same name.
     */
    public DeviceMoreInfoModel.data getData() {
        return data;
    }

    public void setData(DeviceMoreInfoModel.data data) {
        this.data = data;
    }

    /**
     * This is a non-static inner class, so creating one in code needs an enclosing
     * DeviceMoreInfoModel instance, as in outer.new indoorUnit(). The same holds for outdoorUnit,
     * displayUnit and data.
     */
    public class indoorUnit {
        private String sn;
        private String status;
        private String version;

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

    /**
     * Has the same three fields as indoorUnit but is a separate type, so one cannot be passed
     * where the other is expected.
     */
    public class outdoorUnit {
        private String sn;
        private String status;
        private String version;

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }


    /**
     * Unlike the indoor and outdoor unit records, this one has no status field.
     */
    public class displayUnit {
        private String sn;
        private String version;

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

    public class data {
        private String capacity;
        private DeviceMoreInfoModel.displayUnit displayUnit;
        private DeviceMoreInfoModel.indoorUnit indoorUnit;
        private String masterModel;
        private DeviceMoreInfoModel.outdoorUnit outdoorUnit;

        public String getCapacity() {
            return capacity;
        }

        public void setCapacity(String capacity) {
            this.capacity = capacity;
        }

        public DeviceMoreInfoModel.displayUnit getDisplayUnit() {
            return displayUnit;
        }

        public void setDisplayUnit(DeviceMoreInfoModel.displayUnit displayUnit) {
            this.displayUnit = displayUnit;
        }

        public DeviceMoreInfoModel.indoorUnit getIndoorUnit() {
            return indoorUnit;
        }

        public void setIndoorUnit(DeviceMoreInfoModel.indoorUnit indoorUnit) {
            this.indoorUnit = indoorUnit;
        }

        public String getMasterModel() {
            return masterModel;
        }

        public void setMasterModel(String masterModel) {
            this.masterModel = masterModel;
        }

        public DeviceMoreInfoModel.outdoorUnit getOutdoorUnit() {
            return outdoorUnit;
        }

        public void setOutdoorUnit(DeviceMoreInfoModel.outdoorUnit outdoorUnit) {
            this.outdoorUnit = outdoorUnit;
        }
    }
}
