/*
 * Has the same protocol-plus-values-map shape as the read-only models, but with setters, so an
 * instance can be built and filled in code.
 */
package com.valroto.foxcloud.net.model.device;

import java.util.Map;

public class SetGetModel {

    private String protocol;
    private Map<String, String> values;

    public String getProtocol() {
        return protocol;
    }

    public Map<String, String> getValues() {
        return values;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setValues(Map<String, String> values) {
        this.values = values;
    }
}
