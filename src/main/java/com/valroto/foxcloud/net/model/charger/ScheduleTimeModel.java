/*
 * Groups a charger's schedule state as a serializable object: a list of cycle entries, one once
 * entry, a byCycle flag, a timezone and a nested LatestTime block. The outer fields have getters
 * and setters, while LatestTime offers getters only.
 */
package com.valroto.foxcloud.net.model.charger;

import com.valroto.foxcloud.net.model.HourMinModel;

import java.io.Serializable;
import java.util.List;

public class ScheduleTimeModel implements Serializable {

    /**
     * cycle : [{}]
     * once : {}
     * byCycle : true
     * timezone : string
     * latest : {"display":true,"bg":{"hour":0,"minute":0},"ed":{"hour":0,"minute":0}}
     */

    private boolean byCycle;
    private String timezone;
    /**
     * Null until set, so code that iterates it has to check for null first.
     */
    private List<ScheduleCycleModel> cycle;
    private ScheduleOnceModel once;
    private LatestTime latest;

    public List<ScheduleCycleModel> getCycle() {
        return cycle;
    }

    public LatestTime getLatest() {
        return latest;
    }

    /**
     * It has no constructor or setters, so display, bg and ed keep their defaults (false and null)
     * unless set reflectively.
     */
    public static class LatestTime implements Serializable {
        /**
         * display : true
         * bg : {"hour":0,"minute":0}
         * ed : {"hour":0,"minute":0}
         */

        private boolean display;
        private HourMinModel bg;
        private HourMinModel ed;

        public HourMinModel getBg() {
            return bg;
        }

        public HourMinModel getEd() {
            return ed;
        }

        public boolean isDisplay() {
            return display;
        }
    }

    public ScheduleOnceModel getOnce() {
        return once;
    }

    public String getTimezone() {
        return timezone;
    }

    public boolean isByCycle() {
        return byCycle;
    }

    public void setByCycle(boolean byCycle) {
        this.byCycle = byCycle;
    }

    public void setCycle(List<ScheduleCycleModel> cycle) {
        this.cycle = cycle;
    }

    public void setLatest(LatestTime latest) {
        this.latest = latest;
    }

    public void setOnce(ScheduleOnceModel once) {
        this.once = once;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }
}
