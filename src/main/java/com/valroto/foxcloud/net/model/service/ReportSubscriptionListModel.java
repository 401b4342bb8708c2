/*
 * Wraps a list of subscription entries, each linking a plant id to a subscription id and an
 * integer subscribe type.
 */
package com.valroto.foxcloud.net.model.service;

import java.util.List;

public class ReportSubscriptionListModel {
    private List<Bean> data;

    /**
     * Has only the implicit no-argument constructor, so a new Bean starts with null strings and a
     * subscribeType of 0 until its setters run.
     */
    public static class Bean {
        private String plantId;
        private int subscribeType;
        private String subscriptionId;

        public String getPlantId() {
            return plantId;
        }

        public int getSubscribeType() {
            return subscribeType;
        }

        public String getSubscriptionId() {
            return subscriptionId;
        }

        public void setPlantId(String plantId) {
            this.plantId = plantId;
        }

        public void setSubscribeType(int subscribeType) {
            this.subscribeType = subscribeType;
        }

        public void setSubscriptionId(String subscriptionId) {
            this.subscriptionId = subscriptionId;
        }
    }

    public List<Bean> getData() {
        return data;
    }

    public void setData(List<Bean> data) {
        this.data = data;
    }
}
