/*
 * Pairs a summer and a winter value. Both fields use the SummerModel type and start as null.
 */
package com.valroto.foxcloud.net.model.us;

public class PeakModel {

    private SummerModel summer;
    private SummerModel winter;

    public SummerModel getSummer() {
        return summer;
    }

    public SummerModel getWinter() {
        return winter;
    }

    public void setSummer(SummerModel summer) {
        this.summer = summer;
    }

    public void setWinter(SummerModel winter) {
        this.winter = winter;
    }

}
