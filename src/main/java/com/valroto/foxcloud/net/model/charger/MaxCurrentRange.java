/*
 * Holds a charging current range whose bounds arrive as strings, and offers int views of them that
 * fall back to 0.
 */
package com.valroto.foxcloud.net.model.charger;

import com.valroto.foxcloud.utils.Utils;

public class MaxCurrentRange  {

    /**
     * max : 44
     * min : 6
     */
    String min;
    String  max;

    public MaxCurrentRange() {
    }

    public String getMax() {
        return max;
    }

    /**
     * Parses max only when it is non-null, non-empty and passes Utils.isNumeric: "44" gives 44,
     * while null, "" or "abc" give 0, so a missing bound reads the same as a real 0.
     */
    public int getMaxValue(){
        int value =0;
        if(max!=null&&!max.isEmpty()){
            if(Utils.isNumeric(max)){
                value = Integer.valueOf(max);
            }
        }
        return value;
    }

    public String getMin() {
        return min;
    }

    /**
     * Same parsing as getMaxValue, applied to min: "6" gives 6, anything unparsable gives 0.
     */
    public int getMinValue() {

        int value =0;
        if(min!=null&&!min.isEmpty()){
            if(Utils.isNumeric(min)){
                value = Integer.valueOf(min);
            }
        }
        return value;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public void setMin(String min) {
        this.min = min;
    }


    public MaxCurrentRange(String min, String max) {
        this.min = min;
        this.max = max;
    }
}
