/*
 * Describes one single-run charger schedule slot as a serializable object, with start and end
 * HourMinModel times, an enable flag and a timer identifier. Unlike ScheduleCycleModel it has no
 * weeks list.
 */
package com.valroto.foxcloud.net.model.charger;

import com.valroto.foxcloud.net.model.HourMinModel;

import java.io.Serializable;

public class ScheduleOnceModel implements Serializable {
    /**
     * bg : {"hour":0,"minute":0}
     * ed : {"hour":0,"minute":0}
     * enable : true
     * timerID : string
     */

    private HourMinModel bg;
    private HourMinModel ed;
    private boolean enable;
    private String timerID;

    public HourMinModel getBg() {
        return bg;
    }

    public HourMinModel getEd() {
        return ed;
    }

    public String getTimerID() {
        return timerID;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setBg(HourMinModel bg) {
        this.bg = bg;
    }

    public void setEd(HourMinModel ed) {
        this.ed = ed;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setTimerID(String timerID) {
        this.timerID = timerID;
    }

   

    /**
     * Sets only the times, so enable stays false and timerID stays null.
     */
    public ScheduleOnceModel(HourMinModel bg, HourMinModel ed) {
        this.bg = bg;
        this.ed = ed;
    }

    public ScheduleOnceModel(HourMinModel bg, HourMinModel ed, boolean enable, String timerID) {
        this.bg = bg;
        this.ed = ed;
        this.enable = enable;
        this.timerID = timerID;
    }

    /**
     * Empty instance with all fields at Java defaults, to be filled through setters.
     */
    public ScheduleOnceModel() {
    }
}
