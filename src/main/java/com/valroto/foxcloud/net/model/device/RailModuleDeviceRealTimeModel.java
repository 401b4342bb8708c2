/*
 * Holds real-time readings: active, apparent and reactive power, current, power factor and
 * voltage. Each is an Item of string values sharing one unit, while frequency is a single Value
 * and singlePhase is a flag.
 */
package com.valroto.foxcloud.net.model.device;

import com.valroto.foxcloud.net.model.Value;

/**
 * 实时数据
 */
public class RailModuleDeviceRealTimeModel {

    private Item activePower;
    private Item apparentPower;
    private Item current;
    private Value freq;
    private Item powerFactor;
    private Item reactivePower;
    private boolean singlePhase;
    private Item volt;

    public Item getActivePower() {
        return activePower;
    }

    public Item getApparentPower() {
        return apparentPower;
    }

    public Item getCurrent() {
        return current;
    }

    public Value getFreq() {
        return freq;
    }

    public Item getPowerFactor() {
        return powerFactor;
    }

    public Item getReactivePower() {
        return reactivePower;
    }

    public Item getVolt() {
        return volt;
    }

    public boolean isSinglePhase() {
        return singlePhase;
    }

    public static class Item {
        private String[] data;
        private String unit;

        public String[] getData() {
            return data;
        }

        public String getUnit() {
            return unit;
        }

        /**
         * Follows the same one-element rule as the energy model's Item: {"230.1"} with unit "V"
         * gives "230.1V", and anything else gives "--".
         */
        public String getSingleValue() {
            if (data != null && data.length == 1) {
                return data[0] + unit;
            } else {
                return "--";
            }
        }

        /**
         * Here the array has exactly three elements with no leading total, so R, S and T read
         * indices 0, 1 and 2. A four-element array, as the energy model's Item expects, gives "--"
         * from all three.
         */
        public String getThreeRValue() {
            if (data != null && data.length == 3) {
                return data[0] + unit;
            } else {
                return "--";
            }
        }

        public String getThreeSValue() {
            if (data != null && data.length == 3) {
                return data[1] + unit;
            } else {
                return "--";
            }
        }

        public String getThreeTValue() {
            if (data != null && data.length == 3) {
                return data[2] + unit;
            } else {
                return "--";
            }
        }

    }

}
