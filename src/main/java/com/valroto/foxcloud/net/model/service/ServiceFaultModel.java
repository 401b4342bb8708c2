/*
 * Carries one page of fault records with a page number and a total count. Each record holds a
 * code, content text, device and module serial numbers, a plant name, a time string and a url.
 */
package com.valroto.foxcloud.net.model.service;

import java.util.List;

public class ServiceFaultModel {
    /**
     * Neither this class nor FaultNowModel has a constructor or setters, so every field stays null
     * or 0 unless it is written by reflection.
     */
    private List<FaultNowModel> data;
    private int page;
    private int total;

    public static class FaultNowModel {
        private String code;
        private String content;
        private String deviceSN;
        private String moduleSN;
        private String plantName;
        private String time;
        private String url;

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

        public String getUrl() {
            return url;
        }
    }

    public List<FaultNowModel> getData() {
        return data;
    }

    public int getPage() {
        return page;
    }

    public int getTotal() {
        return total;
    }
}
