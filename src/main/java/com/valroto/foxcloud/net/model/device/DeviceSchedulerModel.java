/*
 * Carries a device scheduler setup: a list of FieldUnits that pair field names with units, a list
 * of Scheduler time slots, and a list of schedulerMode strings. The outer class has getters only,
 * so its lists stay null unless set reflectively. Each Scheduler is Serializable and fully
 * editable through setters. Lists are returned by reference, so changes made through them change
 * this object.
 */
package com.valroto.foxcloud.net.model.device;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeviceSchedulerModel {
    private List<FieldUnits> fieldUnits;
    private List<Scheduler> schedulerList;
    private ArrayList<String> schedulerMode;

    public List<FieldUnits> getFieldUnits() {
        return fieldUnits;
    }

    public List<Scheduler> getSchedulerList() {
        return schedulerList;
    }

    public ArrayList<String> getSchedulerMode() {
        return schedulerMode;
    }

    /**
     * Immutable pair of a field name and its unit string: the constructor sets both once, and
     * there are no setters.
     */
    public static class FieldUnits {

        private String fieldName;
        private String unit;

        public FieldUnits(String fieldName, String unit) {
            this.fieldName = fieldName;
            this.unit = unit;
        }

        public String getFieldName() {
            return fieldName;
        }

        public String getUnit() {
            return unit;
        }
    }

    /**
     * One time slot from startHour:startMinute to endHour:endMinute, with a workMode string, the
     * int settings minsocongrid, fdsoc, fdpwr and maxsoc, and an enable flag.
     */
    public static class Scheduler implements Serializable {

        /**
         * Hours and minutes are plain ints with no range check, and nothing rejects an end before
         * the start, such as 22:00 to 06:00.
         */
        private int startHour;
        private int startMinute;
        private int endHour;
        private int endMinute;
        /**
         * Held as a string, unlike the integer workMode in WorkModeModel.
         */
        private String workMode;
        private int minsocongrid;
        private int fdsoc;
        private int fdpwr;
        private boolean enable;
        private int maxsoc;

        /**
         * Parameters follow the field order, with enable placed before maxsoc; all ten are
         * required.
         */
        public Scheduler(int startHour, int startMinute, int endHour, int endMinute, String workMode, int minsocongrid, int fdsoc, int fdpwr, boolean enable, int maxsoc) {
            this.startHour = startHour;
            this.startMinute = startMinute;
            this.endHour = endHour;
            this.endMinute = endMinute;
            this.workMode = workMode;
            this.minsocongrid = minsocongrid;
            this.fdsoc = fdsoc;
            this.fdpwr = fdpwr;
            this.enable = enable;
            this.maxsoc = maxsoc;
        }

        public int getEndHour() {
            return endHour;
        }

        public int getEndMinute() {
            return endMinute;
        }

        public int getFdpwr() {
            return fdpwr;
        }

        public int getFdsoc() {
            return fdsoc;
        }

        public int getMaxsoc() {
            return maxsoc;
        }

        public int getMinsocongrid() {
            return minsocongrid;
        }

        public int getStartHour() {
            return startHour;
        }

        public int getStartMinute() {
            return startMinute;
        }

        public String getWorkMode() {
            return workMode;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public void setEndHour(int endHour) {
            this.endHour = endHour;
        }

        public void setEndMinute(int endMinute) {
            this.endMinute = endMinute;
        }

        public void setFdpwr(int fdpwr) {
            this.fdpwr = fdpwr;
        }

        public void setFdsoc(int fdsoc) {
            this.fdsoc = fdsoc;
        }

        public void setMaxsoc(int maxsoc) {
            this.maxsoc = maxsoc;
        }

        public void setMinsocongrid(int minsocongrid) {
            this.minsocongrid = minsocongrid;
        }

        public void setStartHour(int startHour) {
            this.startHour = startHour;
        }

        public void setStartMinute(int startMinute) {
            this.startMinute = startMinute;
        }

        public void setWorkMode(String workMode) {
            this.workMode = workMode;
        }
    }

}
