/*
 * Two-level tree of category heads; each head is expandable and holds a list of Points leaves, and
 * each leaf carries a header id, a header column and a flag. Heads start collapsed and leaf flags
 * start false. Nothing here ties a head to its leaves' flags.
 */
package com.valroto.foxcloud.net.model.service;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;

public class DataReportTemplatePoint3Model {
    private List<BeanHead> data;

    public List<BeanHead> getData() { return data; }

    public static class BeanHead extends BaseExpandNode {

        private String categoryColumn;

        private List<Points> points;

        public BeanHead(String categoryColumn, List<Points> points) {
            this.categoryColumn = categoryColumn;
            this.points = points;
            this.setExpanded(false);
        }

        public String getCategoryColumn() {
            return categoryColumn;
        }

        /**
         * Builds a new list from points on each call, widening Points to BaseNode; the copy is
         * detached from later edits, and a null points list throws NullPointerException.
         */
        @Override
        public List<BaseNode> getChildNode() {
            return new ArrayList<>(points);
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

    public static class Points extends BaseNode {
        private String headerId;
        private String headerColumn;
        private boolean flag;

        /**
         * Leaves headerId and headerColumn null and flag false until the setters run.
         */
        public Points() {
        }

        /**
         * Sets flag to false explicitly, which matches the field's default.
         */
        public Points(String headerId, String headerColumn) {
            this.headerId = headerId;
            this.headerColumn = headerColumn;
            this.flag = false;
        }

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

        /**
         * Leaf node: it has no children and returns null.
         */
        @Override
        public List<BaseNode> getChildNode() { return null; }
    }
}
