/*
 * Groups a DictionaryModel, a list of SettingParameterBean entries and a protocol string. Each has
 * a getter and a setter, so the whole description can be replaced piece by piece.
 */
package com.valroto.foxcloud.net.model.device;

import java.util.List;

public class SetUiModel {

    private DictionaryModel dictionary;
    private List<SettingParameterBean> parameters;
    private String protocol;

    public DictionaryModel getDictionary() {
        return dictionary;
    }

    public List<SettingParameterBean> getParameters() {
        return parameters;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setDictionary(DictionaryModel dictionary) {
        this.dictionary = dictionary;
    }

    public void setParameters(List<SettingParameterBean> parameters) {
        this.parameters = parameters;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }
}
