/*
 * Holds a plant's production and consumption breakdown, plus flags for showing the block and for
 * whether a battery is on. Production splits solar output into self-consumption and grid export.
 * Consumption splits use into the consumed total, a self-sufficiency part with its own ratio, and
 * grid import. Each side also carries one ratio string. Every figure is a generation string plus a
 * unit, and none of them is parsed or checked.
 */
package com.valroto.foxcloud.net.model.plant;

import java.io.Serializable;

public class PlantEnergyInfoModel implements Serializable {
    private boolean display;
    private Production production;//生产
    private Consumption consumption;//消耗
    private boolean batteryEnable;//电池是否开启

    public PlantEnergyInfoModel(boolean display, Production production, Consumption consumption, boolean batteryEnable) {
        this.display = display;
        this.production = production;
        this.consumption = consumption;
        this.batteryEnable = batteryEnable;
    }

    public Consumption getConsumption() {
        return consumption;
    }

    public Production getProduction() {
        return production;
    }

    public boolean isBatteryEnable() {
        return batteryEnable;
    }

    public boolean isDisplay() {
        return display;
    }

    /**
     * Like Solar but with an extra ratio string; Consumption uses it for its selfSufficiency
     * field.
     */
    public static class SelfConsumption {
        private String generation;
        private String unit;
        private String ratio;

        public SelfConsumption(String generation, String unit, String ratio) {
            this.generation = generation;
            this.unit = unit;
            this.ratio = ratio;
        }

        public String getGeneration() {
            return generation;
        }

        public String getRatio() {
            return ratio;
        }

        public String getUnit() {
            return unit;
        }

        /**
         * Concatenates without a space, so "8.1" and "kWh" print as "8.1kWh"; the ratio is left
         * out of the text.
         */
        @Override
        public String toString() {
            return generation + unit;
        }
    }

    public static class Solar {
        private String generation;
        private String unit;

        public Solar(String generation, String unit) {
            this.generation = generation;
            this.unit = unit;
        }

        public String getGeneration() {
            return generation;
        }

        public String getUnit() {
            return unit;
        }

        /**
         * Same format as SelfConsumption.toString: "20" and "kWh" give "20kWh", and a null part
         * prints as "null".
         */
        @Override
        public String toString() {
            return generation + unit;
        }
    }

    /**
     * The consumed total and grid import reuse Solar, so they expose their amounts through
     * getGeneration. The ratio is a preformatted string, not a number.
     */
    public static class Consumption {
        private Solar consumption;
        private SelfConsumption selfSufficiency;
        private Solar gridImport;
        private String ratio;

        public Consumption(Solar consumption, SelfConsumption selfSufficiency, Solar gridImport, String ratio) {
            this.consumption = consumption;
            this.selfSufficiency = selfSufficiency;
            this.gridImport = gridImport;
            this.ratio = ratio;
        }

        public Solar getConsumption() {
            return consumption;
        }

        public Solar getGridImport() {
            return gridImport;
        }

        public String getRatio() {
            return ratio;
        }

        public SelfConsumption getSelfSufficiency() {
            return selfSufficiency;
        }
    }

    /**
     * ratio is stored as text and is not computed from the three Solar parts here; callers get
     * exactly what the constructor received.
     */
    public static class Production {
        private Solar solar;
        private Solar selfConsumption;
        private Solar gridExport;
        private String ratio;

        public Production(Solar solar, Solar selfConsumption, Solar gridExport, String ratio) {
            this.solar = solar;
            this.selfConsumption = selfConsumption;
            this.gridExport = gridExport;
            this.ratio = ratio;
        }

        public Solar getGridExport() {
            return gridExport;
        }

        public String getRatio() {
            return ratio;
        }

        public Solar getSelfConsumption() {
            return selfConsumption;
        }

        public Solar getSolar() {
            return solar;
        }
    }
}
