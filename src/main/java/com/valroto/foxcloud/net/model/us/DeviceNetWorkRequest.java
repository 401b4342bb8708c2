/*
 * Names one device by deviceID and lists the keys to fetch for it.
 */
package com.valroto.foxcloud.net.model.us;

public class DeviceNetWorkRequest {
    private String deviceID;
    private String[] key;

    public String getDeviceID() {
        return deviceID;
    }

    public String[] getKey() {
        return key;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    /**
     * Stores the caller's array reference as given, so later changes to that array show through
     * getKey.
     */
    public void setKey(String[] key) {
        this.key = key;
    }
}
