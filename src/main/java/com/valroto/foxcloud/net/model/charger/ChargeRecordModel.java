/*
 * Models charging history as a two-level tree built on BaseNode from the adapter library. Each
 * Bean groups Record entries under a time String. Each Record is a leaf describing one charging
 * session: its charger, card, energy, period, and begin and end Date. getChildNode supplies the
 * tree, with Bean returning its records and Record returning null. The outer class adds the group
 * list and the logs and totalYield Strings.
 */
package com.valroto.foxcloud.net.model.charger;

import com.valroto.foxcloud.net.model.Value;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseNode;

public class ChargeRecordModel {

    private List<Bean> group;
    private String logs;
    private String totalYield;

    public List<Bean> getGroup() {
        return group;
    }

    public String getLogs() {
        return logs;
    }

    public String getTotalYield() {
        return totalYield;
    }

    public void setGroup(List<Bean> group) {
        this.group = group;
    }

    public void setLogs(String logs) {
        this.logs = logs;
    }

    public void setTotalYield(String totalYield) {
        this.totalYield = totalYield;
    }

    public static class Bean extends BaseNode{

        private String time;
        private List<Record> data;

        public Bean(String time, List<Record> data) {
            this.time = time;
            this.data = data;
        }

        @Override
        public List<BaseNode> getChildNode() {
            // Copies data into a new ArrayList because a List<Record> cannot be returned as a
            // List<BaseNode> directly. Changes to the returned list do not reach data, and a null
            // data makes the copy throw NullPointerException.
            return new ArrayList<>(data);
        }

        public List<Record> getData() {
            return data;
        }

        public String getTime() {
            return time;
        }
    }

    public static class Record extends BaseNode{
        private String chargerName;
        private String chargerSN;
        private String orderID;
        private String cardName;
        private String card;
        private Value energy;
        private String period;
        private Date begin;
        private Date end;

        public Record(String chargerName, String chargerSN, String orderID, String cardName, String card, Value energy, String period, Date begin, Date end) {
            this.chargerName = chargerName;
            this.chargerSN = chargerSN;
            this.orderID = orderID;
            this.cardName = cardName;
            this.card = card;
            this.energy = energy;
            this.period = period;
            this.begin = begin;
            this.end = end;
        }

        public Date getBegin() {
            return begin;
        }

        public String getCard() {
            return card;
        }

        public String getCardName() {
            return cardName;
        }

        public String getChargerName() {
            return chargerName;
        }

        public String getChargerSN() {
            return chargerSN;
        }

        @Override
        public List<BaseNode> getChildNode() {
            // Returning null marks a Record as having no children, so it is a leaf in the tree.
            return null;
        }

        public Date getEnd() {
            return end;
        }

        public Value getEnergy() {
            return energy;
        }

        public String getOrderID() {
            return orderID;
        }

        public String getPeriod() {
            return period;
        }
    }

    /**
     * Declared here, this Date shadows java.util.Date throughout this file, so Record's begin and
     * end are these plain int fields.
     */
    public static class Date{
        private int year;
        private int month;
        private int day;
        private int hour;
        private int minute;
        private int second;

        public Date(int year, int month, int day, int hour, int minute, int second) {
            this.year = year;
            this.month = month;
            this.day = day;
            this.hour = hour;
            this.minute = minute;
            this.second = second;
        }

        /**
         * Joins the fields as year.month.day hour:minute:second without zero padding, so month 5
         * and minute 3 print as 5 and 3 rather than 05 and 03.
         */
        @Override
        public String toString() {
            return year + "."
                    + month + "."
                    + day
                    + " " + hour
                    + ":" + minute
                    + ":" + second;
        }
    }
}
