/*
 * A read-only schedule reply. Apart from mode and the two export switches, every setting is a
 * Value object, and each getter returns the same reference the model holds.
 */
package com.valroto.foxcloud.net.model.octopus;

import com.valroto.foxcloud.net.model.Value;

/**
 * A device's Octopus Agile schedule: the mode (1 or 2), the buy and sell prices and periods, the
 * SOC limits and the two export switches.
 */
public class DeviceOctopusGetScheduleModel {
    /**
     * An int, so it reads 0 until set, which is neither of the two modes.
     */
    private int mode;
    private Value maxSoc;
    private Value minSoc;
    private Value buyPrice;
    private Value sellPrice;
    private Value buyPeriods;
    private Value sellPeriods;
    /**
     * Primitives, so each is false until set and never null.
     */
    private boolean triggerIsExport;
    private boolean timeIsExport;

    public int getMode() {
        return mode;
    }

    public Value getMaxSoc() {
        return maxSoc;
    }

    public Value getMinSoc() {
        return minSoc;
    }

    public Value getBuyPrice() {
        return buyPrice;
    }

    public Value getSellPrice() {
        return sellPrice;
    }

    public Value getBuyPeriods() {
        return buyPeriods;
    }

    public Value getSellPeriods() {
        return sellPeriods;
    }

    public boolean isTriggerIsExport() {
        return triggerIsExport;
    }

    public boolean isTimeIsExport() {
        return timeIsExport;
    }
}
