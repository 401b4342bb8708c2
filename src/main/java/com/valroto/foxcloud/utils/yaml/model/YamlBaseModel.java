/*
 * Holds a top-level description: version and kind strings plus one YamlModelModel. Both strings
 * default to empty, and model stays null until it is set.
 */
package com.valroto.foxcloud.utils.yaml.model;

public class YamlBaseModel {
    private YamlModelModel model;
    private String version = "";
    private String kind = "";

    public String getKind() {
        return kind;
    }

    public YamlModelModel getModel() {
        return model;
    }

    public String getVersion() {
        return version;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setModel(YamlModelModel model) {
        this.model = model;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
