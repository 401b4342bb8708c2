/*
 * Wraps a version string and a ValueModel holding one setting value, with plain getters and
 * setters at both levels.
 */
package com.valroto.foxcloud.net.model.us;

public class DeviceNetWorkModel {
    private ValueModel values;
    private String version;

    public ValueModel getValues() {
        return values;
    }

    public String getVersion() {
        return version;
    }

    public void setValues(ValueModel values) {
        this.values = values;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * ValueModel is a non-static inner class, so Java code can only create one through an
     * enclosing DeviceNetWorkModel instance (outer.new ValueModel()).
     */
    public class ValueModel {
        /**
         * The field name is kept exactly as written, and its getter and setter mirror it.
         */
        private String AAems__Aforced_offgrid;

        public String getAAems__Aforced_offgrid() {
            return AAems__Aforced_offgrid;
        }

        public void setAAems__Aforced_offgrid(String AAems__Aforced_offgrid) {
            this.AAems__Aforced_offgrid = AAems__Aforced_offgrid;
        }


    }
}
