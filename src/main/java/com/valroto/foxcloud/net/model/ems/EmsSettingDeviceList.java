/*
 * One device row of EMS settings: type, serial number, two address ints and two flags. It is
 * Parcelable so it can travel in an Android Parcel; the Parcel constructor and writeToParcel must
 * handle the same fields in the same order, and CREATOR is what the platform calls to rebuild
 * single instances and arrays.
 */
package com.valroto.foxcloud.net.model.ems;

import android.os.Parcel;
import android.os.Parcelable;

public class EmsSettingDeviceList implements Parcelable {
    private String deviceType;
    private String deviceSN;
    /**
     * deviceAddr and deviceAddress are separate fields with their own accessors, and both are
     * written to and read from the parcel.
     */
    private int deviceAddr;
    private int deviceAddress;
    private boolean addressRecognition;
    private boolean deviceDisable;

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceSN() {
        return deviceSN;
    }

    public int getDeviceAddr() {
        return deviceAddr;
    }

    public int getDeviceAddress() {
        return deviceAddress;
    }

    public boolean isAddressRecognition() {
        return addressRecognition;
    }

    public boolean isDeviceDisable() {
        return deviceDisable;
    }

    public void setAddressRecognition(boolean addressRecognition) {
        this.addressRecognition = addressRecognition;
    }

    public void setDeviceAddr(int deviceAddr) {
        this.deviceAddr = deviceAddr;
    }

    public void setDeviceAddress(int deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public void setDeviceDisable(boolean deviceDisable) {
        this.deviceDisable = deviceDisable;
    }

    public void setDeviceSN(String deviceSN) {
        this.deviceSN = deviceSN;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Reads in exactly the order writeToParcel writes: serial, type, deviceAddr, deviceAddress,
     * then the two flags; swapping any two reads would put values into the wrong fields.
     */
    protected EmsSettingDeviceList(Parcel in) {
        deviceSN = in.readString();
        deviceType = in.readString();
        deviceAddr = in.readInt();
        deviceAddress = in.readInt();
        // Booleans travel as one byte each, true as 1 and false as 0; any nonzero byte reads back
        // as true.
        addressRecognition = in.readByte() != 0;
        deviceDisable = in.readByte() != 0;
    }

    public static final Creator<EmsSettingDeviceList> CREATOR = new Creator<EmsSettingDeviceList>() {
        @Override
        public EmsSettingDeviceList createFromParcel(Parcel in) {
            return new EmsSettingDeviceList(in);
        }

        @Override
        public EmsSettingDeviceList[] newArray(int size) {
            return new EmsSettingDeviceList[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceSN);
        dest.writeString(deviceType);
        dest.writeInt(deviceAddr);
        dest.writeInt(deviceAddress);
        dest.writeByte((byte) (addressRecognition ? 1 : 0));
        dest.writeByte((byte) (deviceDisable ? 1 : 0));
    }
}
