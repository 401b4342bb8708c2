/*
 * Holds exported and imported energy, each as an Item of string values sharing one unit, plus a
 * singlePhase flag. Item turns its values into display strings and falls back to "--" when the
 * array does not fit the requested layout.
 */
package com.valroto.foxcloud.net.model.device;

/**
 * 电能
 */
public class RailModuleDeviceEnergyModel {

    private Item energyExport;
    private Item energyImport;
    private boolean singlePhase;

    public Item getEnergyExport() {
        return energyExport;
    }

    public Item getEnergyImport() {
        return energyImport;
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
         * Returns the lone value joined to the unit when data has exactly one element: {"12.5"}
         * with unit "kWh" gives "12.5kWh". A null array or any other length, including a
         * four-element array, gives "--".
         */
        public String getSingleValue() {
            if (data != null && data.length == 1) {
                return data[0] + unit;
            } else {
                return "--";
            }
        }

        /**
         * The multi-value layout is exactly four elements: index 0 is the total and indices 1 to 3
         * are R, S and T. For example, {"30","10","12","8"} with "kWh" gives "30kWh" here and
         * "12kWh" from getThreeSValue. Any other length gives "--".
         */
        public String getThreeTotalValue() {
            if (data != null && data.length == 4) {
                return data[0] + unit;
            } else {
                return "--";
            }
        }

        public String getThreeRValue() {
            if (data != null && data.length == 4) {
                return data[1] + unit;
            } else {
                return "--";
            }
        }

        public String getThreeSValue() {
            if (data != null && data.length == 4) {
                return data[2] + unit;
            } else {
                return "--";
            }
        }

        public String getThreeTValue() {
            if (data != null && data.length == 4) {
                return data[3] + unit;
            } else {
                return "--";
            }
        }

    }

}
