/*
 * Read-only device tallies by state, fault, offline and online, plus total; nothing here checks
 * that the parts add up to total.
 */
package com.valroto.foxcloud.net.model.ems;

public class DeviceCountModel {
    private int fault;
    private int offline;
    private int online;
    private int total;

    public int getFault() {
        return fault;
    }

    public int getOffline() {
        return offline;
    }

    public int getOnline() {
        return online;
    }

    public int getTotal() {
        return total;
    }
}
