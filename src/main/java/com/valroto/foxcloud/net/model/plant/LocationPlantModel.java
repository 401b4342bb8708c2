/*
 * Holds a plant's name, an int status, and longitude and latitude strings, and implements
 * Parcelable so instances can be placed in Android Intents and Bundles. writeToParcel and CREATOR
 * work as a pair: one writes the fields, and the other reads them back in the same order and
 * passes them to the constructor.
 */
package com.valroto.foxcloud.net.model.plant;

import android.os.Parcel;
import android.os.Parcelable;

public class LocationPlantModel implements Parcelable {
    private String  plantName;
    private int  status;
    private String lng;
    private String lat;

    public LocationPlantModel(String plantName, int status, String lng, String lat) {
        this.plantName = plantName;
        this.status = status;
        this.lng = lng;
        this.lat = lat;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor needing special handling.
        return 0;
    }

    /**
     * Fields are written in the order plantName, status, lng, lat, and createFromParcel reads
     * string, int, string, string in that same order. Adding or reordering a field here must be
     * matched there, or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(plantName);
        dest.writeInt(status);
        dest.writeString(lng);
        dest.writeString(lat);
    }
    public static final Creator<LocationPlantModel> CREATOR = new Creator<LocationPlantModel>() {
        @Override
        public LocationPlantModel createFromParcel(Parcel in) {
            return new LocationPlantModel(in.readString(), in.readInt(), in.readString(), in.readString());
        }

        @Override
        public LocationPlantModel[] newArray(int size) {
            return new LocationPlantModel[size];
        }
    };
    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getPlantName() {
        return plantName;
    }

    public int getStatus() {
        return status;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
