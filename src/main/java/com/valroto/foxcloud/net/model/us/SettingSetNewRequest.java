/*
 * Describes a write of the mode settings for one device: deviceID and operation plus the same
 * sections that SettingsGetNewModel returns. MandatoryModel, SelfPowerModel,
 * SmartCircultPlanModel, LoadShiftingModel and LoadShiftingEditModel are shared with that read
 * model, so those sections can be copied across as they are. nem3 and smartCircult use different
 * types here (NemRequest and SmartCircultSet), and this class has no nem3Info.
 */
package com.valroto.foxcloud.net.model.us;

public class SettingSetNewRequest {

    /**
     * deviceID and operation have no counterpart in SettingsGetNewModel, so they must be set
     * separately.
     */
    private String deviceID;
    private MandatoryModel mandatory;
    private String mode;
    /**
     * A NemRequest can be built from a read model's nem3Info parts, because its constructor takes
     * NemInfoModel.EffectiveDateModel and ForcedModel.
     */
    private NemRequest nem3;
    private String operation;
    private SelfPowerModel selfUse;
    private SmartCircultSet smartCircult;
    private SmartCircultPlanModel smartCircultPlan;
    private LoadShiftingModel tou;
    /**
     * Every section field is null until set, and the setters store references rather than copies.
     */
    private LoadShiftingEditModel touEdit;

    public String getDeviceID() {
        return deviceID;
    }

        public MandatoryModel getMandatory() {
        return mandatory;
    }

    public String getMode() {
        return mode;
    }

    public NemRequest getNem3() {
        return nem3;
    }

    public String getOperation() {
        return operation;
    }

    public SelfPowerModel getSelfUse() {
        return selfUse;
    }

    public SmartCircultSet getSmartCircult() {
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

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }


    public void setMandatory(MandatoryModel mandatory) {
        this.mandatory = mandatory;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setNem3(NemRequest nem3) {
        this.nem3 = nem3;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setSelfUse(SelfPowerModel selfUse) {
        this.selfUse = selfUse;
    }

    public void setSmartCircult(SmartCircultSet smartCircult) {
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
