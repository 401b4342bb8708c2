/*
 * Describes one repeating charger schedule slot as a serializable object. It holds an enable flag,
 * a name, per-day Boolean flags, start and end HourMinModel times and a timer identifier. Three
 * constructors cover a full entry, an entry without timerID, and an empty instance to fill through
 * setters. References such as the weeks list are stored and returned as given, not copied.
 */
package com.valroto.foxcloud.net.model.charger;

import com.valroto.foxcloud.net.model.HourMinModel;

import java.io.Serializable;
import java.util.ArrayList;

public class ScheduleCycleModel implements Serializable {
    /**
     * enable : false
     * name : string
     * weeks : [true,true,true,true,true,true,true]
     * bg : {"hour":0,"minute":0}
     * ed : {"hour":0,"minute":0}
     */

    private boolean enable;
    private String name;
    /**
     * The sample has seven flags; the length is not checked.
     */
    private ArrayList<Boolean> weeks;
    private HourMinModel bg;
    private HourMinModel ed;
    private String timerID;

    public ScheduleCycleModel(boolean enable, String name, ArrayList<Boolean> weeks, HourMinModel bg, HourMinModel ed, String timerID) {
        this.enable = enable;
        this.name = name;
        this.weeks = weeks;
        this.bg = bg;
        this.ed = ed;
        this.timerID = timerID;
    }

    public HourMinModel getBg() {
        return bg;
    }

    public HourMinModel getEd() {
        return ed;
    }

    public String getName() {
        return name;
    }

    public String getTimerID() {
        return timerID;
    }

    public ArrayList<Boolean> getWeeks() {
        return weeks;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setTimerID(String timerID) {
        this.timerID = timerID;
    }

    public void setWeeks(ArrayList<Boolean> weeks) {
        this.weeks = weeks;
    }

    /**
     * Leaves timerID null; set it later through setTimerID if one is needed.
     */
    public ScheduleCycleModel(boolean enable, String name, ArrayList<Boolean> weeks, HourMinModel bg, HourMinModel ed) {
        this.enable = enable;
        this.name = name;
        this.weeks = weeks;
        this.bg = bg;
        this.ed = ed;
    }

    /**
     * All fields start at Java defaults: enable is false and every reference is null.
     */
    public ScheduleCycleModel() {
    }
}
