/*
 * The values are typed Object, so each must be checked or cast before use as a switch state.
 */
package com.valroto.foxcloud.net.model.heatPump;

import java.util.Map;

/**
 * Whether the weather curve is on, per zone name, in the zones' order.
 */
public class WeatherCurveButtonModel {
    private Map<String, Object> data;

    public Map<String, Object> getData() {
        return data;
    }
}
