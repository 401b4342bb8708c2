/*
 * Describes battery warm-up settings and state: ambient and cell temperatures, start and end
 * temperature ranges, support, enable and tip flags, an int state, and a list of WarmupTime
 * periods. WarmupTime uses BatteryChargingTimeModel.Time for its start and end, so both schedules
 * share one hour-and-minute shape. Only the enable flag, the times list, a range's value, and a
 * period's enable flag and bounds have setters. Everything else can only be read.
 */
package com.valroto.foxcloud.net.model.battery;

import com.valroto.foxcloud.net.model.Value;

import java.io.Serializable;
import java.util.List;

public class BatteryWarmupModel {


    private Value ambientTemperature;
    private Value cellTemperature;
    private boolean enable;
    private TemperatureRange endTemperature;
    private TemperatureRange startTemperature;
    /**
     * A plain int with no mapping to named states in this code; it is 0 until filled.
     */
    private int state;
    private boolean support;
    private boolean tipFlag;
    private List<WarmupTime> times;

    public Value getAmbientTemperature() {
        return ambientTemperature;
    }

    public Value getCellTemperature() {
        return cellTemperature;
    }

    public TemperatureRange getEndTemperature() {
        return endTemperature;
    }

    public TemperatureRange getStartTemperature() {
        return startTemperature;
    }

    public int getState() {
        return state;
    }

    public List<WarmupTime> getTimes() {
        return times;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isSupport() {
        return support;
    }

    public boolean isTipFlag() {
        return tipFlag;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setTimes(List<WarmupTime> times) {
        this.times = times;
    }

    /**
     * All four members are Strings, so callers must parse the bounds and the current value before
     * comparing them. Only value can be changed here.
     */
    public static class TemperatureRange {

        private String maxRange;
        private String minRange;
        private String unit;
        private String value;

        public String getMaxRange() {
            return maxRange;
        }

        public String getMinRange() {
            return minRange;
        }

        public String getUnit() {
            return unit;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Serializable, and its Time fields are Serializable too, so a whole period can be serialized.
     * The code field has no setter, so only the enable flag and the bounds can be edited.
     */
    public static class WarmupTime implements Serializable {
        private int code;
        private boolean enable;
        private BatteryChargingTimeModel.Time endTime;
        private BatteryChargingTimeModel.Time startTime;

        public int getCode() {
            return code;
        }

        public BatteryChargingTimeModel.Time getEndTime() {
            return endTime;
        }

        public BatteryChargingTimeModel.Time getStartTime() {
            return startTime;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public void setEndTime(BatteryChargingTimeModel.Time endTime) {
            this.endTime = endTime;
        }

        public void setStartTime(BatteryChargingTimeModel.Time startTime) {
            this.startTime = startTime;
        }
    }

}
