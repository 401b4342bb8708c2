/*
 * Holds args and values maps of strings and a versoon string.
 */
package com.valroto.foxcloud.net.model.us;

import java.util.Map;

public class SettingsGetModel {

    private Map<String, String> args;
    private Map<String, String> values;
    private String versoon;

    public Map<String, String> getArgs() {
        return args;
    }

    public Map<String, String> getValues() {
        return values;
    }

    public String getVersoon() {
        return versoon;
    }

    /**
     * Only args has a setter; through this class, values and versoon can only be read.
     */
    public void setArgs(Map<String, String> args) {
        this.args = args;
    }
}
