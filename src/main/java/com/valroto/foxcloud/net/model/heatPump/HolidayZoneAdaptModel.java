/*
 * Holds holiday settings in two parts. home has start and end days and a list of zones. away has
 * start and end days, a disinfect flag, and one dhw record and one heating record. Each zone has a
 * name, an id, an enable flag and a list of times entries. Each times entry holds a mode, an
 * enable flag, a temperature, begin and end times, an int code and a display flag. All nested
 * types are non-static inner classes, so code creating them needs an outer instance, as in
 * outer.new zones().
 */
package com.valroto.foxcloud.net.model.heatPump;

import java.util.List;

public class HolidayZoneAdaptModel {

    /**
     * home and away are independent objects, and either stays null if it is never set. Nothing
     * here keeps their day ranges from overlapping.
     */
    private home home;

    private away away;

    public away getAway() {
        return away;
    }

    public home getHome() {
        return home;
    }

    public void setAway(away away) {
        this.away = away;
    }

    public void setHome(home home) {
        this.home = home;
    }


    public class home {

        /**
         * Days are plain strings, and nothing here parses them or checks that startDay comes
         * before endDay.
         */
        private String startDay;
        // 开始时间

        private String endDay;
        // 结束时间

        private List<zones> zones ;
        // 区域

        public String getEndDay() {
            return endDay;
        }

        public String getStartDay() {
            return startDay;
        }

        public List<zones> getZones() {
            return zones;
        }

        public void setEndDay(String endDay) {
            this.endDay = endDay;
        }

        public void setStartDay(String startDay) {
            this.startDay = startDay;
        }

        public void setZones(List<zones> zones) {
            this.zones = zones;
        }
    }

    public class away {

        private String startDay;
        // 开始时间

        private String endDay;
        // 结束时间

        private dhw dhw;
        // 热水

        private boolean disinfectFlag;
        // 消毒标识

        private heating heating;
        // 取暖

        public dhw getDhw() {
            return dhw;
        }

        public String getEndDay() {
            return endDay;
        }

        public heating getHeating() {
            return heating;
        }

        public String getStartDay() {
            return startDay;
        }

        /**
         * disinfectFlag is a primitive boolean that belongs to away only; home has no such flag.
         */
        public boolean isDisinfectFlag() {
            return disinfectFlag;
        }

        public void setDhw(dhw dhw) {
            this.dhw = dhw;
        }

        public void setDisinfectFlag(boolean disinfectFlag) {
            this.disinfectFlag = disinfectFlag;
        }

        public void setEndDay(String endDay) {
            this.endDay = endDay;
        }

        public void setHeating(heating heating) {
            this.heating = heating;
        }

        public void setStartDay(String startDay) {
            this.startDay = startDay;
        }
    }


    /**
     * The class name is plural, but each instance describes one zone. The home record holds a List
     * of them.
     */
    public class zones {

        private String zoneName;
        // 名字

        private String zoneId;
        // id

        private boolean zoneEnable;
        // key

        private List<times> times ;
        // 时间

        public List<times> getTimes() {
            return times;
        }

        public String getZoneId() {
            return zoneId;
        }

        public String getZoneName() {
            return zoneName;
        }

        public boolean isZoneEnable() {
            return zoneEnable;
        }

        public void setTimes(List<times> times) {
            this.times = times;
        }

        public void setZoneEnable(boolean zoneEnable) {
            this.zoneEnable = zoneEnable;
        }

        public void setZoneId(String zoneId) {
            this.zoneId = zoneId;
        }

        public void setZoneName(String zoneName) {
            this.zoneName = zoneName;
        }
    }

    /**
     * Has the same seven fields as ScheduleDailyAdaptModel but no constructor, so its fields start
     * as null, false or 0 and are filled through setters. The two types are unrelated, so
     * converting between them means copying each field.
     */
    public class times {

        private String model;
        // 模式

        private boolean timeEnable;
        // 时间

        private String temp;
        // 温度

        private String beginTime;
        //起始时间

        private String endTime;
        // 到期时间

        private int code;
        // key

        private boolean display;
        // 展示key

        public String getBeginTime() {
            return beginTime;
        }

        /**
         * code is a primitive int, so an entry whose code was never set reads as 0.
         */
        public int getCode() {
            return code;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getModel() {
            return model;
        }

        public String getTemp() {
            return temp;
        }

        public boolean isDisplay() {
            return display;
        }

        public boolean isTimeEnable() {
            return timeEnable;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setDisplay(boolean display) {
            this.display = display;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setTemp(String temp) {
            this.temp = temp;
        }

        public void setTimeEnable(boolean timeEnable) {
            this.timeEnable = timeEnable;
        }
    }

    /**
     * heating and dhw have the same two fields but are separate types, so one cannot be assigned
     * where the other is expected.
     */
    public class heating {

        private boolean enable;
        //是否开启
        private String temp;
        // 温度

        public String getTemp() {
            return temp;
        }

        /**
         * enable defaults to false, so a record with only temp set reads as switched off.
         */
        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public void setTemp(String temp) {
            this.temp = temp;
        }
    }

    public class dhw {

        private boolean enable;
        //是否开启
        private String temp;
        // 温度

        public String getTemp() {
            return temp;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public void setTemp(String temp) {
            this.temp = temp;
        }
    }
}
