/*
 * Two-level checkable tree for a grouped list: each BeanHead is an expandable node whose children
 * are BeanBody leaves. Heads start collapsed and leaves start unchecked. checkedAll and each
 * leaf's checked flag are separate fields, so keeping them in step is left to callers.
 */
package com.valroto.foxcloud.net.model.service;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;

public class DataReportTemplatePoint2Model {

    private List<BeanHead> data;

    public List<BeanHead> getData()
    {
        return data;
    }

    public static class BeanHead extends BaseExpandNode {
        private boolean checkedAll;
        private String content;
        private List<BeanBody> data;

        public BeanHead(String content, List<BeanBody> data) {
            this.content = content;
            this.data = data;
            this.setExpanded(false);
        }

        public boolean isCheckedAll() {
            return checkedAll;
        }

        public void setCheckedAll(boolean checkedAll) {
            this.checkedAll = checkedAll;
        }

        /**
         * Copies data into a fresh list typed as BaseNode on each call, so edits to the returned
         * list do not touch data; a null data list makes the ArrayList constructor throw
         * NullPointerException.
         */
        @Override
        public List<BaseNode> getChildNode() {
            return new ArrayList<>(data);
        }

        public String getContent() {
            return content;
        }

        public List<BeanBody> getData() {
            return data;
        }

        public void setData(List<BeanBody> data) {
            this.data = data;
        }
    }

    public static class BeanBody extends BaseNode {

        private String content;
        private boolean checked;

        public BeanBody(String content) {
            this.content = content;
            this.checked = false;
        }

        /**
         * Leaf node: returns null rather than an empty list.
         */
        @Override
        public List<BaseNode> getChildNode() {
            return null;
        }

        public String getContent() {
            return content;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
