/*
 * Holds lo and hi bounds with an enable flag; defaults are disabled, lo 0.0 and hi 1.0. The
 * setters accept any values without comparing them.
 */
package com.valroto.foxcloud.utils.yaml.model;

public class YamlRange {
    private boolean enable = false;
    private double hi = 1.0;
    private double lo = 0.0;

    public double getHi() {
        return hi;
    }

    public double getLo() {
        return lo;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setHi(double hi) {
        this.hi = hi;
    }

    public void setLo(double lo) {
        this.lo = lo;
    }

}
