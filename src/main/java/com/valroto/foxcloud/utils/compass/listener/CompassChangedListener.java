/*
 * Callback pair: onCompassChanged runs once per sensor event, and onCompassException runs when
 * register finds no usable sensors.
 */
package com.valroto.foxcloud.utils.compass.listener;

import com.valroto.foxcloud.utils.compass.entity.CompassInfo;

/** Receives the readings of a {@link com.valroto.foxcloud.utils.compass.CompassManager}. */
public interface CompassChangedListener {

    void onCompassChanged(CompassInfo compassInfo);

    /** The phone has no sensor to read the orientation with. */
    void onCompassException(Exception e);
}
