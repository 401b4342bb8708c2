/*
 * System settings in three parts, general, parallel control and power limit, each a separate bean
 * read through a getter and replaced whole through a setter.
 */
package com.valroto.foxcloud.net.model.ems;

public class EmsSettingSystem {
    /**
     * All three parts start null, so each getter can return null until its setter runs.
     */
    private EmsSettingSystemGeneral general;
    private EmsSettingSystemParallel parallelControl;
    private EmsSettingSystemPower powerLimit;

    public EmsSettingSystemGeneral getGeneral() {
        return general;
    }

    public EmsSettingSystemParallel getParallelControl() {
        return parallelControl;
    }

    public EmsSettingSystemPower getPowerLimit() {
        return powerLimit;
    }

    public void setGeneral(EmsSettingSystemGeneral general) {
        this.general = general;
    }

    public void setParallelControl(EmsSettingSystemParallel parallelControl) {
        this.parallelControl = parallelControl;
    }

    public void setPowerLimit(EmsSettingSystemPower powerLimit) {
        this.powerLimit = powerLimit;
    }
}
