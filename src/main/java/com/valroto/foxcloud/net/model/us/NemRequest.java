/*
 * Bundles an enable flag with NemInfoModel's EffectiveDateModel and ForcedModel types, so parts
 * read from a NemInfoModel can be passed straight in.
 */
package com.valroto.foxcloud.net.model.us;

public class NemRequest {

    private NemInfoModel.EffectiveDateModel effectiveDate;
    private boolean enable;
    private NemInfoModel.ForcedModel forced;

    public NemInfoModel.EffectiveDateModel getEffectiveDate() {
        return effectiveDate;
    }

    public boolean isEnable() {
        return enable;
    }

    public NemInfoModel.ForcedModel getForced() {
        return forced;
    }

    public void setEffectiveDate(NemInfoModel.EffectiveDateModel effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setForced(NemInfoModel.ForcedModel forced) {
        this.forced = forced;
    }

    /**
     * Declaring other constructors removes Java's implicit one, so this constructor keeps
     * no-argument construction available.
     */
    public NemRequest(){}

    public NemRequest(boolean enable,NemInfoModel.EffectiveDateModel effectiveDate, NemInfoModel.ForcedModel forced) {
        this.enable = enable;
        this.effectiveDate = effectiveDate;
        this.forced = forced;
    }

    /**
     * Sets only the flag; effectiveDate and forced stay null.
     */
    public NemRequest(boolean enable){
        this.enable = enable;
    }
}
