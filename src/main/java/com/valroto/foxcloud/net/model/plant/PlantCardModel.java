/*
 * Holds a plant card summary wrapped in a data field: battery, load and PV figures, plant name,
 * status and type. Three of those figures are each paired with an ImageUrl record. The outer class
 * and both nested classes have getters only, so a missing Data or ImageUrl reads as null and the
 * int codes read as 0.
 */
package com.valroto.foxcloud.net.model.plant;

import com.valroto.foxcloud.net.model.Value;

public class PlantCardModel
{
    private Data data;

    public Data getData()
    {
        return data;
    }

    /**
     * Holds three strings named data, encode and image; they are stored as given and nothing here
     * interprets them.
     */
    public static class ImageUrl
    {
        private String data;
        private String encode;
        private String image;

        public String getData()
        {
            return data;
        }

        public String getEncode()
        {
            return encode;
        }

        public String getImage()
        {
            return image;
        }
    }

    public static class Data
    {
        private String batterySoc;
        private ImageUrl batterySocUrl;
        /**
         * chargeStatus is an int code and charging is a separate string. Neither is derived from
         * the other here, so they can disagree.
         */
        private int chargeStatus;
        private String charging;
        private Value loadConsumed;
        private Value loadPower;
        private ImageUrl loadPowerUrl;
        private String plantName;
        private int plantStatus;
        private int plantType;
        private Value pvPower;
        private ImageUrl pvPowerUrl;
        private Value todayYield;

        public String getBatterySoc()
        {
            return batterySoc;
        }

        public ImageUrl getBatterySocUrl()
        {
            return batterySocUrl;
        }

        public int getChargeStatus()
        {
            return chargeStatus;
        }

        public String getCharging()
        {
            return charging;
        }

        public Value getLoadConsumed()
        {
            return loadConsumed;
        }

        public Value getLoadPower()
        {
            return loadPower;
        }

        public ImageUrl getLoadPowerUrl()
        {
            return loadPowerUrl;
        }

        public String getPlantName()
        {
            return plantName;
        }

        public int getPlantStatus()
        {
            return plantStatus;
        }

        public int getPlantType()
        {
            return plantType;
        }

        public Value getPvPower()
        {
            return pvPower;
        }

        public ImageUrl getPvPowerUrl()
        {
            return pvPowerUrl;
        }

        public Value getTodayYield()
        {
            return todayYield;
        }
    }
}
