/*
 * Five strings describe a setting read: device, key, a reference ID and type, and a version. No
 * constructor is declared, so Java's default one applies and every field stays null until its
 * setter runs. Nothing here requires deviceID or key to be present.
 */
package com.valroto.foxcloud.net.model.us;

public class SettingGetRequest {
    private String deviceID;
    private String key;
    private String refId;
    private String refType;
    private String version;

    public String getDeviceID() {
        return deviceID;
    }

    public String getKey() {
        return key;
    }

    public String getRefId() {
        return refId;
    }

    public String getRefType() {
        return refType;
    }

    public String getVersion() {
        return version;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setRefType(String refType) {
        this.refType = refType;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
