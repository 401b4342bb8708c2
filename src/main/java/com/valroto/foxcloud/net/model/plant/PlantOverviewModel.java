/*
 * Four Value yields with getters only. With no constructor or setters, a new instance returns null
 * from each getter, so a figure must be null-checked before it is read.
 */
package com.valroto.foxcloud.net.model.plant;

import com.valroto.foxcloud.net.model.Value;

public class PlantOverviewModel {

    /**
     * 今日、累计、本月、本年发电量
     */
    private Value yieldToday;
    private Value yieldTotal;
    private Value yieldMonth;
    private Value yieldYear;

    public Value getYieldMonth() {
        return yieldMonth;
    }

    public Value getYieldToday() {
        return yieldToday;
    }

    public Value getYieldTotal() {
        return yieldTotal;
    }

    public Value getYieldYear() {
        return yieldYear;
    }
}
