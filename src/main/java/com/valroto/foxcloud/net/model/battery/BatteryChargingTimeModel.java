/*
 * Describes scheduled battery charge periods as a list of Times entries. Each entry pairs a start
 * Time and an end Time with two independent flags, one for charging and one for grid use. Time
 * holds only an hour and a minute as plain ints with no range check. WarmupTime in the warm-up
 * model reuses Time for its own periods.
 */
package com.valroto.foxcloud.net.model.battery;

import java.io.Serializable;
import java.util.List;

public class BatteryChargingTimeModel {

    /**
     * There is no setter for this list, so other code can read it but not replace it through this
     * class; it stays null until filled.
     */
    private List<Times> times;

    public List<Times> getTimes() {
        return times;
    }


    /**
     * Serializable, and its two Time fields are Serializable as well, so a whole period can be
     * serialized.
     */
    public static class Times implements Serializable {
        private boolean chargeEnable;
        private Time endTime;
        private boolean gridEnable;
        private Time startTime;

        public Time getEndTime() {
            return endTime;
        }

        public Time getStartTime() {
            return startTime;
        }

        public boolean isChargeEnable() {
            return chargeEnable;
        }

        public boolean isGridEnable() {
            return gridEnable;
        }

        public void setEndTime(Time endTime) {
            this.endTime = endTime;
        }

        public void setStartTime(Time startTime) {
            this.startTime = startTime;
        }

        public void setGridEnable(boolean gridEnable) {
            this.gridEnable = gridEnable;
        }

        public void setChargeEnable(boolean chargeEnable) {
            this.chargeEnable = chargeEnable;
        }
    }

    public static class Time implements Serializable {
        private int hour;
        private int minute;

        public int getHour() {
            return hour;
        }

        public int getMinute() {
            return minute;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }
    }

}
