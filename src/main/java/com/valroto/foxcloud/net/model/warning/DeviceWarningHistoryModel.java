/*
 * Holds one page of a device's warning history: a list of entries plus the page number and total,
 * read through getters only, since the class defines no setters or constructor. Each nested entry
 * carries a warning code, its text, a time, a plant name, and device and module serial numbers,
 * all as strings.
 */
package com.valroto.foxcloud.net.model.warning;

import java.util.List;

public class DeviceWarningHistoryModel {

    private List<WarningHistory> data;
    private String downloadUrl;
    private int page;
    private int total;

    public List<WarningHistory> getData() {
        return data;
    }

    public int getPage() {
        return page;
    }

    public int getTotal() {
        return total;
    }

    public static class WarningHistory {

        private String code;

        private String plantName;

        private String time;

        private String content;

        private String deviceSN;

        private String moduleSN;

        public String getCode() {
            return code;
        }

        public String getContent() {
            return content;
        }

        public String getDeviceSN() {
            return deviceSN;
        }

        public String getModuleSN() {
            return moduleSN;
        }

        public String getPlantName() {
            return plantName;
        }

        public String getTime() {
            return time;
        }
    }
}
