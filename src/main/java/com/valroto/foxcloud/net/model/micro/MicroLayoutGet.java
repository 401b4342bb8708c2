/*
 * Read-only layout snapshot: grid size as row and column, a meter serial, angle, x and y offsets
 * and scaling, plus the cells both as a nested list of rows and as a flat list. There are no
 * setters, and nothing here keeps pvArray and pvList in step.
 */
package com.valroto.foxcloud.net.model.micro;

import java.util.List;

public class MicroLayoutGet {


    private int angle;
    private int column;
    private String meterSn;
    private int offsetx;
    private int offsety;
    private List<List<MicroLayoutData>> pvArray;
    private List<MicroLayoutData> pvList;
    private int row;
    private int scaling;

    public int getAngle() {
        return angle;
    }

    public int getColumn() {
        return column;
    }

    public String getMeterSn() {
        return meterSn;
    }

    public int getOffsetx() {
        return offsetx;
    }

    public int getOffsety() {
        return offsety;
    }

    public List<List<MicroLayoutData>> getPvArray() {
        return pvArray;
    }

    public List<MicroLayoutData> getPvList() {
        return pvList;
    }

    public int getRow() {
        return row;
    }

    public int getScaling() {
        return scaling;
    }
}
