/*
 * A two-level reply: categories, each holding a kind name and its devices, so finding one device
 * means walking both lists. Nothing here turns a missing list into an empty one.
 */
package com.valroto.foxcloud.net.model.device;

import java.util.List;

/**
 * A plant's devices grouped by category ("device", "microDevice", "microStorage", "battery",
 * "charger", "gateway", "ems", "module", "heatpump", "hub"), each with its list of devices.
 */
public class DeviceCategoryModel {
    private List<Device> categories;

    public List<Device> getCategories() {
        return categories;
    }

    /**
     * A category entry: its name and the DeviceInfo items under it.
     */
    public static class Device {
        private String category;
        private List<DeviceInfo> info;

        public String getCategory() {
            return category;
        }

        public List<DeviceInfo> getInfo() {
            return info;
        }
    }

    /**
     * One device of a category: its id, serial number and state (0 online).
     */
    public static class DeviceInfo {
        private String id;
        private String sn;
        /**
         * Only 0 is named as online; other values are not told apart here.
         */
        private int state;

        public String getId() {
            return id;
        }

        public String getSn() {
            return sn;
        }

        public int getState() {
            return state;
        }
    }
}
