/*
 * Combines the latest accelerometer and magnetic field samples into a rotation matrix, converts it
 * to azimuth, pitch and roll in degrees, and sends one CompassInfo to every listener on each
 * sensor event once both sensors have reported. Add listeners before calling register, because a
 * missing sensor is reported only to the listeners present at that moment. Both sensors deliver to
 * this one SensorEventListener, so a single unregister stops both, and delivery is tied to the
 * LifecycleOwner given to register.
 */
package com.valroto.foxcloud.utils.compass;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.valroto.foxcloud.utils.compass.entity.CompassInfo;
import com.valroto.foxcloud.utils.compass.listener.CompassChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the phone's orientation from the accelerometer and the magnetic field sensor and hands
 * each reading to its listeners, from register until the owner is destroyed.
 */
public class CompassManager implements SensorEventListener {
    private final SensorManager sensorManager;
    /**
     * Listeners are called in the order they were added, and a listener added twice is called
     * twice.
     */
    private final List<CompassChangedListener> listeners = new ArrayList<>();
    /**
     * Holds the latest raw samples, overwritten by each event of their type and kept between
     * events, so every reading pairs the newest value from each sensor.
     */
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    /**
     * Both flags are false until the first sample of their type arrives and never go back to
     * false, so no reading is produced before both sensors have reported once.
     */
    private boolean hasGravity;
    private boolean hasGeomagnetic;

    public CompassManager(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void addCompassChangedListener(CompassChangedListener listener) {
        listeners.add(listener);
    }

    /** Starts the sensors; they stop when owner is destroyed. */
    public void register(LifecycleOwner owner) {
        // A null SensorManager is handled the same as a missing sensor.
        Sensor accelerometer = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (accelerometer == null || magnetic == null) {
            for (CompassChangedListener listener : listeners) {
                listener.onCompassException(new IllegalStateException("no accelerometer or magnetic field sensor"));
            }
            return;
        }
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, magnetic, SensorManager.SENSOR_DELAY_UI);
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner source) {
                unregister();
            }
        });
    }

    public void unregister() {
        if (sensorManager != null) sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Only the first three values (x, y, z) are kept.
            System.arraycopy(event.values, 0, gravity, 0, 3);
            hasGravity = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
            hasGeomagnetic = true;
        }
        if (!hasGravity || !hasGeomagnetic) return;
        float[] rotation = new float[9];
        // When getRotationMatrix returns false, this event produces no reading and the stored
        // samples wait for the next event.
        if (!SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) return;
        float[] orientation = new float[3];
        SensorManager.getOrientation(rotation, orientation);
        // getOrientation gives azimuth in radians between -π and π. Adding 360 and taking the
        // remainder maps it to 0..359, so -90.4° becomes 269.6 and truncates to 269.
        int azimuth = (int) ((Math.toDegrees(orientation[0]) + 360) % 360);
        // Pitch is negated so that raising the top edge gives a positive value. Pitch and roll are
        // rounded to the nearest degree, while azimuth is truncated.
        int pitch = (int) Math.round(-Math.toDegrees(orientation[1]));
        int roll = (int) Math.round(Math.toDegrees(orientation[2]));
        // A new CompassInfo is built per event, and the same instance goes to every listener.
        CompassInfo info = new CompassInfo(azimuth, pitch, roll);
        for (CompassChangedListener listener : listeners) {
            listener.onCompassChanged(info);
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
