/*
 * Carries a single brightness reading as a ValueUnit through a plain getter and setter; unlike the
 * schedule models it is not Serializable.
 */
package com.valroto.foxcloud.net.model.charger;

import com.valroto.foxcloud.net.model.ValueUnit;

public class LampModel {
    /**
     * brightness : {}
     */

    private ValueUnit brightness;
    public ValueUnit getBrightness() {
        return brightness;
    }

    public void setBrightness(ValueUnit brightness) {
        this.brightness = brightness;
    }

}
