/*
 * Holds one work mode string, exposed only through a getter.
 */
package com.valroto.foxcloud.net.model.plant;

public class PlantWorkModeModel {

    /**
     * workMode : Feedin
     */

    private String workMode;

    public String getWorkMode() {
        return workMode;
    }
}
