/*
 * Carries a protocol string and a string-to-string values map, both read-only through getters.
 */
package com.valroto.foxcloud.net.model.device;

import java.util.Map;

public class RailModuleDeviceSettingModel {

    private String protocol;
    private Map<String, String> values;

    public String getProtocol() {
        return protocol;
    }

    public Map<String, String> getValues() {
        return values;
    }

}
