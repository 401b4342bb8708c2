/*
 * A read-only wrapper around one list of type names, filled by parsing.
 */
package com.valroto.foxcloud.net.model.ems;

import java.util.List;

/**
 * The device types an EMS can be set up with.
 */
public class EmsSettingDeviceType {
    private List<String> deviceTypes;

    public List<String> getDeviceTypes() {
        return deviceTypes;
    }
}
