/*
 * Describes one timer entry: start and end as HourMinModel values, a list of per-day flags, an
 * enable flag and a type flag. The first constructor fills timezone and timerID and leaves target,
 * mode, temp and weeksList null. The second fills target, mode, temp and weeksList, forces type to
 * true and leaves timezone and timerID null. Setters allow any field to change afterwards.
 */
package com.valroto.foxcloud.net.model.heatPump;

import com.valroto.foxcloud.net.model.HourMinModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of an instance also writes the HourMinModel values, the weeks list and
 * weeksList. These must be serializable too, or writing fails with NotSerializableException.
 */
public class HeatPumpTimeModel implements Serializable {

    private HourMinModel bg;

    private HourMinModel ed;

    private List<Boolean> weeks = new ArrayList<>();

    private String timezone;

    private boolean enable;

    private String timerID;

    private boolean type;

    public HeatPumpTimeModel(HourMinModel bg, HourMinModel ed, List<Boolean> weeks, String timezone, boolean enable, boolean type, String timerID) {
        // The caller's list is stored by reference, not copied, so later changes to that list show
        // through getWeeks.
        this.weeks = weeks;
        this.bg = bg;
        this.ed = ed;
        this.timezone = timezone;
        this.enable = enable;
        this.type = type;
        this.timerID = timerID;
    }

    private String target;

    private String mode;

    private String temp;

    private Object[] weeksList;

    public HeatPumpTimeModel(HourMinModel bg, HourMinModel ed, List<Boolean> weeks, boolean enable, String
                            target, String mode, String temp, Object[] weeksList) {
        // This constructor takes no type argument and always sets type to true. setType can change
        // it afterwards.
        type = true;
        this.bg = bg;
        this.ed = ed;
        this.weeks = weeks;
        this.weeksList = weeksList;
        this.enable = enable;
        this.target = target;
        this.mode = mode;
        this.temp = temp;
    }

    public HourMinModel getBg() {
        return bg;
    }

    public HourMinModel getEd() {
        return ed;
    }

    public String getMode() {
        return mode;
    }

    public String getTarget() {
        return target;
    }

    public String getTemp() {
        return temp;
    }

    public String getTimerID() {
        return timerID;
    }

    public String getTimezone() {
        return timezone;
    }

    public List<Boolean> getWeeks() {
        return weeks;
    }

    public Object[] getWeeksList() {
        return weeksList;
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

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTemp(String temp) {
        this.temp = temp;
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

    public void setWeeks(List<Boolean> weeks) {
        this.weeks = weeks;
    }

    public void setWeeksList(Object[] weeksList) {
        this.weeksList = weeksList;
    }


    @Override
    public String toString() {
        // The text covers bg, ed, weeks, timezone, enable, timerID and type. It does not print
        // target, mode, temp or weeksList.
        return "HeatPumpTimeModel{" +
                "bg=" + bg +
                ", ed=" + ed +
                ", weeks=" + weeks +
                ", timezone='" + timezone + '\'' +
                ", enable=" + enable +
                ", timerID='" + timerID + '\'' +
                ", type=" + type +
                '}';
    }
}
