/*
 * Holds one int charge mode. This code gives its values no meaning, and it defaults to 0.
 */
package com.valroto.foxcloud.net.model.charger;

public class ChargeModeModel {

    private int chargeMode;

    public int getChargeMode() {
        return chargeMode;
    }

    public void setChargeMode(int chargeMode) {
        this.chargeMode = chargeMode;
    }
}
