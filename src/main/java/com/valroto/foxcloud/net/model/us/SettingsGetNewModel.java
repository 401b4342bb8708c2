/*
 * Groups the mode settings returned for a device: a mode string and one section per feature. nem3
 * and nem3Info are separate fields of different types. nem3Info is the NemInfoModel tree with
 * effective dates and forced charge and discharge windows. Most sections share their type with
 * SettingSetNewRequest, so those sections can be passed to its setters directly.
 */
package com.valroto.foxcloud.net.model.us;

public class SettingsGetNewModel {

    private MandatoryModel mandatory;
    private String mode;
    /**
     * Typed NemModel, unlike the NemRequest used by SettingSetNewRequest, so it cannot be passed
     * across as is.
     */
    private NemModel nem3;
    private NemInfoModel nem3Info;
    private SelfPowerModel selfUse;
    /**
     * Similarly typed SmartCircultModel here, while the write side uses SmartCircultSet.
     */
    private SmartCircultModel smartCircult;
    private SmartCircultPlanModel smartCircultPlan;
    private LoadShiftingModel tou;
    private LoadShiftingEditModel touEdit;

    /**
     * Getters return the stored sections, so editing a returned section changes this model.
     */
    public MandatoryModel getMandatory() {
        return mandatory;
    }

    public String getMode() {
        return mode;
    }

    public NemModel getNem3() {
        return nem3;
    }

    public NemInfoModel getNem3Info() {
        return nem3Info;
    }

    public SelfPowerModel getSelfUse() {
        return selfUse;
    }

    public SmartCircultModel getSmartCircult() {
        return smartCircult;
    }

    public SmartCircultPlanModel getSmartCircultPlan() {
        return smartCircultPlan;
    }

    public LoadShiftingModel getTou() {
        return tou;
    }

    public LoadShiftingEditModel getTouEdit() {
        return touEdit;
    }

    public void setMandatory(MandatoryModel mandatory) {
        this.mandatory = mandatory;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setNem3(NemModel nem3) {
        this.nem3 = nem3;
    }

    public void setNem3Info(NemInfoModel nem3Info) {
        this.nem3Info = nem3Info;
    }

    public void setSelfUse(SelfPowerModel selfUse) {
        this.selfUse = selfUse;
    }

    public void setSmartCircult(SmartCircultModel smartCircult) {
        this.smartCircult = smartCircult;
    }

    public void setSmartCircultPlan(SmartCircultPlanModel smartCircultPlan) {
        this.smartCircultPlan = smartCircultPlan;
    }

    public void setTou(LoadShiftingModel tou) {
        this.tou = tou;
    }

    public void setTouEdit(LoadShiftingEditModel touEdit) {
        this.touEdit = touEdit;
    }
}
