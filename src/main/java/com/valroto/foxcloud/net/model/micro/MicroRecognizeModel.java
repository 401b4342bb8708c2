/*
 * Parcelable record of a cell's row, column, serial and PV number, exposed through getters only.
 * Its one constructor is protected and takes a Parcel, so other code gets instances through
 * CREATOR.
 */
package com.valroto.foxcloud.net.model.micro;

import android.os.Parcel;
import android.os.Parcelable;

public class MicroRecognizeModel implements Parcelable {


    private int row;
    private int column;
    private String sn;
    private String pvNumber;

    /**
     * Field order must match writeToParcel exactly (row, column, sn, pvNumber), or the values land
     * in the wrong fields.
     */
    protected MicroRecognizeModel(Parcel in) {
        row = in.readInt();
        column = in.readInt();
        sn = in.readString();
        pvNumber = in.readString();
    }

    public static final Creator<MicroRecognizeModel> CREATOR = new Creator<MicroRecognizeModel>() {
        @Override
        public MicroRecognizeModel createFromParcel(Parcel in) {
            return new MicroRecognizeModel(in);
        }

        @Override
        public MicroRecognizeModel[] newArray(int size) {
            return new MicroRecognizeModel[size];
        }
    };

    public int getColumn() {
        return column;
    }

    public String getPvNumber() {
        return pvNumber;
    }

    public int getRow() {
        return row;
    }

    public String getSn() {
        return sn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(row);
        dest.writeInt(column);
        dest.writeString(sn);
        dest.writeString(pvNumber);
    }

}
