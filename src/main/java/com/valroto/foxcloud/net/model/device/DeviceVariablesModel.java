/*
 * Groups device variables into four lists (cumulative, instantaneous, maintenance and operation),
 * each made of name and variables string pairs. All fields have getters only and stay null unless
 * set reflectively.
 */
package com.valroto.foxcloud.net.model.device;

import java.util.List;

public class DeviceVariablesModel {

    private List<Variables> cumulative;
    private List<Variables> instantaneous;
    private List<Variables> maintenance;
    private List<Variables> operation;

    public List<Variables> getCumulative() {
        return cumulative;
    }

    public List<Variables> getInstantaneous() {
        return instantaneous;
    }

    public List<Variables> getMaintenance() {
        return maintenance;
    }

    public List<Variables> getOperation() {
        return operation;
    }

    /**
     * Read-only pair; the variables value is a single string.
     */
    public static class Variables {
        private String name;
        private String variables;

        public String getName() {
            return name;
        }

        public String getVariables() {
            return variables;
        }
    }
}
