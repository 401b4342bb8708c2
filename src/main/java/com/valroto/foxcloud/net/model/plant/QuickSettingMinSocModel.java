/*
 * Adds a minimum SOC and a minimum grid SOC, each with a MinMax range from MinSocModel, to a quick
 * setting row. Values and ranges are set one at a time through setters, and no setter checks a
 * value against its range.
 */
package com.valroto.foxcloud.net.model.plant;

import com.valroto.foxcloud.net.model.battery.MinSocModel;

public class QuickSettingMinSocModel extends QuickSettingModel {
    private MinSocModel.MinMax minSOCRange;
    private int minSOC;
    private MinSocModel.MinMax minGridSOCRange;
    private int minGridSOC;

    /**
     * Goes through the four-argument parent constructor, so the item type is 0, content is empty,
     * both SOC values start at 0 and both ranges are null.
     */
    public QuickSettingMinSocModel(String name, boolean isChecked, boolean isEnable, int resId) {
        super(name, isChecked, isEnable, resId);
    }

    public int getMinGridSOC() {
        return minGridSOC;
    }

    public MinSocModel.MinMax getMinGridSOCRange() {
        return minGridSOCRange;
    }

    public int getMinSOC() {
        return minSOC;
    }

    public MinSocModel.MinMax getMinSOCRange() {
        return minSOCRange;
    }

    public void setMinGridSOC(int minGridSOC) {
        this.minGridSOC = minGridSOC;
    }

    public void setMinGridSOCRange(MinSocModel.MinMax minGridSOCRange) {
        this.minGridSOCRange = minGridSOCRange;
    }

    public void setMinSOC(int minSOC) {
        this.minSOC = minSOC;
    }

    public void setMinSOCRange(MinSocModel.MinMax minSOCRange) {
        this.minSOCRange = minSOCRange;
    }
}
