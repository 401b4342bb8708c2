/*
 * Describes a settings form: a protocol string and a list of Parameter groups. Each group has key,
 * name, tips, block and disable flags, and a list of Property fields. A Property's ElemType
 * chooses its item type through getItemType. Its dynamicProperties map keys to lists of
 * ExportLimit fields, and each ExportLimit can carry a Range. Only Property and ExportLimit have a
 * setter, for value, so entered values are written back into those objects while every other part
 * stays as filled.
 */
package com.valroto.foxcloud.net.model.device;

import java.util.List;
import java.util.Map;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RailModuleDeviceSettingUiModel {

    private List<Parameter> parameters;
    private String protocol;

    public List<Parameter> getParameters() {
        return parameters;
    }

    public String getProtocol() {
        return protocol;
    }

    public static class Parameter {
        private boolean block;
        private boolean disable;
        private String key;
        private String name;
        private List<Property> properties;
        private String tips;

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public List<Property> getProperties() {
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
    }

    /**
     * Implements MultiItemEntity, so a multi-item list adapter from that library can choose a
     * layout for each property from getItemType.
     */
    public static class Property implements MultiItemEntity {
        private String key;
        private String name;
        private String unit;
        private Number level;
        private boolean dynamicRending;
        /**
         * Maps a string key to the ExportLimit fields listed under it. The keys are not defined
         * here, and the map is null when absent.
         */
        private Map<String, List<ExportLimit>> dynamicProperties;
        private ElemType elemType;
        private String value;

        public void setValue(String value) {
            this.value = value;
        }

        public Map<String, List<ExportLimit>> getDynamicProperties() {
            return dynamicProperties;
        }

        public ElemType getElemType() {
            return elemType;
        }

        public String getKey() {
            return key;
        }

        public Number getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public String getUnit() {
            return unit;
        }


        public boolean isDynamicRending() {
            return dynamicRending;
        }

        public String getValue() {
            return value;
        }

        /**
         * Maps uiType "input" to 1, "switch" to 2 and "select" to 3. A null elemType, a null
         * uiType or any other string falls back to 1, so an unknown widget gets the same type as
         * an input. Reading elemType.uiType directly is legal because both classes are nested in
         * the same top-level class.
         */
        @Override
        public int getItemType() {
            if (elemType != null) {
                if ("input".equals(elemType.uiType)) {
                    return 1;
                } else if ("switch".equals(elemType.uiType)) {
                    return 2;
                } else if ("select".equals(elemType.uiType)) {
                    return 3;
                }
            }
            return 1;
        }
    }

    public static class ExportLimit {
        private String key;
        private String name;
        private String unit;
        private Range range;
        private Number level;
        private ElemType elemType;
        private String value;

        public ElemType getElemType() {
            return elemType;
        }

        public String getKey() {
            return key;
        }

        public Number getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public Range getRange() {
            return range;
        }

        public String getUnit() {
            return unit;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * uiItems is an array here, whereas SettingElemBean holds the same three fields with uiItems
     * as a List.
     */
    public static class ElemType {
        private String[] uiItems;
        private String uiType;
        private String valueType;

        public String[] getUiItems() {
            return uiItems;
        }

        public String getUiType() {
            return uiType;
        }

        public String getValueType() {
            return valueType;
        }
    }

    /**
     * Holds bounds only; nothing in this class compares a value against lo and hi, and absent
     * bounds read as 0.
     */
    public static class Range {
        private boolean enable;
        private float hi;
        private float lo;

        public float getHi() {
            return hi;
        }

        public float getLo() {
            return lo;
        }

        public boolean isEnable() {
            return enable;
        }
    }
}
