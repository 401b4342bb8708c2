/*
 * Holds a plant's details: its plantID, a layoutID, a list of DeviceIdentifyModel entries, and an
 * Info record with address, location, agent, currency, price, capacity, image and timezone fields.
 * There are no setters and no constructors taking values, so everything is read through getters.
 * Unset object fields read as null, and the long img reads as 0.
 */
package com.valroto.foxcloud.net.model.plant;

import com.valroto.foxcloud.net.model.device.DeviceIdentifyModel;

import java.util.List;

public class PlantDetailModel {
    /**
     * getDevices returns this list itself, or null when it was never filled.
     */
    private List<DeviceIdentifyModel> devices;
    private Info info;
    private String layoutID;
    private String plantID;

    public List<DeviceIdentifyModel> getDevices() {
        return devices;
    }
    public Info getInfo() {
        return info;
    }

    public String getLayoutID() {
        return layoutID;
    }

    public String getPlantID() {
        return plantID;
    }


    public static class Info {
        private String address;
        private String agentID;
        private String agentName;
        private String city;
        private String countryCode;
        private String countryName;
        private String currency;
        private String gridConnectionTime;
        /**
         * img is a long while imgUrl is a string; they are separate fields and neither is computed
         * from the other.
         */
        private long img;
        private String imgUrl;
        /**
         * lat and lng are strings, so any map or distance use needs parsing by the caller.
         */
        private String lat;
        private String lng;
        private String plantName;
        private String postcode;
        /**
         * price and pvCapacity are strings, so arithmetic needs parsing first, and the caller must
         * handle a null or non-numeric value.
         */
        private String price;
        private String pvCapacity;
        private String timezone;

        public String getAddress() {
            return address;
        }

        public String getAgentID() {
            return agentID;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getCity() {
            return city;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getCountryName() {
            return countryName;
        }

        public String getCurrency() {
            return currency;
        }

        public String getGridConnectionTime() {
            return gridConnectionTime;
        }

        public long getImg() {
            return img;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getPlantName() {
            return plantName;
        }

        public String getPostcode() {
            return postcode;
        }

        public String getPrice() {
            return price;
        }

        public String getPvCapacity() {
            return pvCapacity;
        }

        public String getTimezone() {
            return timezone;
        }

    }
}
