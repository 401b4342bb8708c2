/*
 * Groups a parameter list with a YamlRealModel for real-time data. Both start null, and the
 * setters store the passed references without copying them.
 */
package com.valroto.foxcloud.utils.yaml.model;

import java.util.List;

public class YamlModelModel {

    private List<YamlParameterModel> parameters;
    private YamlRealModel realdata;

    public List<YamlParameterModel> getParameters() {
        return parameters;
    }

    public YamlRealModel getRealdata() {
        return realdata;
    }

    public void setParameters(List<YamlParameterModel> parameters) {
        this.parameters = parameters;
    }

    public void setRealdata(YamlRealModel realdata) {
        this.realdata = realdata;
    }
}
