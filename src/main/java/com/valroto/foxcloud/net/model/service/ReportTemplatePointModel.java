/*
 * Describes a two-level template in which each Data entry names a category column and holds the
 * Points under it. Each Points entry carries a header column, a header id and a boolean flag.
 */
package com.valroto.foxcloud.net.model.service;

import java.util.List;

public class ReportTemplatePointModel {
    private List<Data> datas;

    public static class Points {
        /**
         * Defaults to false, and because it has both isFlag and setFlag it can be toggled in place
         * on an entry already in a list.
         */
        private boolean flag;
        private String headerColumn;
        private String headerId;

        public String getHeaderColumn() {
            return headerColumn;
        }

        public String getHeaderId() {
            return headerId;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public void setHeaderColumn(String headerColumn) {
            this.headerColumn = headerColumn;
        }

        public void setHeaderId(String headerId) {
            this.headerId = headerId;
        }
    }

    public static class Data {
        private String categoryColumn;
        private List<Points> points;
        public String getCategoryColumn() {
            return categoryColumn;
        }

        public List<Points> getPoints() {
            return points;
        }

        public void setCategoryColumn(String categoryColumn) {
            this.categoryColumn = categoryColumn;
        }

        public void setPoints(List<Points> points) {
            this.points = points;
        }
    }

    /**
     * These accessors are named getData and setData, although the field they read and write is
     * datas.
     */
    public List<Data> getData() {
        return datas;
    }

    public void setData(List<Data> datas) {
        this.datas = datas;
    }
}
