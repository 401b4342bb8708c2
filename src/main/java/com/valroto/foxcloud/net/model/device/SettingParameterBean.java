/*
 * Mutable holder for one settings parameter: a key, a display name, tip text, block and disable
 * flags, and a list of SettingPropertieBean entries, all read and written through plain accessors
 * with no checks.
 */
package com.valroto.foxcloud.net.model.device;

import java.util.List;

public class SettingParameterBean {
    private String key;
    private String name;
    private String tips;
    private boolean block;
    private boolean disable;
    /**
     * The setter stores the given list reference and the getter returns it unchanged, so edits
     * made through either reference show up here; a list never set stays null.
     */
    private List<SettingPropertieBean> properties;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public List<SettingPropertieBean> getProperties() {
        return properties;
    }

    public String getTips() {
        return tips;
    }

    public boolean isBlock() {
        return block;
    }

    public boolean isDisable() {
        return disable;
    }

    public void setBlock(boolean block) {
        this.block = block;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProperties(List<SettingPropertieBean> properties) {
        this.properties = properties;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
