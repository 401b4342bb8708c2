/*
 * A time of day with optional seconds; only hour and minute reach its text form.
 */
package com.valroto.foxcloud.net.model;

import java.io.Serializable;
import java.util.Locale;

/**
 * A time of day as the cloud reads and writes it: {"hour", "minute"} and, where given, "second".
 */
public class HourMinModel implements Serializable {
    private int hour;
    private int minute;
    private int second;

    /**
     * Leaves second at 0.
     */
    public HourMinModel(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public HourMinModel(int hour, int minute, int second) {
        this(hour, minute);
        this.second = second;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    /**
     * "HH:mm", for example "08:05".
     */
    public String toHourString() {
        // Seconds are not shown, and Locale.ROOT keeps ASCII digits. Example: (14, 30, 59) gives
        // 14:30.
        return String.format(Locale.ROOT, "%02d:%02d", hour, minute);
    }
}
