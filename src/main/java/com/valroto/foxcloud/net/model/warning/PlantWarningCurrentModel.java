/*
 * Holds one page of current plant warnings: a list of entries with the page number and total. The
 * outer class has only getters. Each nested entry can be built through its constructor, which
 * takes every field in declaration order, and read back through getters. The time is kept as a
 * string and the device type as an int.
 */
package com.valroto.foxcloud.net.model.warning;

import java.util.List;

public class PlantWarningCurrentModel {

    private List<WarningCurrent> data;
    private int page;
    private int total;

    public List<WarningCurrent> getData() {
        return data;
    }

    public int getPage() {
        return page;
    }

    public int getTotal() {
        return total;
    }

    public static class WarningCurrent {

        private String sn;

        private String code;

        private String content;

        private String time;

        private int deviceType;

        private String url;

        /**
         * Arguments are stored as given, with no null checks or parsing.
         */
        public WarningCurrent(String sn, String code, String content, String time, int deviceType, String url) {
            this.sn = sn;
            this.code = code;
            this.content = content;
            this.time = time;
            this.deviceType = deviceType;
            this.url = url;
        }

        public String getCode() {
            return code;
        }

        public String getContent() {
            return content;
        }

        public int getDeviceType() {
            return deviceType;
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
