/*
 * Holds a protocol string and a string-to-string values map, both read-only since there are no
 * setters.
 */
package com.valroto.foxcloud.net.model.device;

import java.util.Map;

public class PeakShavingModel {

    private String protocol;
    private Map<String, String> values;

    public String getProtocol() {
        return protocol;
    }

    public Map<String, String> getValues() {
        return values;
    }

}
