/*
 * Mutable carrier for a device setting: an id, a type, a propId, an activityType number and a
 * string map, each with its own getter and setter.
 */
package com.valroto.foxcloud.net.model.rxbus;

import java.util.HashMap;

public class RxBusSetDevice {
    private String id;
    private int activityType;
    private String type;
    private HashMap<String, String> map;
    private String propId;

    public int getActivityType() {
        return activityType;
    }

    public String getId() {
        return id;
    }

    public HashMap<String, String> getMap() {
        return map;
    }

    public String getPropId() {
        return propId;
    }

    public String getType() {
        return type;
    }

    /**
     * The three strings start empty rather than null and activityType starts at 2, but map stays
     * null until setMap runs, so getMap can return null on a fresh instance.
     */
    public RxBusSetDevice() {
        activityType = 2;
        propId = "";
        type = "";
        id = "";
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMap(HashMap<String, String> map) {
        this.map = map;
    }

    public void setPropId(String propId) {
        this.propId = propId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
