/*
 * Describes a data-driven settings screen: a protocol string and a list of Parameter groups, each
 * holding Property items whose ElemType picks the kind of list row. Property implements
 * MultiItemEntity, so a multi-type adapter can ask getItemType for each row. Range gives the
 * allowed lo to hi bounds as text. Parameter also carries two local flags, expanded and requested,
 * that are not in the sample and start false. ExportLimit repeats the Property fields for a
 * standalone value.
 */
package com.valroto.foxcloud.net.model.device;

import java.util.List;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class EMSSettingUiModel {

    /**
     * protocol : AE
     * parameters : []
     */

    private String protocol;
    private List<Parameter> parameters;

    public List<Parameter> getParameters() {
        return parameters;
    }

    public String getProtocol() {
        return protocol;
    }

    public static class Parameter {
        /**
         * name :
         * tips :
         * properties : []
         * key : default ""
         */

        private boolean disable;
        private String tips;
        private String name;
        private String key;
        /**
         * disable and block are read through isDisable and isBlock; nothing in this class acts on
         * them.
         */
        private boolean block;
        /**
         * Returned by reference, and null until set.
         */
        private List<Property> properties;

        /**
         * Local state, not part of the sample; it starts false and changes only through
         * setExpanded.
         */
        private boolean isExpanded=false;

        public String getKey() {
            return key;
        }
        /**
         * Local state, not part of the sample; it starts false and changes only through
         * setRequested.
         */
        private boolean isRequested=false;

        public void setRequested(boolean requested) {
            isRequested = requested;
        }

        public boolean isRequested() {
            return isRequested;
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

        public boolean isExpanded() {
            return isExpanded;
        }

        public void setExpanded(boolean expanded) {
            isExpanded = expanded;
        }
    }

    public static class Property implements MultiItemEntity {
        /**
         * value :
         * name :
         * key :
         * unit :
         * level : 0
         * elemType : {"uiType":"String","valueType":"String"}
         * range : {"lo":20,"hi":20,"enable":false}
         * dynamicRending : true
         */

        private String value;
        private String name;
        private String key;
        private String unit;
        /**
         * Typed as Number, so either an integer or a decimal level fits.
         */
        private Number level;
        private ElemType elemType;
        private Range range;
        /**
         * Spelled exactly as in the field name and exposed only through isDynamicRending.
         */
        private boolean dynamicRending;

        public ElemType getElemType() {
            return elemType;
        }

        // Maps the UI type to a list item type: input 1, switch 2, select 3; defaults to input
        @Override
        public int getItemType() {
            // Comparison is exact and case-sensitive: uiType "select" gives 3, but "Select", the
            // sample's "String", or a null elemType all give 1.
            if(elemType!=null){
                if("input".equals(elemType.uiType)){
                    return 1;
                }else if("switch".equals(elemType.uiType)){
                    return 2;
                }else if("select".equals(elemType.uiType)){
                    return 3;
                }

            }
            return 1;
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

        public boolean isDynamicRending() {
            return dynamicRending;
        }

        /**
         * value is the only Property field with a setter.
         */
        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Numeric bounds lo and hi plus an enable flag; nothing checks that lo is at most hi.
     */
    public static class Range {

        /**
         * lo : 20.0
         * hi : 20.0
         * enable : false
         */

        private float lo;
        private float hi;
        private boolean enable;

        public float getHi() {
            return hi;
        }

        public float getLo() {
            return lo;
        }

        public boolean isEnable() {
            return enable;
        }

        @Override
        public String toString() {
            // Plain float text, so lo 20 and hi 20 give "20.0-20.0".
            return lo + "-" + hi;
        }

        /**
         * The casts truncate toward zero: lo 6.9 and hi 44.5 give "6-44", and -1.5 would become
         * -1.
         */
        public String toIntString() {
            int loV = (int) lo;
            int hiV = (int) hi;
            return loV + "-" + hiV;
        }
    }

    /**
     * Same fields as Property without dynamicRending. It also does not implement MultiItemEntity,
     * so it has no getItemType.
     */
    public static class ExportLimit{
        /**
         * name : Export Limit
         * value : 0
         * key : ExportLimit
         * unit : kW
         * level : 0
         * elemType : {"uiType":"String","valueType":"String"}
         * range : {"lo":20,"hi":20,"enable":false}
         */

        private String value;
        private String name;
        private String key;
        private String unit;
        private Number level;
        private ElemType elemType;
        private Range range;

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
     * uiType drives Property.getItemType; valueType and uiItems are only stored and returned here.
     */
    public static class ElemType {
        /**
         * uiType : String
         * valueType : String
         */

        private String uiType;
        private String valueType;
        /**
         * The array is returned directly, so changing its elements changes this object.
         */
        private String[] uiItems;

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
}
