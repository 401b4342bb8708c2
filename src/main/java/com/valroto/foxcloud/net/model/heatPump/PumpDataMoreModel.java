/*
 * A read-only list of rows for a list adapter with several row types.
 */
package com.valroto.foxcloud.net.model.heatPump;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The heat pump's further values: each a name and a value, shown as text (itemType 0) or as a
 * check box whose value is "true" or "false" (itemType 1).
 */
public class PumpDataMoreModel {
    private List<data> data;

    public List<data> getData() {
        return data;
    }

    public static class data implements MultiItemEntity {
        private int itemType;
        private String name;
        private String value;

        /**
         * The adapter of the MultiItemEntity library reads this to choose a row layout; the value
         * comes from the reply as it is.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        public String getName() {
            return name;
        }

        /**
         * Always text, even for check boxes.
         */
        public String getValue() {
            return value;
        }
    }
}
