/*
 * Mutable, serializable description of a plant's diagram layout. It holds a topology number in
 * flowType; enable flags for device, solar, battery, charger and heatpump; counts of industrial
 * units, chargers and heatpumps; and identifiers such as plantID and layoutID. Most fields have a
 * plain getter and setter. plantID, lat, lng and associatedFlag have getters only, so an instance
 * built with new keeps them null or false. No setter checks its value.
 */
package com.valroto.foxcloud.net.model.plant;

import java.io.Serializable;

/**
 * 电站流向类型
 */
public class PlantFlowTypeModel implements Serializable {
    /**
     * 逆变器拓扑类型:1代表太阳能，充电器，热泵，电池连接设备 ,电池连接方式为并联，连接方式是电表未使用AC
     * 2代表太阳能连接电池连接设备 ，电池一连接方式为串联，连接方式是用电模式为跟踪电表AC，电表需要是ACmeter
     * 3代表太阳能连接电池，电池连接设备，设备连接充电器，热泵，充电器用电模式为跟踪电表emsWorkMode，热泵为一键开关。
     * 4：V7拓扑连接类型：默认为串联。模式为跟踪电表。
     */
    private int flowType = 1;//默认 fox-T2S S0-T2 双电池 S-T1
    private boolean deviceEnable;
    private boolean solarEnable;
    private boolean batteryEnable;
    /**
     * 工厂设备 1单电池
     */
    private int deviceCategory;
    private String plantID;
    private String lat;
    private String lng;
    /**
     * Like chargerSum and heatpumpSum, this count starts at 1 rather than 0, so a fresh instance
     * reports one unit even while the matching enable flag is still false. The setter also accepts
     * 0 or negative numbers.
     */
    private int industrialSum = 1;
    private boolean isUpdate;
    private String layoutID;
    private boolean octopusFlag;
    private boolean emsFlag;
    private int chargerSum = 1;
    private boolean chargerEnable;
    private int heatpumpSum = 1;
    private boolean heatpumpEnable;
    private boolean parallelFlag;
    private boolean associatedFlag;

    public int getChargerSum() {
        return chargerSum;
    }

    public int getDeviceCategory() {
        return deviceCategory;
    }

    public int getFlowType() {
        return flowType;
    }

    public int getHeatpumpSum() {
        return heatpumpSum;
    }

    public int getIndustrialSum() {
        return industrialSum;
    }

    public String getLat() {
        return lat;
    }

    public String getLayoutID() {
        return layoutID;
    }

    public String getLng() {
        return lng;
    }

    public String getPlantID() {
        return plantID;
    }

    public boolean isAssociatedFlag() {
        return associatedFlag;
    }

    public boolean isBatteryEnable() {
        return batteryEnable;
    }

    public boolean isChargerEnable() {
        return chargerEnable;
    }

    public boolean isDeviceEnable() {
        return deviceEnable;
    }

    public boolean isEmsFlag() {
        return emsFlag;
    }

    public boolean isHeatpumpEnable() {
        return heatpumpEnable;
    }

    public boolean isOctopusFlag() {
        return octopusFlag;
    }

    public boolean isParallelFlag() {
        return parallelFlag;
    }

    public boolean isSolarEnable() {
        return solarEnable;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setBatteryEnable(boolean batteryEnable) {
        this.batteryEnable = batteryEnable;
    }

    public void setChargerEnable(boolean chargerEnable) {
        this.chargerEnable = chargerEnable;
    }

    public void setChargerSum(int chargerSum) {
        this.chargerSum = chargerSum;
    }

    public void setDeviceCategory(int deviceCategory) {
        this.deviceCategory = deviceCategory;
    }

    public void setDeviceEnable(boolean deviceEnable) {
        this.deviceEnable = deviceEnable;
    }

    public void setEmsFlag(boolean emsFlag) {
        this.emsFlag = emsFlag;
    }

    /**
     * Replaces the default of 1 with any int; values outside the four topologies described on the
     * field are stored as well.
     */
    public void setFlowType(int flowType) {
        this.flowType = flowType;
    }

    public void setHeatpumpEnable(boolean heatpumpEnable) {
        this.heatpumpEnable = heatpumpEnable;
    }

    public void setHeatpumpSum(int heatpumpSum) {
        this.heatpumpSum = heatpumpSum;
    }

    public void setIndustrialSum(int industrialSum) {
        this.industrialSum = industrialSum;
    }

    public void setLayoutID(String layoutID) {
        this.layoutID = layoutID;
    }

    public void setOctopusFlag(boolean octopusFlag) {
        this.octopusFlag = octopusFlag;
    }

    public void setParallelFlag(boolean parallelFlag) {
        this.parallelFlag = parallelFlag;
    }

    public void setSolarEnable(boolean solarEnable) {
        this.solarEnable = solarEnable;
    }

    /**
     * The parameter is named update, so the unqualified isUpdate on the left is the field; it is
     * read back through isUpdate().
     */
    public void setUpdate(boolean update) {
        isUpdate = update;
    }

}
