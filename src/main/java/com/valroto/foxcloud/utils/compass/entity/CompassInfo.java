/*
 * Immutable value holding one reading as CompassManager produces it. The three fields are set once
 * in the constructor and only read afterward.
 */
package com.valroto.foxcloud.utils.compass.entity;

/**
 * One compass reading in whole degrees: azimuth clockwise from magnetic north (0 to 359), pitch
 * positive when the top edge of the phone is raised, roll positive when the right edge is lowered.
 */
public class CompassInfo {
    private final int azimuth;
    private final int pitch;
    private final int roll;

    public CompassInfo(int azimuth, int pitch, int roll) {
        this.azimuth = azimuth;
        this.pitch = pitch;
        this.roll = roll;
    }

    public int getAzimuth() {
        return azimuth;
    }

    public int getPitch() {
        return pitch;
    }

    public int getRoll() {
        return roll;
    }

    @Override
    public String toString() {
        // Lists all three values for logging, for example CompassInfo{azimuth=269, pitch=5,
        // roll=-3}.
        return "CompassInfo{azimuth=" + azimuth + ", pitch=" + pitch + ", roll=" + roll + "}";
    }
}
