/*
 * Describes one settings widget by uiType, valueType and a list of uiItems, with a setter for
 * each. It mirrors ElemType in RailModuleDeviceSettingUiModel, which keeps uiItems as an array.
 */
package com.valroto.foxcloud.net.model.device;

import java.util.List;

public class SettingElemBean {

    private List<String> uiItems;
    private String uiType;
    private String valueType;


    public List<String> getUiItems() {
        return uiItems;
    }

    public String getUiType() {
        return uiType;
    }

    public String getValueType() {
        return valueType;
    }

    public void setUiItems(List<String> uiItems) {
        this.uiItems = uiItems;
    }

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }
}
