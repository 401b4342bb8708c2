/*
 * Holds a parameter list and group names for real-time data. Both fields start null, and the
 * setters keep the passed lists without copying them.
 */
package com.valroto.foxcloud.utils.yaml.model;

import java.util.List;

public class YamlRealModel {

    private List<YamlParameterModel> parameters;
    private List<String> group;

    public List<String> getGroup() {
        return group;
    }

    public List<YamlParameterModel> getParameters() {
        return parameters;
    }


    public void setGroup(List<String> group) {
        this.group = group;
    }

    public void setParameters(List<YamlParameterModel> parameters) {
        this.parameters = parameters;
    }
}
