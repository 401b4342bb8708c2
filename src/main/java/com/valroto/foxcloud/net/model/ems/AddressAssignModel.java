/*
 * Value object of three ints, mode, port and maximum number, set together through the constructor
 * and changeable afterwards through setters; no range checks are applied.
 */
package com.valroto.foxcloud.net.model.ems;

public class AddressAssignModel {
    /**
     * Declaring this constructor removes the default no-argument one, so all three values are
     * needed at creation.
     */
    public AddressAssignModel(int mode, int port, int maxNumber) {
        this.mode = mode;
        this.port = port;
        this.maxNumber = maxNumber;
    }

    private int mode;
    private int port;
    private int maxNumber;

    public int getMaxNumber() {
        return maxNumber;
    }

    public int getMode() {
        return mode;
    }

    public int getPort() {
        return port;
    }

    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
