/*
 * Read-only list of devices in one numbered category, each with an id and serial number, plus a
 * display flag; with no setters here, fields keep their defaults (0, null, false) until assigned
 * from outside.
 */
package com.valroto.foxcloud.net.model.device;

import java.util.List;

public class TicketDeviceListModel {
    private int category;
    private List<DeviceInfo> devices;

    private boolean display;

    public int getCategory() {
        return category;
    }

    public List<DeviceInfo> getDevices() {
        return devices;
    }

    public boolean isDisplay() {
        return display;
    }

    public static class DeviceInfo {
        private String id;
        private String sn;

        public String getId() {
            return id;
        }

        public String getSn() {
            return sn;
        }
    }
}
