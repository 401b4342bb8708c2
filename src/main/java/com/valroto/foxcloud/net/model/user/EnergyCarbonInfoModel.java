/*
 * Serializable bundle of a generation Value, a current carbon Value and a list of CarbonObtain
 * entries. Everything is supplied through constructors and then only read, since neither class has
 * setters. Each CarbonObtain records an amount and unit as strings, gift and expiry flags, and
 * three string identifiers.
 */
package com.valroto.foxcloud.net.model.user;

import com.valroto.foxcloud.net.model.Value;

import java.io.Serializable;
import java.util.ArrayList;

public class EnergyCarbonInfoModel implements Serializable {
    private Value generation;
    private ArrayList<CarbonObtain> carbonObtain;
    private Value carbonCurrent;

    /**
     * Stores the given references without copying or null checks, so later changes to the caller's
     * list show up through getCarbonObtain.
     */
    public EnergyCarbonInfoModel(Value generation, ArrayList<CarbonObtain> carbonObtain, Value carbonCurrent) {
        this.generation = generation;
        this.carbonObtain = carbonObtain;
        this.carbonCurrent = carbonCurrent;
    }

    public Value getCarbonCurrent() {
        return carbonCurrent;
    }

    public ArrayList<CarbonObtain> getCarbonObtain() {
        return carbonObtain;
    }

    public Value getGeneration() {
        return generation;
    }

    /**
     * Kept Serializable because instances travel inside the outer object's carbonObtain list.
     */
    public static class CarbonObtain implements Serializable {
        private String value;
        private String unit;
        private boolean giftsFlag;
        private boolean expireFlag;
        private String plantID;
        private String tid;
        private String energyProductionID;

        /**
         * Parameter order differs from field order: energyProductionID comes before tid here.
         * Swapping those last two string arguments compiles without error but puts each value in
         * the other field.
         */
        public CarbonObtain(String value, String unit, boolean giftsFlag, boolean expireFlag, String plantID,
                            String energyProductionID, String tid) {
            this.value = value;
            this.unit = unit;
            this.giftsFlag = giftsFlag;
            this.expireFlag = expireFlag;
            this.plantID = plantID;
            this.energyProductionID = energyProductionID;
            this.tid = tid;
        }

        public boolean isExpireFlag() {
            return expireFlag;
        }

        public boolean isGiftsFlag() {
            return giftsFlag;
        }

        public String getEnergyProductionID() {
            return energyProductionID;
        }

        public String getPlantID() {
            return plantID;
        }

        public String getTid() {
            return tid;
        }

        public String getUnit() {
            return unit;
        }

        public String getValue() {
            return value;
        }
    }
}
