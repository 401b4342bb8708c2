/*
 * Holds one charger's status: identifiers, version, int state codes, power and charged energy
 * Values, usage time, and the work mode, current control and lamp settings. Several methods turn
 * fields into display text or colors, reading resources through MyApp.getInstance(), so they need
 * that instance to exist. The state label and the state color share one index rule, which keeps
 * them paired. The work mode uses a separate zero-based rule.
 */
package com.valroto.foxcloud.net.model.charger;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.net.model.EnableValue;
import com.valroto.foxcloud.net.model.Value;
import com.valroto.foxcloud.net.model.WorkModel;

import java.io.Serializable;

public class ChargerModel implements Serializable {

    private String id;
    private String sn;
    private String name;
    private String softVersion;
    private int communication;
    private int state;
    private int networkingState;
    private String model;
    private int mode;
    private String dataUpdateTime;
    private Value power;
    private String timeUsed;
    private HourMin timeUsedHourly;
    private Value energyCharged;
    private WorkModel workMode;
    private EnableValue importCurrentControl;
    private EnableValue lamp;

    /**
     * Stores every argument as given, with no null checks. A null energyCharged, timeUsed or
     * workMode later makes the matching display method throw NullPointerException.
     */
    public ChargerModel(String id, String sn, String name, String softVersion, int communication, int state, int networkingState, String model, int mode, String dataUpdateTime, Value power, String timeUsed, HourMin timeUsedHourly, Value energyCharged, WorkModel workMode, EnableValue importCurrentControl, EnableValue lamp) {
        this.id = id;
        this.sn = sn;
        this.name = name;
        this.softVersion = softVersion;
        this.communication = communication;
        this.state = state;
        this.networkingState = networkingState;
        this.model = model;
        this.mode = mode;
        this.dataUpdateTime = dataUpdateTime;
        this.power = power;
        this.timeUsed = timeUsed;
        this.timeUsedHourly = timeUsedHourly;
        this.energyCharged = energyCharged;
        this.workMode = workMode;
        this.importCurrentControl = importCurrentControl;
        this.lamp = lamp;
    }

    public int getCommunication() {
        return communication;
    }

    public String getDataUpdateTime() {
        return dataUpdateTime;
    }

    public Value getEnergyCharged() {
        return energyCharged;
    }
    /**
     * Builds the text from the energy_charged_kwh string resource followed by the unit in
     * parentheses; for example, a unit of kWh gives the resource text then "(kWh)".
     */
    public String getEnergyChargedUnit(){
        return MyApp.getInstance().getString(R.string.energy_charged_kwh)+"("+energyCharged.getUnit()+")";
    }
    /**
     * Substitutes "--" for an empty value. The value itself must not be null, because isEmpty is
     * called on it.
     */
    public String getEnergyChargedValue(){
        return energyCharged.getValue().isEmpty()?"--":energyCharged.getValue();
    }

    public String getId() {
        return id;
    }

    public EnableValue getImportCurrentControl() {
        return importCurrentControl;
    }

    public EnableValue getLamp() {
        return lamp;
    }

    public int getMode() {
        return mode;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public int getNetworkingState() {
        return networkingState;
    }

    public Value getPower() {
        return power;
    }

    public String getSn() {
        return sn;
    }

    public String getSoftVersion() {
        return softVersion;
    }

    public int getState() {
        return state;
    }

    /**
     * Maps states 1 to 7 onto array entries 0 to 6, and any state below 1 or above 7 falls back to
     * the last entry. For example, state 3 gives index 2, and state 0 or 8 gives index 6. Testing
     * state > length suffices because the index is state - 1, so state 7 still lands on index 6.
     * Colors are looked up again on every call.
     */
    public int getStateColor(){
        int color[]={MyApp.getInstance().getColor(R.color._FFFFD786),MyApp.getInstance().getColor(R.color._FFFFD786),MyApp.getInstance().getColor(R.color._FF1ACD6F),MyApp.getInstance().getColor(R.color._FF1ACD6F),MyApp.getInstance().getColor(R.color.color_delete_plant_text_color),MyApp.getInstance().getColor(R.color._FFFFD786),MyApp.getInstance().getColor(R.color._A6FFFFFF)};
        return (state>color.length||state<1)?color[color.length-1]:color[state-1];
    }
    public String getStateValue(){
        // Uses the same one-based index and fallback as getStateColor: state 3 returns "Charging",
        // and 0 or 8 returns "Offline". These labels are fixed text, not resources.
        String value[]={"Standby","Locked","Charging","Complated","Fault","Preparing","Offline"};
        return (state>value.length||state<1)?value[value.length-1]:value[state-1];
    }

    public String getTimeUsed() {
        // Returns "--" for an empty string; a null timeUsed would throw here.
        return timeUsed.isEmpty()?"--":timeUsed;
    }

    public HourMin getTimeUsedHourly() {
        return timeUsedHourly;
    }

    public WorkModel getWorkMode() {
        return workMode;
    }
    public String getWorkModelValue(){
        // Indexes by workMode.getMode() from zero, unlike the one-based state arrays. Modes 0, 1
        // and 2 pick the Fast_charge, Economy_mode and Green_charge strings. Any other value,
        // negative or 3 and up, falls back to entry 0.
        String value[]={MyApp.getInstance().getString(R.string.Fast_charge),MyApp.getInstance().getString(R.string.Economy_mode),MyApp.getInstance().getString(R.string.Green_charge)};
        return (workMode.getMode()<0||workMode.getMode()>=value.length)?value[0]:value[workMode.getMode()];
    }

    public boolean isSnEmpty(){
        // True when sn is null or has zero length. The null test must come first so
        // short-circuiting stops before sn is dereferenced.
        return sn==null||sn.isEmpty()||sn.equals("");
    }


    public void setCommunication(int communication) {
        this.communication = communication;
    }

    public void setDataUpdateTime(String dataUpdateTime) {
        this.dataUpdateTime = dataUpdateTime;
    }

    public void setEnergyCharged(Value energyCharged) {
        this.energyCharged = energyCharged;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImportCurrentControl(EnableValue importCurrentControl) {
        this.importCurrentControl = importCurrentControl;
    }

    public void setLamp(EnableValue lamp) {
        this.lamp = lamp;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNetworkingState(int networkingState) {
        this.networkingState = networkingState;
    }

    public void setPower(Value power) {
        this.power = power;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setSoftVersion(String softVersion) {
        this.softVersion = softVersion;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTimeUsed(String timeUsed) {
        this.timeUsed = timeUsed;
    }

    public void setTimeUsedHourly(HourMin timeUsedHourly) {
        this.timeUsedHourly = timeUsedHourly;
    }

    public void setWorkMode(WorkModel workMode) {
        this.workMode = workMode;
    }

    /**
     * Both fields start as "-" and there are no setters, so a HourMin whose fields are never
     * filled reads "-" for both hour and minute.
     */
    public static class HourMin implements Serializable {
        private String hour = "-";
        private String minute = "-";

        public String getHour() {
            return hour;
        }

        public String getMinute() {
            return minute;
        }
    }

}
