/*
 * A read-only list of curve points, filled by parsing.
 */
package com.valroto.foxcloud.net.model.heatPump;

import java.util.List;

/**
 * The heat pump's temperature curve, handed whole to the chart page: points of time and
 * temperature, the temperature null where none was recorded.
 */
public class PumpDataTempRawModel {
    private List<data> data;

    public List<data> getData() {
        return data;
    }

    public static class data {
        private String time;
        /**
         * A boxed Double, so a missing reading stays null rather than turning into 0.0.
         */
        private Double temp;

        public Double getTemp() {
            return temp;
        }
    }
}
