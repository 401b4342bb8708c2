/*
 * Holds a small per-item record of an index, a direction and two flags. All four are set together
 * through the single constructor and can be changed afterwards through setters. Unlike the other
 * layout classes it carries no row or column, so an item is located only by its index.
 */
package com.valroto.foxcloud.net.model.micro;

public class MicroLayoutModel {

    private int index;
    private int direction;
    private boolean haveFlag;
    private boolean state;

    public MicroLayoutModel(int index, int direction, boolean haveFlag, boolean state) {
        this.index = index;
        this.direction = direction;
        this.haveFlag = haveFlag;
        this.state = state;
    }

    public int getDirection() {
        return direction;
    }

    public int getIndex() {
        return index;
    }

    public boolean isHaveFlag() {
        return haveFlag;
    }

    public boolean isState() {
        return state;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setHaveFlag(boolean haveFlag) {
        this.haveFlag = haveFlag;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
