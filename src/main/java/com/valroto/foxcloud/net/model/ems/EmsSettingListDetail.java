/*
 * One port's settings: its port number and the EmsSettingDeviceList rows on it, both with plain
 * getters and setters; the list is stored and returned as the same reference.
 */
package com.valroto.foxcloud.net.model.ems;

import java.util.List;

public class EmsSettingListDetail {
    private List<EmsSettingDeviceList> deviceList;
    private int portNumber;

    public List<EmsSettingDeviceList> getDeviceList() {
        return deviceList;
    }

    public int getPortNumber() {
        return portNumber;
    }

    public void setDeviceList(List<EmsSettingDeviceList> deviceList) {
        this.deviceList = deviceList;
    }

    public void setPortNumber(int portNumber) {
        this.portNumber = portNumber;
    }
}
