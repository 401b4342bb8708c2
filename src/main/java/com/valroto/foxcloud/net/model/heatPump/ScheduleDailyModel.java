/*
 * Holds a daily schedule as three nested levels: the outer object wraps one daily value, which
 * holds a list of zones, and each zone holds a list of times entries. Each class only stores and
 * returns its fields, with no checks, copies or conversions, so the list given to a setter is the
 * same list its getter returns. Times, temperature and mode stay strings, and any parsing is left
 * to callers.
 */
package com.valroto.foxcloud.net.model.heatPump;

import java.util.List;

public class ScheduleDailyModel {

    private daily daily;

    public daily getDaily() {
        return daily;
    }

    public void setDaily(daily daily) {
        this.daily = daily;
    }

    /**
     * This is a non-static inner class, so code that builds one directly needs an outer instance,
     * as in model.new daily().
     */
    public class daily {

        private List<zones> zones;

        public List<zones> getZones() {
            return zones;
        }

        public void setZones(List<zones> zones) {
            this.zones = zones;
        }
    }

    /**
     * One zone of the daily schedule; zoneEnable defaults to false and times stays null until it
     * is set.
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
     * One time slot; beginTime, endTime and temp are kept as unparsed strings, and code defaults
     * to 0 when it is not set.
     */
    public class times {

        private boolean timeEnable;
        private String beginTime;
        private int code;
        private boolean display;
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
