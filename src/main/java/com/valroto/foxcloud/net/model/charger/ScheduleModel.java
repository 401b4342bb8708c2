/*
 * Pairs a schedule model string, "once" in the sample, with a ScheduleTimeModel that holds the
 * times. Both start null and are filled through setters.
 */
package com.valroto.foxcloud.net.model.charger;

import java.io.Serializable;

public class ScheduleModel implements Serializable {
    /**
     * model : once
     * times : {}
     */

    private String model;
    private ScheduleTimeModel times;

    public String getModel() {
        return model;
    }

    public ScheduleTimeModel getTimes() {
        return times;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setTimes(ScheduleTimeModel times) {
        this.times = times;
    }
}
