/*
 * Describes one parameter block: identifiers, a start and count, a byte-order setting, names to
 * hide, a YamlCmdModel and its property list. Strings default to empty, start and count to 0,
 * endian to "big" and hide to an empty array. A value never set keeps these defaults, while
 * properties and cmd stay null until assigned.
 */
package com.valroto.foxcloud.utils.yaml.model;

import java.util.ArrayList;

public class YamlParameterModel {

    private ArrayList<YamlPropertiesModel> properties;

    private String id = "";
    private String name = "";
    private String alias = "";
    private int start = 0;
    private int count = 0;
    /**
     * Only the default is set here; setEndian accepts any string without checking it.
     */
    private String endian = "big";
    private String[] hide = new String[0];
    private YamlCmdModel cmd;

    public String getAlias() {
        return alias;
    }

    public YamlCmdModel getCmd() {
        return cmd;
    }

    public int getCount() {
        return count;
    }

    public String getEndian() {
        return endian;
    }

    public String[] getHide() {
        return hide;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<YamlPropertiesModel> getProperties() {
        return properties;
    }

    public int getStart() {
        return start;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setCmd(YamlCmdModel cmd) {
        this.cmd = cmd;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setEndian(String endian) {
        this.endian = endian;
    }

    /**
     * Stores the given array itself, so later changes to it show through getHide.
     */
    public void setHide(String[] hide) {
        this.hide = hide;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProperties(ArrayList<YamlPropertiesModel> properties) {
        this.properties = properties;
    }

    public void setStart(int start) {
        this.start = start;
    }
}
