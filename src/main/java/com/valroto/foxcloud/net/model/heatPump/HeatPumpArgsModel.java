/*
 * A read-only list of zones, each pairing an id with a name, both as text. The nested class shares
 * its name with the field that lists it.
 */
package com.valroto.foxcloud.net.model.heatPump;

import java.util.List;

/**
 * The zones of a heat pump.
 */
public class HeatPumpArgsModel {
    private List<data> data;

    public List<data> getData() {
        return data;
    }

    public static class data {
        private String zoneId;
        private String zoneName;

        public String getZoneId() {
            return zoneId;
        }

        public String getZoneName() {
            return zoneName;
        }
    }
}
