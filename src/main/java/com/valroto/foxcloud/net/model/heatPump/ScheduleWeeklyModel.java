/*
 * Mirrors the daily schedule shape for a weekly schedule: the outer object wraps one weekly value,
 * which holds a list of zones, each with a list of times entries. The only structural difference
 * from the daily form is the extra weekdays string on each times entry. All classes are plain
 * field holders whose getters return exactly what the setters stored, with no validation.
 */
package com.valroto.foxcloud.net.model.heatPump;

import java.util.List;

public class ScheduleWeeklyModel {

    private weekly weekly;

    public weekly getWeekly() {
        return weekly;
    }

    public void setWeekly(weekly weekly) {
        this.weekly = weekly;
    }

    /**
     * This is a non-static inner class, so building one in code needs an enclosing instance, as in
     * model.new weekly().
     */
    public class weekly {

        private List<zones> zones;

        public List<zones> getZones() {
            return zones;
        }

        public void setZones(List<zones> zones) {
            this.zones = zones;
        }
    }

    /**
     * Has the same fields as the daily zone, but it is a distinct type, so a daily zones instance
     * cannot go into this list without its fields being copied.
     */
    public class zones {

        private boolean zoneEnable;
        private String zoneId;
        private String zoneName;
        private List<times> times;

        public boolean isZoneEnable() {
            return zoneEnable;
        }

        public void setZoneEnable(boolean zoneEnable) {
            this.zoneEnable = zoneEnable;
        }

        public String getZoneId() {
            return zoneId;
        }

        public void setZoneId(String zoneId) {
            this.zoneId = zoneId;
        }

        public String getZoneName() {
            return zoneName;
        }

        public void setZoneName(String zoneName) {
            this.zoneName = zoneName;
        }

        public List<times> getTimes() {
            return times;
        }

        public void setTimes(List<times> times) {
            this.times = times;
        }
    }

    /**
     * One weekly time slot; weekdays is held as a single string, and this class neither splits nor
     * checks it, so which days it covers is left to whoever reads it.
     */
    public class times {

        private boolean timeEnable;
        private String beginTime;
        private int code;
        private boolean display;
        private String weekdays;
        private String endTime;
        private String model;
        private String temp;

        public boolean isTimeEnable() {
            return timeEnable;
        }

        public void setTimeEnable(boolean timeEnable) {
            this.timeEnable = timeEnable;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public boolean isDisplay() {
            return display;
        }

        public void setDisplay(boolean display) {
            this.display = display;
        }

        public String getWeekdays() {
            return weekdays;
        }

        public void setWeekdays(String weekdays) {
            this.weekdays = weekdays;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getTemp() {
            return temp;
        }

        public void setTemp(String temp) {
            this.temp = temp;
        }
    }
}
