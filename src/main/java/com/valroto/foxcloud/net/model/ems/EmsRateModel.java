/*
 * Line settings held as rate, data bit, parity bit and stop bit values, each with a getter and
 * setter.
 */
package com.valroto.foxcloud.net.model.ems;

public class EmsRateModel {
    private int dataBit;
    private int parityBit;
    private int rate;
    /**
     * Held as a double, but setStopBit takes an int and widens it, so setStopBit(2) stores 2.0.
     */
    private double stopBit;

    public int getDataBit() {
        return dataBit;
    }

    public int getParityBit() {
        return parityBit;
    }

    public int getRate() {
        return rate;
    }

    public double getStopBit() {
        return stopBit;
    }

    public void setDataBit(int dataBit) {
        this.dataBit = dataBit;
    }

    public void setParityBit(int parityBit) {
        this.parityBit = parityBit;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setStopBit(int stopBit) {
        this.stopBit = stopBit;
    }
}
