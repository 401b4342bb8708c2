/*
 * Write counterpart of SettingGetRequest: the same five strings plus args and values maps of
 * string to string.
 */
package com.valroto.foxcloud.net.model.us;

import java.util.Map;

public class SettingSetRequest {
    /**
     * Both maps are stored as given, not copied, so later edits to the caller's map also change
     * this request.
     */
    private Map<String, String> args;
    private String deviceID;
    private String key;
    private String refId;
    private String refType;
    /**
     * Has the same type as SettingsGetModel's values and args, so maps read there can be passed
     * here directly.
     */
    private Map<String, String> values;
    private String version;

    public Map<String, String> getArgs() {
        return args;
    }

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

    public Map<String, String> getValues() {
        return values;
    }

    public String getVersion() {
        return version;
    }

    public void setArgs(Map<String, String> args) {
        this.args = args;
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

    public void setValues(Map<String, String> values) {
        this.values = values;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
