/*
 * Serializable, read-only summary of carbon history. It holds a day count and cert as strings,
 * carbon total, generation and plant total as Value objects, and a list of per-plant entries. No
 * setters or constructor exist, so unset fields stay null.
 */
package com.valroto.foxcloud.net.model.user;

import com.valroto.foxcloud.net.model.Value;

import java.io.Serializable;
import java.util.List;

public class EnergyCarbonHistoryModel implements Serializable {
    private String days;
    private String cert;
    private Value carbonTotal;
    private Value generation;
    private Value plantsTotal;
    private List<PlantsInfo> plantsInfo;

    public Value getCarbonTotal() {
        return carbonTotal;
    }

    public String getCert() {
        return cert;
    }

    public String getDays() {
        return days;
    }

    public Value getGeneration() {
        return generation;
    }

    /**
     * Returns the stored list itself, so a caller that changes it alters this object's contents.
     */
    public List<PlantsInfo> getPlantsInfo() {
        return plantsInfo;
    }

    public Value getPlantsTotal() {
        return plantsTotal;
    }

    /**
     * Kept Serializable because its instances sit in the plantsInfo list of a Serializable outer
     * object. Each entry holds a plant ID, a name, an image string and a planted Value.
     */
    public static class PlantsInfo implements Serializable {
        private String plantID;
        private String plantsName;
        private String imgPlanted;
        private Value planted;

        public String getImgPlanted() {
            return imgPlanted;
        }

        public String getPlantID() {
            return plantID;
        }

        public Value getPlanted() {
            return planted;
        }

        public String getPlantsName() {
            return plantsName;
        }
    }
}
