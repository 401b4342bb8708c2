/*
 * Serializable list of plant entries. Each Plants carries an ID, a name, an image, a description,
 * a planted Value, an enabled flag and an ExchangeInfo. Fields come in with no constructor and are
 * mostly read-only; only plantedEnable and ExchangeInfo's needed and current can be changed
 * afterwards.
 */
package com.valroto.foxcloud.net.model.user;

import com.valroto.foxcloud.net.model.Value;

import java.io.Serializable;
import java.util.ArrayList;

public class EnergyPlantsModel implements Serializable {
    private ArrayList<Plants> plants;


    public ArrayList<Plants> getPlants() {
        return plants;
    }

    /**
     * Amount and unit are read-only here, while needed and current also have setters so they can
     * be updated in place.
     */
    public static class ExchangeInfo implements Serializable {
        private String value;
        private String unit;
        private String needed;
        private String current;

        public String getCurrent() {
            return current;
        }

        public String getNeeded() {
            return needed;
        }

        public String getUnit() {
            return unit;
        }

        public String getValue() {
            return value;
        }

        /**
         * Writes straight into the object that Plants.getExchangeInfo returned, so every holder of
         * that reference sees the new value.
         */
        public void setCurrent(String current) {
            this.current = current;
        }

        public void setNeeded(String needed) {
            this.needed = needed;
        }
    }

    /**
     * Kept Serializable because it sits in the outer plants list and holds an ExchangeInfo that
     * must serialize with it.
     */
    public static class Plants implements Serializable {
        private String plantsID;
        private String plantsName;
        private boolean plantedEnable;
        private ExchangeInfo exchangeInfo;
        private Value planted;
        private String img;
        private String desc;


        public String getDesc() {
            return desc;
        }

        public ExchangeInfo getExchangeInfo() {
            return exchangeInfo;
        }

        public String getImg() {
            return img;
        }

        public Value getPlanted() {
            return planted;
        }

        public String getPlantsID() {
            return plantsID;
        }

        public String getPlantsName() {
            return plantsName;
        }

        public boolean isPlantedEnable() {
            return plantedEnable;
        }

        /**
         * The only setter in Plants, letting the enabled flag change without rebuilding the entry.
         */
        public void setPlantedEnable(boolean plantedEnable) {
            this.plantedEnable = plantedEnable;
        }
    }




}
