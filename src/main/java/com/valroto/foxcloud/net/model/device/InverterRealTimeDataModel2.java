/*
 * Models an inverter real-time snapshot in a nested layout: a timezone, an update time, a Version
 * block of four strings, and a Data block. Data splits readings into backup, battery, grid, load
 * and PV sections. Version and Data are inner classes, so Java code can only create them through
 * an existing InverterRealTimeDataModel2 instance. The five section classes are static nested and
 * stand alone. No code here assigns any field, so absent parts read as null, false or 0.
 */
package com.valroto.foxcloud.net.model.device;

import com.valroto.foxcloud.net.model.Value;

import java.util.ArrayList;
import java.util.HashMap;

public class InverterRealTimeDataModel2 {

    private Data data;
    /**
     * timezone and updateTime are both kept as raw strings, with no parsing in this class.
     */
    private String timezone;
    private String updateTime;
    private Version version;

    public Data getData() {
        return data;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public Version getVersion() {
        return version;
    }

    /**
     * Not static, so each instance holds a hidden reference to its enclosing model, unlike the
     * static section classes below.
     */
    public class Version {
        private String afci;

        private String manager;

        private String master;

        private String slave;

        public String getAfci() {
            return afci;
        }

        public String getManager() {
            return manager;
        }

        public String getMaster() {
            return master;
        }

        public String getSlave() {
            return slave;
        }
    }

    /**
     * Serves as the single entry point to the five sections. Every getter may return null, so a
     * caller walking getData().getGrid() needs a null check at each step.
     */
    public class Data {
        private Backup backup;
        private Battery battery;
        private Grid grid;
        private Load load;
        private PV pv;

        public Backup getBackup() {
            return backup;
        }

        public Battery getBattery() {
            return battery;
        }

        public Grid getGrid() {
            return grid;
        }

        public Load getLoad() {
            return load;
        }

        public PV getPv() {
            return pv;
        }
    }

    /**
     * Holds PV current, power and voltage as Value objects, plus a display flag and per-entry
     * details.
     */
    public static class PV {
        private Value pvCurrent;
        private Value pvPower;
        private Value pvVolt;
        private boolean display;
        /**
         * Holds one HashMap per detail entry, keyed by strings this class does not define. The
         * concrete ArrayList and HashMap types appear in the getter signature, so other List or
         * Map implementations cannot be returned from it.
         */
        private ArrayList<HashMap<String, Value>> details;

        public ArrayList<HashMap<String, Value>> getDetails() {
            return details;
        }

        public Value getPvCurrent() {
            return pvCurrent;
        }

        public Value getPvPower() {
            return pvPower;
        }

        public Value getPvVolt() {
            return pvVolt;
        }

        public boolean isDisplay() {
            return display;
        }


    }

    /**
     * Holds load power split into backup side and grid side, plus the overall loads power.
     */
    public static class Load {
        private Value backupSidePower;
        private Value gridSidePower;
        private Value loadsPower;

        public Value getBackupSidePower() {
            return backupSidePower;
        }

        public Value getGridSidePower() {
            return gridSidePower;
        }

        public Value getLoadsPower() {
            return loadsPower;
        }
    }

    /**
     * Holds three readings each for current, power and voltage, suffixed R, S and T, plus
     * singlePhase and an integer status.
     */
    public static class Grid {
        private Value currentR;
        private Value currentS;
        private Value currentT;
        /**
         * freq is a plain String while every other reading in Grid is a Value, so code that
         * handles Grid readings generically must treat it separately.
         */
        private String freq;
        private Value powerR;
        private Value powerS;
        private Value powerT;
        private boolean singlePhase;
        private int status;
        private Value voltR;
        private Value voltS;
        private Value voltT;

        public Value getCurrentR() {
            return currentR;
        }

        public Value getCurrentS() {
            return currentS;
        }

        public Value getCurrentT() {
            return currentT;
        }

        public String getFreq() {
            return freq;
        }

        public Value getPowerR() {
            return powerR;
        }

        public Value getPowerS() {
            return powerS;
        }

        public Value getPowerT() {
            return powerT;
        }

        public boolean isSinglePhase() {
            return singlePhase;
        }

        public int getStatus() {
            return status;
        }

        public Value getVoltR() {
            return voltR;
        }

        public Value getVoltS() {
            return voltS;
        }

        public Value getVoltT() {
            return voltT;
        }
    }

    /**
     * Holds battery current, power and voltage, plus charging and disCharging, as Value objects.
     */
    public static class Battery {
        private Value batteryCurrent;
        private Value batteryPower;
        private Value batteryVolt;
        private Value charging;
        private Value disCharging;
        private boolean display;
        /**
         * soc and soh are plain ints here, so an absent value reads as 0 rather than null.
         */
        private int soc;
        private int soh;

        public Value getBatteryCurrent() {
            return batteryCurrent;
        }

        public Value getBatteryPower() {
            return batteryPower;
        }

        public Value getBatteryVolt() {
            return batteryVolt;
        }

        public Value getCharging() {
            return charging;
        }

        public Value getDisCharging() {
            return disCharging;
        }

        public boolean isDisplay() {
            return display;
        }

        public int getSoc() {
            return soc;
        }

        public int getSoh() {
            return soh;
        }
    }

    /**
     * Uses the same R, S and T current, power and voltage layout as Grid, but adds a display flag
     * and has no freq or status.
     */
    public static class Backup {
        private boolean display;
        private boolean singlePhase;

        private Value currentR;

        private Value currentS;

        private Value currentT;


        private Value powerR;

        private Value powerS;

        private Value powerT;


        private Value voltR;

        private Value voltS;

        private Value voltT;

        public Value getCurrentR() {
            return currentR;
        }

        public Value getCurrentS() {
            return currentS;
        }

        public Value getCurrentT() {
            return currentT;
        }

        public Value getPowerR() {
            return powerR;
        }

        public Value getPowerS() {
            return powerS;
        }

        public Value getPowerT() {
            return powerT;
        }

        public Value getVoltR() {
            return voltR;
        }

        public Value getVoltS() {
            return voltS;
        }

        public Value getVoltT() {
            return voltT;
        }

        public boolean isDisplay() {
            return display;
        }

        public boolean isSinglePhase() {
            return singlePhase;
        }
    }

}
