/*
 * Holds one integer work mode, 1 in the sample, which is 0 when never set.
 */
package com.valroto.foxcloud.net.model.charger;

public class WorkModeModel {

    /**
     * workMode : 1
     */

    private int workMode;
    public int getWorkMode() {
        return workMode;
    }

    public void setWorkMode(int workMode) {
        this.workMode = workMode;
    }


}
