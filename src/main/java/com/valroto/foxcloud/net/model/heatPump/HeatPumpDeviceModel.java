/*
 * Wraps the status snapshot of one heat pump in a single data record, read through getData. The
 * record mixes three primitive flags (disinfect, holidayAwayModel, holidayHomeModel) with strings
 * for modes, temperatures, model names, schedule times, sn, state and status. Codes such as
 * ecoModel and holidayModel are stored as raw strings, and nothing here maps them to meanings or
 * checks them. data is a non-static inner class, so building one in code needs an outer instance,
 * as in outer.new data().
 */
package com.valroto.foxcloud.net.model.heatPump;

public class HeatPumpDeviceModel {
    private data data;

    public HeatPumpDeviceModel.data getData() {
        return data;
    }

    public void setData(HeatPumpDeviceModel.data data) {
        this.data = data;
    }

    public class data {
        /**
         * A primitive boolean, so it reads false when it was never set.
         */
        private boolean disinfect;
        //是否消毒 正在消毒true 没有false
        private String ecoModel;
        //节能模式 0关闭 1省钱 2自动
        private String heatAir;
        // 加热空气
        private String highTemp;
        // 高温机温度
        private boolean holidayAwayModel;
        /**
         * holidayAwayModel and holidayHomeModel are two independent flags, so nothing here stops
         * both being true at once. Neither is derived from the holidayModel string that follows.
         */
        private boolean holidayHomeModel;
        private String holidayModel;
        // 度假模式
        private String lowTemp;
        // 低温机温度
        private String masterModel;
        //主机型号
        private String outdoorAir;
        /**
         * The begin and end times are separate strings with no ordering check, so an end earlier
         * than the begin is stored as given.
         */
        private String scheduleBeginTime;
        // 时间安排开始时间
        private String scheduleEndTime;
        // 时间安排结束时间
        private String slaveModel;
        //  子机型号
        private String sn;
        // sn
        private String state;
        // 状态
        private String status;
        // 模式
        private String waterAir;
        //加热水

        public String getEcoModel() {
            // Returns the raw code as a String. Checking it therefore needs string comparison,
            // such as equals("1"), not numeric comparison.
            return ecoModel;
        }

        public String getHeatAir() {
            return heatAir;
        }

        public String getHighTemp() {
            return highTemp;
        }

        public String getHolidayModel() {
            return holidayModel;
        }

        public String getLowTemp() {
            return lowTemp;
        }

        public String getMasterModel() {
            return masterModel;
        }

        public String getOutdoorAir() {
            return outdoorAir;
        }

        public String getScheduleBeginTime() {
            return scheduleBeginTime;
        }

        public String getScheduleEndTime() {
            return scheduleEndTime;
        }

        public String getSlaveModel() {
            return slaveModel;
        }

        public String getSn() {
            return sn;
        }

        /**
         * state and status are two distinct fields returned independently, so callers must pick
         * the one they mean.
         */
        public String getState() {
            return state;
        }

        public String getStatus() {
            return status;
        }

        public String getWaterAir() {
            return waterAir;
        }

        /**
         * The boolean getters use the is prefix while the string getters use get, so a bean-style
         * reader sees disinfect, holidayAwayModel and holidayHomeModel as the property names.
         */
        public boolean isDisinfect() {
            return disinfect;
        }

        public boolean isHolidayAwayModel() {
            return holidayAwayModel;
        }

        public boolean isHolidayHomeModel() {
            return holidayHomeModel;
        }

        public void setDisinfect(boolean disinfect) {
            this.disinfect = disinfect;
        }

        public void setEcoModel(String ecoModel) {
            this.ecoModel = ecoModel;
        }

        public void setHeatAir(String heatAir) {
            this.heatAir = heatAir;
        }

        public void setHighTemp(String highTemp) {
            this.highTemp = highTemp;
        }

        public void setHolidayAwayModel(boolean holidayAwayModel) {
            this.holidayAwayModel = holidayAwayModel;
        }

        public void setHolidayHomeModel(boolean holidayHomeModel) {
            this.holidayHomeModel = holidayHomeModel;
        }

        public void setHolidayModel(String holidayModel) {
            this.holidayModel = holidayModel;
        }

        public void setLowTemp(String lowTemp) {
            this.lowTemp = lowTemp;
        }

        public void setMasterModel(String masterModel) {
            this.masterModel = masterModel;
        }

        public void setOutdoorAir(String outdoorAir) {
            this.outdoorAir = outdoorAir;
        }

        public void setScheduleBeginTime(String scheduleBeginTime) {
            this.scheduleBeginTime = scheduleBeginTime;
        }

        public void setScheduleEndTime(String scheduleEndTime) {
            this.scheduleEndTime = scheduleEndTime;
        }

        public void setSlaveModel(String slaveModel) {
            this.slaveModel = slaveModel;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setWaterAir(String waterAir) {
            this.waterAir = waterAir;
        }
    }
}
