/*
 * Describes one cell of a micro layout grid: its row and column, serial and PV number, azimuth,
 * dip angle, direction, capacity, model, an identify model and an image string. Several
 * constructors cover partial data, filling the unspecified strings with empty text and capacity
 * with 0, while the no-argument constructor leaves every field at its Java default. The class
 * implements Parcelable so instances can be passed between Android components, and the Parcel
 * constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.valroto.foxcloud.net.model.micro;

import android.os.Parcel;
import android.os.Parcelable;

import com.valroto.foxcloud.net.model.device.DeviceIdentifyModel;

public class MicroLayoutData implements Parcelable {


    private int row;
    private int column;
    private String sn;
    private String pvNumber;
    private String azimuth;
    private String dipAngle;
    private int direction;
    private double capacity;
    private String model;
    private DeviceIdentifyModel dim;
    private String img;

    public MicroLayoutData() {
    }

    /**
     * Builds a cell from position and direction only; sn, pvNumber, azimuth, dipAngle and model
     * become empty strings rather than null, but dim and img stay null.
     */
    public MicroLayoutData(int row, int column, int direction) {
        this.row = row;
        this.column = column;
        this.sn = "";
        this.pvNumber = "";
        this.azimuth = "";
        this.dipAngle = "";
        this.direction = direction;
        this.capacity = 0;
        this.model = "";
    }

    /**
     * Adds sn and pvNumber to the position-only form; the other strings are still empty, and dim
     * and img remain null.
     */
    public MicroLayoutData(int row, int column, String sn, String pvNumber, int direction) {
        this.row = row;
        this.column = column;
        this.sn = sn;
        this.pvNumber = pvNumber;
        this.azimuth = "";
        this.dipAngle = "";
        this.direction = direction;
        this.capacity = 0;
        this.model = "";
    }


    public MicroLayoutData(int row, int column, String sn, String pvNumber, String azimuth, String dipAngle, int direction, double capacity, String model) {
        this.row = row;
        this.column = column;
        this.sn = sn;
        this.pvNumber = pvNumber;
        this.azimuth = azimuth;
        this.dipAngle = dipAngle;
        this.direction = direction;
        this.capacity = capacity;
        this.model = model;
    }

    /**
     * The full constructor, and the only public one that assigns dim and img.
     */
    public MicroLayoutData(int row, int column, String sn, String pvNumber, String azimuth, String dipAngle, int direction, double capacity, String model, DeviceIdentifyModel dim, String img) {
        this.row = row;
        this.column = column;
        this.sn = sn;
        this.pvNumber = pvNumber;
        this.azimuth = azimuth;
        this.dipAngle = dipAngle;
        this.direction = direction;
        this.capacity = capacity;
        this.model = model;
        this.dim = dim;
        this.img = img;
    }


    /**
     * Reads in the same sequence that writeToParcel writes: row, column, sn, pvNumber, azimuth,
     * dipAngle, direction, capacity, model, dim, img. Reordering either side without the other
     * shifts every later value into the wrong field.
     */
    protected MicroLayoutData(Parcel in) {
        row = in.readInt();
        column = in.readInt();
        sn = in.readString();
        pvNumber = in.readString();
        azimuth = in.readString();
        dipAngle = in.readString();
        direction = in.readInt();
        capacity = in.readDouble();
        model = in.readString();
        // Uses the class loader of DeviceIdentifyModel so the nested Parcelable can be rebuilt; a
        // null dim written by writeParcelable comes back as null.
        dim = in.readParcelable(DeviceIdentifyModel.class.getClassLoader());
        img = in.readString();
    }


    public String getAzimuth() {
        return azimuth;
    }

    public double getCapacity() {
        return capacity;
    }

    public int getColumn() {
        return column;
    }

    public DeviceIdentifyModel getDim() {
        return dim;
    }

    public String getDipAngle() {
        return dipAngle;
    }

    public int getDirection() {
        return direction;
    }

    /**
     * img has a getter but no setter, so only the full constructor or the Parcel constructor
     * assign it.
     */
    public String getImg() {
        return img;
    }

    public String getModel() {
        return model;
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


    public void setAzimuth(String azimuth) {
        this.azimuth = azimuth;
    }

    public void setCapacity(double capacity) {
        this.capacity = capacity;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public void setDim(DeviceIdentifyModel dim) {
        this.dim = dim;
    }

    public void setDipAngle(String dipAngle) {
        this.dipAngle = dipAngle;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setPvNumber(String pvNumber) {
        this.pvNumber = pvNumber;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public static final Creator<MicroLayoutData> CREATOR = new Creator<MicroLayoutData>() {
        @Override
        public MicroLayoutData createFromParcel(Parcel in) {
            return new MicroLayoutData(in);
        }

        @Override
        public MicroLayoutData[] newArray(int size) {
            return new MicroLayoutData[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(row);
        dest.writeInt(column);
        dest.writeString(sn);
        dest.writeString(pvNumber);
        dest.writeString(azimuth);
        dest.writeString(dipAngle);
        dest.writeInt(direction);
        dest.writeDouble(capacity);
        dest.writeString(model);
        // Passes the caller's flags on to the nested object so it is written under the same
        // conditions.
        dest.writeParcelable(dim, flags);
        dest.writeString(img);
    }
}
