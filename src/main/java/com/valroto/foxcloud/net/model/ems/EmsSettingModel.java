/*
 * Read-only map of setting strings keyed by string; null until assigned.
 */
package com.valroto.foxcloud.net.model.ems;

import java.util.Map;

public class EmsSettingModel {
    private Map<String, String> values;

    public Map<String, String> getValues() {
        return values;
    }
}
