/*
 * Read-only list of report points, each holding column, name and id strings plus a flag.
 */
package com.valroto.foxcloud.net.model.service;

import java.util.List;

public class DataReportTemplatePointModel {

    private List<DataReportPoint> data;

    public List<DataReportPoint> getData() { return data; }

    public static class DataReportPoint {
        private String headerColumn;
        private String headerName;
        private String headerId;
        /**
         * Nothing in this class assigns flag, neither the constructor nor a setter, so instances
         * built here read false.
         */
        private boolean flag;

        public DataReportPoint(String headerColumn, String headerName, String headerId) {
            this.headerColumn = headerColumn;
            this.headerName = headerName;
            this.headerId = headerId;
        }

        public String getHeaderColumn() {
            return headerColumn;
        }

        public String getHeaderId() {
            return headerId;
        }

        public String getHeaderName() {
            return headerName;
        }

        public boolean isFlag() {
            return flag;
        }
    }
}
