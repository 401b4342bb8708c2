/*
 * Plant counts kept as strings, so arithmetic on them needs parsing first; nothing checks that
 * normal, abnormal and offline add up to total.
 */
package com.valroto.foxcloud.net.model.plant;

public class PlantQuantityModel {

    private String total;       //总数
    private String normal;      //正常
    private String abnormal;    //不正常
    private String offline;     //离线

    public String getAbnormal() {
        return abnormal;
    }

    public String getNormal() {
        return normal;
    }

    public String getOffline() {
        return offline;
    }

    public String getTotal() {
        return total;
    }
}
