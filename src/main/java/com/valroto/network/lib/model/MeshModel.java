/*
 * Groups a mesh identifier with a list of MeshBean entries and parcels both in a fixed order,
 * passing each entry through MeshBean.CREATOR.
 */
package com.valroto.network.lib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MeshModel implements Parcelable {
    private String meshId;
    private List<MeshBean> meshs;

    public MeshModel() {
    }

    public MeshModel(String meshId, List<MeshBean> meshs) {
        this.meshId = meshId;
        this.meshs = meshs;
    }

    public String getMeshId() {
        return meshId;
    }

    public List<MeshBean> getMeshs() {
        return meshs;
    }

    public void setMeshId(String meshId) {
        this.meshId = meshId;
    }

    public void setMeshs(List<MeshBean> meshs) {
        this.meshs = meshs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.meshId);
        // writeTypedList writes a count and then each bean. A null list is written as -1, which
        // createTypedArrayList reads back as null.
        dest.writeTypedList(this.meshs);
    }

    protected MeshModel(Parcel in) {
        this.meshId = in.readString();
        // Reads in the same order as writeToParcel. The result is a newly built list, not the
        // object that was written.
        this.meshs = in.createTypedArrayList(MeshBean.CREATOR);
    }

    public static final Creator<MeshModel> CREATOR = new Creator<MeshModel>() {
        @Override
        public MeshModel createFromParcel(Parcel source) {
            return new MeshModel(source);
        }

        @Override
        public MeshModel[] newArray(int size) {
            return new MeshModel[size];
        }
    };
}
