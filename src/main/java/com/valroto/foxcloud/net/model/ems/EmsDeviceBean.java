/*
 * One device entry in an EMS list, combining battery, charger and PV readings, alarm entries,
 * identity strings and an image reference. It implements MultiItemEntity so a multi-type list
 * adapter can choose a view type per entry from getItemType, which returns modelType.
 */
package com.valroto.foxcloud.net.model.ems;

import com.valroto.foxcloud.net.model.Value;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class EmsDeviceBean implements MultiItemEntity {
    private List<AlarmModel> alarmInfo;
    private int batteryChargeStatus;
    /**
     * Per-battery EmsBatteryBean entries sit beside the single batteryPower, batterySn,
     * batteryStatus and batteryChargeStatus fields of this entry; each is returned as stored.
     */
    private List<EmsBatteryBean> batteryList;
    private Value batteryPower;
    private String batterySn;
    private int batteryStatus;
    private Value chargerPower;
    private int chargerStatus;
    private String deviceId;
    private String deviceSn;
    private String img;
    private int modelType;
    private String productType;
    private Value pvEnergy;
    private Value pvPower;
    private Value soc;
    private int status;
    private boolean emsFlag;
    private boolean deviceModel;

    /**
     * Named item-type values 1 to 3; nothing in this class limits modelType to them, so any other
     * int passes through getItemType unchanged.
     */
    public static final int ENERGY = 1;
    public static final int PV = 2;
    public static final int CHARGER = 3;

    public List<AlarmModel> getAlarmInfo() {
        return alarmInfo;
    }

    public int getBatteryChargeStatus() {
        return batteryChargeStatus;
    }

    public List<EmsBatteryBean> getBatteryList() {
        return batteryList;
    }

    public Value getBatteryPower() {
        return batteryPower;
    }

    public String getBatterySn() {
        return batterySn;
    }

    public int getBatteryStatus() {
        return batteryStatus;
    }

    public Value getChargerPower() {
        return chargerPower;
    }

    public int getChargerStatus() {
        return chargerStatus;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getImg() {
        return img;
    }

    /**
     * Returns the same field as getModelType, so the view type equals the model type: modelType 2
     * gives item type 2, the value named PV.
     */
    @Override
    public int getItemType() {
        return modelType;
    }

    public int getModelType() {
        return modelType;
    }

    public String getProductType() {
        return productType;
    }

    public Value getPvEnergy() {
        return pvEnergy;
    }

    public Value getPvPower() {
        return pvPower;
    }

    public Value getSoc() {
        return soc;
    }

    public int getStatus() {
        return status;
    }

    public boolean isEmsFlag() {
        return emsFlag;
    }

    public boolean isDeviceModel() {
        return deviceModel;
    }
}
