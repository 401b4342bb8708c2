/*
 * Mutable holder of a parameter's read and write command codes, filled through the setters and
 * read through the getters.
 */
package com.valroto.foxcloud.utils.yaml.model;

/**
 * The cmd entry of a YAML parameter: the read (r) and write (w) function codes. 0 means the
 * parameter has no such command.
 */
public class YamlCmdModel {
    private int r = 0;
    private int w = 0;

    public int getR() {
        return r;
    }

    public int getW() {
        return w;
    }

    public void setR(int r) {
        this.r = r;
    }

    public void setW(int w) {
        this.w = w;
    }
}
