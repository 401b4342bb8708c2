/*
 * Holds a list of search results in which each entry can carry battery, charger, device,
 * microDevice and plant records along with a type string. Each SearchBean implements
 * MultiItemEntity from the com.chad.library adapter library, so a multi-item adapter can ask it
 * for a view type to choose a layout. Apart from setItemType, none of these classes has setters or
 * constructors that take values; they expose getters only.
 */
package com.valroto.foxcloud.net.model.plant;

import com.valroto.foxcloud.net.model.Value;

import java.util.List;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class OverviewSearchListModel {
    /**
     * Null until filled. getData returns the stored list itself rather than a copy.
     */
    private List<SearchBean> data;

    public List<SearchBean> getData() {
        return data;
    }


    /**
     * Nothing here ties the type string to which record references are set, so readers should
     * null-check the record they use rather than rely on type alone.
     */
    public static class SearchBean implements MultiItemEntity {
        private BatteryBean battery;
        private ChargerBean charger;
        private DeviceBean device;
        /**
         * Reuses DeviceBean, so a micro device carries exactly the same fields as device.
         */
        private DeviceBean microDevice;
        private PlantBean plant;
        private String type;
        /**
         * Starts at 1 for every new entry. getItemType returns this value, so a multi-item adapter
         * sees 1 unless setItemType has changed it.
         */
        private int itemType =1;

        @Override
        public int getItemType() {
            return itemType;
        }

        public BatteryBean getBattery() {
            return battery;
        }

        public ChargerBean getCharger() {
            return charger;
        }

        public DeviceBean getDevice() {
            return device;
        }

        public DeviceBean getMicroDevice() {
            return microDevice;
        }

        public PlantBean getPlant() {
            return plant;
        }

        public String getType() {
            return type;
        }

        /**
         * Replaces the view type this entry reports; the value is not checked against any set of
         * known types.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }

    /**
     * In the battery record, soc is a string rather than a number, state is a primitive int that
     * reads as 0 when absent, and operatingPower is null when absent.
     */
    public static class BatteryBean {
        private String id;
        private String img;
        private String model;
        private Value operatingPower;
        private String sn;
        private String soc;
        private int state;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getModel() {
            return model;
        }

        public Value getOperatingPower() {
            return operatingPower;
        }

        public String getSn() {
            return sn;
        }

        public String getSoc() {
            return soc;
        }

        public int getState() {
            return state;
        }

    }

    /**
     * Charger record with its own operatingPower, sn, state code and a time kept as a string.
     */
    public static class ChargerBean {
        private Value operatingPower;
        private String sn;
        private int state;
        private String time;

        public Value getOperatingPower() {
            return operatingPower;
        }

        public String getSn() {
            return sn;
        }

        public int getState() {
            return state;
        }

        public String getTime() {
            return time;
        }

    }

    /**
     * Shared by device and microDevice. yieldToday, yieldTotal and operatingPower are Value
     * objects, while id, img, model and sn are strings.
     */
    public static class DeviceBean {
        private String id;
        private String img;
        private String model;
        private Value operatingPower;
        private String sn;
        private int state;
        private Value yieldToday;
        private Value yieldTotal;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getModel() {
            return model;
        }

        public Value getOperatingPower() {
            return operatingPower;
        }

        public String getSn() {
            return sn;
        }

        public int getState() {
            return state;
        }

        public Value getYieldToday() {
            return yieldToday;
        }

        public Value getYieldTotal() {
            return yieldTotal;
        }

    }

    /**
     * lat and lng are strings, so map use needs parsing. status is a primitive int that reads as 0
     * when absent, and the Value fields read as null.
     */
    public static class PlantBean {
        private String createdTime;
        private String img;
        private String lat;
        private String lng;
        private String plantID;
        private String plantName;
        private Value power;
        private Value pvCapacity;
        private int status;
        private Value yieldToday;
        private Value yieldTotal;

        public String getCreatedTime() {
            return createdTime;
        }

        public String getImg() {
            return img;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getPlantID() {
            return plantID;
        }

        public String getPlantName() {
            return plantName;
        }

        public Value getPower() {
            return power;
        }

        public Value getPvCapacity() {
            return pvCapacity;
        }

        public int getStatus() {
            return status;
        }

        public Value getYieldToday() {
            return yieldToday;
        }

        public Value getYieldTotal() {
            return yieldTotal;
        }

    }
}
