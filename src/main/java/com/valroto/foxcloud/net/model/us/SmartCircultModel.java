/*
 * Holds a list of CircultModel entries and a mergeEnable flag. Each entry has its own enable flag,
 * time-plan flag and order number.
 */
package com.valroto.foxcloud.net.model.us;

import java.util.List;

public class SmartCircultModel {
    /**
     * Null until setCircult is called; the list reference is stored as given.
     */
    private List<CircultModel> circult;
    private boolean mergeEnable;

    public List<CircultModel> getCircult() {
        return circult;
    }

    public boolean isMergeEnable() {
        return mergeEnable;
    }

    public void setCircult(List<CircultModel> circult) {
        this.circult = circult;
    }

    public void setMergeEnable(boolean mergeEnable) {
        this.mergeEnable = mergeEnable;
    }


    /**
     * Static nested, so entries can be created without a SmartCircultModel instance.
     */
    public static class CircultModel{

        /**
         * circultEnable and timePlanEnable both default to false.
         */
        private boolean circultEnable;
        /**
         * Starts at 0, while LoadShiftingEditModel's order starts at 1. Nothing here keeps order
         * values unique across the list.
         */
        private int order = 0;
        private boolean timePlanEnable;

        public int getOrder() {
            return order;
        }

        public boolean isCircultEnable() {
            return circultEnable;
        }

        public boolean isTimePlanEnable() {
            return timePlanEnable;
        }

        public void setCircultEnable(boolean circultEnable) {
            this.circultEnable = circultEnable;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public void setTimePlanEnable(boolean timePlanEnable) {
            this.timePlanEnable = timePlanEnable;
        }
    }
}
