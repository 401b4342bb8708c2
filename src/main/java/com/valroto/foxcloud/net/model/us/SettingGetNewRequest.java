/*
 * Identifies one setting to read by device ID and key.
 */
package com.valroto.foxcloud.net.model.us;

public class SettingGetNewRequest {
    private String deviceID;
    private String key;
    /**
     * This is the only constructor and it takes both values, so no no-argument instance can be
     * made; the setters can still change either value later.
     */
    public SettingGetNewRequest(String deviceID,String key) {
        this.deviceID = deviceID;
        this.key = key;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getKey() {
        return key;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
