/*
 * Holds a device's category, image string, sn, plant binding flag, plant ID and a list of PV
 * number strings. It can be passed between Android components as either Serializable or
 * Parcelable. writeToParcel writes the fields in a fixed order, and CREATOR reads them back in
 * that same order through the six-argument constructor. Only sn can change after construction.
 */
package com.valroto.foxcloud.net.model.device;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class DeviceIdentifyModel implements Serializable, Parcelable {

    private boolean plantBindFlag;
    private String category;
    private String img;
    private String plantID;
    private String sn;
    private List<String> pvNumbers;

    public DeviceIdentifyModel(String category, String img, String sn, boolean plantBindFlag, String plantID, List<String> pvNumbers) {
        this.category = category;
        this.img = img;
        this.sn = sn;
        this.plantBindFlag = plantBindFlag;
        this.plantID = plantID;
        this.pvNumbers = pvNumbers;
    }

    public String getCategory() {
        return category;
    }

    public String getImg() {
        return img;
    }

    public String getPlantID() {
        return plantID;
    }

    public List<String> getPvNumbers() {
        return pvNumbers;
    }

    public String getSn() {
        return sn;
    }

    public boolean isPlantBindFlag() {
        return plantBindFlag;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public static final Creator<DeviceIdentifyModel> CREATOR = new Creator<DeviceIdentifyModel>() {
        @Override
        public DeviceIdentifyModel createFromParcel(Parcel in) {
            // Reads must follow the write order exactly: category, img, sn, the flag as an int,
            // plantID, then the list. Swapping two readString calls would silently mix up the
            // fields.
            return new DeviceIdentifyModel(in.readString(), in.readString(), in.readString(), in.readInt() == 1, in.readString(), in.createStringArrayList());
        }

        @Override
        public DeviceIdentifyModel[] newArray(int size) {
            return new DeviceIdentifyModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.category);
        dest.writeString(this.img);
        dest.writeString(this.sn);
        // Encoded as 1 or 0; the reader treats only 1 as true.
        dest.writeInt(this.plantBindFlag ? 1 : 0);
        dest.writeString(this.plantID);
        dest.writeStringList(this.pvNumbers);
    }
}
