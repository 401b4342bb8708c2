/*
 * Describes one charger timer as a serializable value object. It holds start and end times bg and
 * ed as HourMinModel, a list of per-day Boolean flags, a timezone name, an enable flag, a timer
 * identifier and a Boolean type flag. The longer constructor sets all seven fields; the shorter
 * one leaves the identifier out and fixes type to true. Getters and setters store and return
 * references as given, so a weeks list passed in stays shared with the caller, and later changes
 * on either side show through.
 */
package com.valroto.foxcloud.net.model.charger;

import com.valroto.foxcloud.net.model.HourMinModel;

import java.io.Serializable;
import java.util.ArrayList;

public class ChargerTimeModel implements Serializable {
    /**
     * bg : {"hour":0,"minute":0}
     * ed : {"hour":0,"minute":0}
     * weeks : [true,true,true,true,true,true,true]
     * timezone : Asia/Beijing
     * enable : true
     */

    private HourMinModel bg;
    private HourMinModel ed;
    /**
     * The sample holds seven flags, but nothing here checks the count or guards against null.
     */
    private ArrayList<Boolean> weeks;
    private String timezone;
    private boolean enable;
    private String timerID;
    private boolean type;

    /**
     * Arguments come as type then timerID, the reverse of the field order, so positional calls
     * must follow this parameter list.
     */
    public ChargerTimeModel(HourMinModel bg, HourMinModel ed, ArrayList<Boolean> weeks, String timezone, boolean enable, boolean type, String timerID) {
        this.weeks = weeks;
        this.bg = bg;
        this.ed = ed;
        this.timezone = timezone;
        this.enable = enable;
        this.type = type;
        this.timerID = timerID;
    }

    public HourMinModel getBg() {
        return bg;
    }

    public HourMinModel getEd() {
        return ed;
    }

    public String getTimerID() {
        return timerID;
    }

    public String getTimezone() {
        return timezone;
    }

    public ArrayList<Boolean> getWeeks() {
        return weeks;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isType() {
        return type;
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

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setType(boolean type) {
        this.type = type;
    }

    public void setWeeks(ArrayList<Boolean> weeks) {
        this.weeks = weeks;
    }

    @Override
    public String toString() {
        return "ChargerTimeModel{" +
                "bg=" + bg +
                ", ed=" + ed +
                ", weeks=" + weeks +
                ", timezone='" + timezone + '\'' +
                ", enable=" + enable +
                ", timerID='" + timerID + '\'' +
                ", type=" + type +
                '}';
    }

    /**
     * Leaves timerID null and sets type to true, whereas any other unset boolean here starts
     * false.
     */
    public ChargerTimeModel(HourMinModel bg, HourMinModel ed, ArrayList<Boolean> weeks, String timezone, boolean enable) {
        type = true;
        this.bg = bg;
        this.ed = ed;
        this.weeks = weeks;
        this.timezone = timezone;
        this.enable = enable;
    }
}
