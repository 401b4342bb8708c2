/*
 * Editable row for a zone list: mode, target, temperature, start and end time, and time type are
 * all kept as strings, and isTurned is a plain flag. With no constructor, a new instance starts
 * with every string null and isTurned false. The setters store values without parsing them or
 * checking that startTime comes before endTime.
 */
package com.valroto.foxcloud.net.model.plant;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ZoneListModel implements MultiItemEntity {
    private String mode;
    private String target;
    private String temp;
    private String startTime;
    private String endTime;
    private boolean isTurned;
    private String timeType;

    public String getEndTime() {
        return endTime;
    }


    /**
     * Always 0 regardless of the fields, so every zone row uses the same item type.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    public String getMode() {
        return mode;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTarget() {
        return target;
    }

    public String getTemp() {
        return temp;
    }

    public String getTimeType() {
        return timeType;
    }

    public boolean isTurned() {
        return isTurned;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    public void setTurned(boolean turned) {
        isTurned = turned;
    }
}
