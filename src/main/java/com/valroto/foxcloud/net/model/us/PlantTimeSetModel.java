/*
 * Holds four time-band strings, two peak and two off-peak. Each starts as "", so a getter returns
 * a non-null string until a setter stores null.
 */
package com.valroto.foxcloud.net.model.us;

public class PlantTimeSetModel {
    private String peak1 = "";
    private String peak2 = "";
    private String offPeak1 = "";
    private String offPeak2 = "";

    public String getOffPeak1() {
        return offPeak1;
    }

    public String getOffPeak2() {
        return offPeak2;
    }

    public String getPeak1() {
        return peak1;
    }

    public String getPeak2() {
        return peak2;
    }

    /**
     * Setters store the value unchanged, and no check ties the peak and off-peak values to a
     * format or an order.
     */
    public void setOffPeak1(String offPeak1) {
        this.offPeak1 = offPeak1;
    }

    public void setOffPeak2(String offPeak2) {
        this.offPeak2 = offPeak2;
    }

    public void setPeak1(String peak1) {
        this.peak1 = peak1;
    }

    public void setPeak2(String peak2) {
        this.peak2 = peak2;
    }
}
