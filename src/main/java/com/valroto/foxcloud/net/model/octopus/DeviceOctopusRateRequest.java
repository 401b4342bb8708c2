/*
 * Request body for one device ID and a start day: the caller fills a from through its three
 * setters, then hands it to the constructor; nothing here reads the fields back or checks them.
 */
package com.valroto.foxcloud.net.model.octopus;

/**
 * Asks for a device's Octopus Agile rates from a day on.
 */
public class DeviceOctopusRateRequest {
    private String deviceID;
    private from from;

    public DeviceOctopusRateRequest(String deviceID, from from) {
        this.deviceID = deviceID;
        this.from = from;
    }

    public static class from {
        private int year;
        private int month;
        private int day;

        public void setYear(int year) {
            this.year = year;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public void setDay(int day) {
            this.day = day;
        }
    }
}
