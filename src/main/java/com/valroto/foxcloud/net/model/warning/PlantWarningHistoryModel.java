/*
 * Holds one page of a plant's warning history: entries, page number and total, exposed through
 * getters only. Each nested entry groups warnings under an id, with a count, device type, serial
 * number, time string and url, rather than carrying the warning text itself.
 */
package com.valroto.foxcloud.net.model.warning;

import java.util.List;

public class PlantWarningHistoryModel {

    private List<WarningHistory> data;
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

        private int count;
        private int deviceType;
        private String id;
        private String sn;
        private String time;
        private String url;

        public int getCount() {
            return count;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public String getId() {
            return id;
        }

        public String getSn() {
            return sn;
        }

        public String getTime() {
            return time;
        }

        public String getUrl() {
            return url;
        }
    }
}
