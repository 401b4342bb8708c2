/*
 * An immutable date value that travels between screens as a Parcelable; its text form is
 * fixed-width with ASCII digits.
 */
package com.valroto.foxcloud.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

/**
 * A calendar day (month 1-12) handed between the date picker and the history screens. 0/0/0 marks
 * an end date not chosen yet. Shown as "yyyy-MM-dd".
 */
public class DateBeanModel implements Parcelable {
    private final int year;
    private final int month;
    private final int day;

    public DateBeanModel(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    @Override
    public String toString() {
        // Locale.ROOT keeps Western digits on every device, and zero padding makes 0/0/0 print as
        // 0000-00-00.
        return String.format(Locale.ROOT, "%04d-%02d-%02d", year, month, day);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order year, month, day must match createFromParcel.
        dest.writeInt(year);
        dest.writeInt(month);
        dest.writeInt(day);
    }

    public static final Creator<DateBeanModel> CREATOR = new Creator<DateBeanModel>() {
        @Override
        public DateBeanModel createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, so the three reads return year, month
            // and day in the order they were written.
            return new DateBeanModel(in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public DateBeanModel[] newArray(int size) {
            return new DateBeanModel[size];
        }
    };
}
