/*
 * Mutable carrier pairing a type string with a string-to-string map; type starts empty, but map
 * stays null until setMap is called, so readers must null-check getMap.
 */
package com.valroto.foxcloud.net.model.rxbus;

import java.util.HashMap;

public class RxBusReadDevice {
    private String type;
    private HashMap<String, String> map;

    public String getType() {
        return type;
    }

    public HashMap<String, String> getMap() {
        return map;
    }

    public RxBusReadDevice() {
        type = "";
    }

    public void setMap(HashMap<String, String> map) {
        this.map = map;
    }

    public void setType(String type) {
        this.type = type;
    }
}
