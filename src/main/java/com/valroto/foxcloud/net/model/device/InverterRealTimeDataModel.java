/*
 * Models one real-time inverter snapshot as a read-only tree. The outer object groups battery,
 * data logger, EPS, grid, load, nominal and PV sections, and each section is a static nested class
 * reached through a getter. Nothing in this file assigns the fields except the Unit constructor,
 * so a snapshot is filled from outside, for example by reflection. A missing section reads as
 * null, a missing flag as false and a missing int as 0. Measured quantities are Value objects,
 * except in Unit, which carries power, volt, current and freq as plain strings.
 */
package com.valroto.foxcloud.net.model.device;

import com.valroto.foxcloud.net.model.Value;

import java.util.List;

public class InverterRealTimeDataModel {
    /**
     * Holds one Battery per element, so several battery entries can appear in a single snapshot.
     * The list is null, not empty, when nothing fills it, so callers must check it before
     * iterating.
     */
    private List<Battery> battery;
    /**
     * Spelled all lowercase, unlike its getter getDataLogger. Any mapping that matches by field
     * name looks for this exact spelling, so renaming the field changes what gets filled.
     */
    private DataLogger datalogger;
    private EPS epsInfo;
    private GridInfo gridInfo;
    private GridOperatingData gridOperatingData;
    /**
     * Kept as the raw string; this class does no parsing or time zone handling.
     */
    private String lastUpdateDate;
    private Load load;
    private Nominal nominalData;
    /**
     * pvInfo and pvMicroInfo share the PVInfo type, so the same reading code serves both; only the
     * holding field differs.
     */
    private PVInfo pvInfo;
    private PVInfo pvMicroInfo;


    public List<Battery> getBattery() {
        return battery;
    }

    public DataLogger getDataLogger() {
        return datalogger;
    }

    public EPS getEpsInfo() {
        return epsInfo;
    }

    public GridInfo getGridInfo() {
        return gridInfo;
    }

    public GridOperatingData getGridOperatingData() {
        return gridOperatingData;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public Load getLoad() {
        return load;
    }

    public Nominal getNominalData() {
        return nominalData;
    }

    public PVInfo getPvInfo() {
        return pvInfo;
    }

    public PVInfo getPvMicroInfo() {
        return pvMicroInfo;
    }

    /**
     * Holds four EPS readings as Value objects, each null until filled.
     */
    public static class EPS {
        private Value current;
        private Value freq;
        private Value power;
        private Value volt;

        public Value getCurrent() {
            return current;
        }

        public Value getFreq() {
            return freq;
        }

        public Value getPower() {
            return power;
        }

        public Value getVolt() {
            return volt;
        }
    }

    /**
     * Signal and status are raw integer codes whose meaning is not defined here. An absent value
     * reads as 0, which callers cannot tell apart from a real 0.
     */
    public static class DataLogger {
        private int signal;
        private int status;
        private String version;


        public int getSignal() {
            return signal;
        }

        public int getStatus() {
            return status;
        }

        public String getVersion() {
            return version;
        }
    }

    /**
     * Holds only a temperature reading and a display flag; display is false when not supplied.
     */
    public static class Nominal {
        private Value temperature;
        private boolean display;

        public Value getTemperature() {
            return temperature;
        }

        public boolean isDisplay() {
            return display;
        }
    }

    /**
     * Holds per-battery figures as Value objects, plus an integer status and a display flag. Here
     * soc and soh are Value, whereas InverterRealTimeDataModel2.Battery holds them as plain ints.
     */
    public static class Battery {
        private Value capacity;
        private Value chargingPower;
        private Value dailyChargingEnergy;
        private Value dailyDischargingEnergy;
        private Value dischargingPower;
        private Value maxChargeCurrent;
        private Value maxDischargeCurrent;
        private Value soc;
        private Value soh;
        private int status;
        private Value temperature;
        private boolean display;

        public Value getCapacity() {
            return capacity;
        }

        public Value getChargingPower() {
            return chargingPower;
        }

        public Value getDailyChargingEnergy() {
            return dailyChargingEnergy;
        }

        public Value getDailyDischargingEnergy() {
            return dailyDischargingEnergy;
        }

        public Value getDischargingPower() {
            return dischargingPower;
        }

        public Value getMaxChargeCurrent() {
            return maxChargeCurrent;
        }

        public Value getMaxDischargeCurrent() {
            return maxDischargeCurrent;
        }

        public Value getSoc() {
            return soc;
        }

        public Value getSoh() {
            return soh;
        }

        public int getStatus() {
            return status;
        }

        public Value getTemperature() {
            return temperature;
        }

        public boolean isDisplay() {
            return display;
        }
    }


    /**
     * Holds load readings split into EPS-side and grid-side power, plus current, daily and total
     * load figures.
     */
    public static class Load {
        private Value epsPower;
        private Value gridSidePower;
        private Value loadsDaily;
        private Value loadsPower;
        private Value loadsTotal;
        private boolean display;

        public Value getEpsPower() {
            return epsPower;
        }

        public Value getGridSidePower() {
            return gridSidePower;
        }

        public Value getLoadsDaily() {
            return loadsDaily;
        }

        public Value getLoadsPower() {
            return loadsPower;
        }

        public Value getLoadsTotal() {
            return loadsTotal;
        }

        public boolean isDisplay() {
            return display;
        }
    }

    /**
     * Feed-in and grid consumption each come as a daily, current-power and total triple. They are
     * followed by an integer status and a display flag.
     */
    public static class GridInfo {
        private Value feedinDaily;
        private Value feedinPower;
        private Value feedinTotal;
        private Value gridConsumptionDaily;
        private Value gridConsumptionPower;
        private Value gridConsumptionTotal;
        private int status;
        private boolean display;

        public Value getFeedinDaily() {
            return feedinDaily;
        }

        public Value getFeedinPower() {
            return feedinPower;
        }

        public Value getFeedinTotal() {
            return feedinTotal;
        }

        public Value getGridConsumptionDaily() {
            return gridConsumptionDaily;
        }

        public Value getGridConsumptionPower() {
            return gridConsumptionPower;
        }

        public Value getGridConsumptionTotal() {
            return gridConsumptionTotal;
        }

        public int getStatus() {
            return status;
        }

        public boolean isDisplay() {
            return display;
        }
    }

    /**
     * Holds a list of Unit rows plus one separate Unit, with display and singlePhase flags.
     * singlePhase is false when absent, so an unfilled object reads as not single-phase.
     */
    public static class GridOperatingData {
        private List<Unit> operatingData;
        private Unit unit;
        private boolean display;
        private boolean singlePhase;


        public List<Unit> getOperatingData() {
            return operatingData;
        }

        public Unit getUnit() {
            return unit;
        }

        public boolean isDisplay() {
            return display;
        }

        public boolean isSinglePhase() {
            return singlePhase;
        }
    }

    /**
     * Has the same list-plus-single-Unit shape as GridOperatingData, but without the singlePhase
     * flag.
     */
    public static class PVInfo {
        private List<Unit> data;
        private Unit unit;
        private boolean display;

        public List<Unit> getData() {
            return data;
        }

        public Unit getUnit() {
            return unit;
        }

        public boolean isDisplay() {
            return display;
        }
    }

    /**
     * Unlike the other sections, holds plain strings rather than Value objects, and has no
     * no-argument constructor.
     */
    public static class Unit {

        private String current;
        private String freq;
        private String power;
        private String volt;

        /**
         * Arguments come in power, volt, current, freq order, not the field declaration order.
         * Since all four are strings, passing them in declaration order compiles and silently
         * swaps readings.
         */
        public Unit(String power, String volt, String current, String freq) {
            this.power = power;
            this.volt = volt;
            this.current = current;
            this.freq = freq;
        }

        public String getCurrent() {
            return current;
        }

        public String getFreq() {
            return freq;
        }

        public String getPower() {
            return power;
        }

        public String getVolt() {
            return volt;
        }
    }
}
