/*
 * Pairs one CircultModel, nested in SmartCircultModel, with a merge on/off flag, both exposed
 * through plain getters and setters.
 */
package com.valroto.foxcloud.net.model.us;

public class SmartCircultSet {
    /**
     * Stays null until setCircult is called.
     */
    private SmartCircultModel.CircultModel circult;
    private boolean mergeEnable;

    public SmartCircultModel.CircultModel getCircult() {
        return circult;
    }

    public boolean isMergeEnable() {
        return mergeEnable;
    }

    public void setCircult(SmartCircultModel.CircultModel circult) {
        this.circult = circult;
    }

    public void setMergeEnable(boolean mergeEnable) {
        this.mergeEnable = mergeEnable;
    }
}
