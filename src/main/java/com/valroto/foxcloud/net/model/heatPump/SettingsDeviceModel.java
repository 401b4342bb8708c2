/*
 * Carries a device settings payload: a protocol string, a values object with five named setting
 * fields, and a raw string. The outer fields and the nested values object are independent, so
 * setting raw does not fill values and setting values does not change raw. Callers that use both
 * must keep them consistent themselves. Every setting is a String, so any numeric or on/off
 * meaning has to be read out by the caller.
 */
package com.valroto.foxcloud.net.model.heatPump;

public class SettingsDeviceModel {

    private String protocol;
    private values values;
    /**
     * Stored on its own; nothing in this class derives raw from values or values from raw.
     */
    private String raw;

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public values getValues() {
        return values;
    }

    public void setValues(values values) {
        this.values = values;
    }

    public String getRaw() {
        return raw;
    }

    public void setRaw(String raw) {
        this.raw = raw;
    }

    /**
     * A non-static inner class holding the individual settings; its getter and setter names repeat
     * the field names exactly, double underscores included.
     */
    public class values {

        private String y100__other_setting__solar_heating_value;
        private String y100__other_setting__power_off_memory;
        private String y100__other_setting__linkage_switch;
        private String y100__other_setting__solar_heating;
        private String y100__other_setting__interlock_switch;

        public String getY100__other_setting__solar_heating_value() {
            return y100__other_setting__solar_heating_value;
        }

        public void setY100__other_setting__solar_heating_value(String y100__other_setting__solar_heating_value) {
            this.y100__other_setting__solar_heating_value = y100__other_setting__solar_heating_value;
        }

        public String getY100__other_setting__power_off_memory() {
            return y100__other_setting__power_off_memory;
        }

        public void setY100__other_setting__power_off_memory(String y100__other_setting__power_off_memory) {
            this.y100__other_setting__power_off_memory = y100__other_setting__power_off_memory;
        }

        public String getY100__other_setting__linkage_switch() {
            return y100__other_setting__linkage_switch;
        }

        public void setY100__other_setting__linkage_switch(String y100__other_setting__linkage_switch) {
            this.y100__other_setting__linkage_switch = y100__other_setting__linkage_switch;
        }

        public String getY100__other_setting__solar_heating() {
            return y100__other_setting__solar_heating;
        }

        public void setY100__other_setting__solar_heating(String y100__other_setting__solar_heating) {
            this.y100__other_setting__solar_heating = y100__other_setting__solar_heating;
        }

        public String getY100__other_setting__interlock_switch() {
            return y100__other_setting__interlock_switch;
        }

        public void setY100__other_setting__interlock_switch(String y100__other_setting__interlock_switch) {
            this.y100__other_setting__interlock_switch = y100__other_setting__interlock_switch;
        }
    }
}
