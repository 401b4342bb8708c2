/*
 * Carries one Bluetooth device together with a serial string and two flags, and flattens them into
 * an Android Parcel. writeToParcel and the Parcel constructor must agree on field order. MeshModel
 * holds lists of these beans and rebuilds them through CREATOR.
 */
package com.valroto.network.lib.model;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

public class MeshBean implements Parcelable {
    /** 设备 */
    private BluetoothDevice device;
    /** 设备Sn */
    private String sn;
    /** 设备状态 */
    private boolean statusFlag;

    private boolean autoMode = false;

    public MeshBean() {
    }

    /**
     * The argument order puts autoMode before statusFlag, the reverse of the order in which they
     * are parcelled.
     */
    public MeshBean(BluetoothDevice device, String sn, boolean autoMode, boolean statusFlag) {
        this.device = device;
        this.sn = sn;
        this.statusFlag = statusFlag;
        this.autoMode = autoMode;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getSn() {
        return sn;
    }

    public boolean isAutoMode() {
        return autoMode;
    }

    public boolean isStatusFlag() {
        return statusFlag;
    }

    public void setAutoMode(boolean autoMode) {
        this.autoMode = autoMode;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setStatusFlag(boolean statusFlag) {
        this.statusFlag = statusFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor: device, sn, statusFlag, then
        // autoMode. Swapping the two byte writes would silently swap the flags.
        dest.writeParcelable(this.device, flags);
        dest.writeString(this.sn);
        // Each boolean takes one byte: 1 for true, 0 for false.
        dest.writeByte(this.statusFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.autoMode ? (byte) 1 : (byte) 0);
    }

    protected MeshBean(Parcel in) {
        // The BluetoothDevice class loader lets readParcelable find that class. Any nonzero byte
        // reads back as true.
        this.device = in.readParcelable(BluetoothDevice.class.getClassLoader());
        this.sn = in.readString();
        this.statusFlag = in.readByte() != 0;
        this.autoMode = in.readByte() != 0;
    }

    public static final Creator<MeshBean> CREATOR = new Creator<MeshBean>() {
        @Override
        public MeshBean createFromParcel(Parcel source) {
            return new MeshBean(source);
        }

        @Override
        public MeshBean[] newArray(int size) {
            return new MeshBean[size];
        }
    };
}
