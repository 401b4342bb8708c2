/*
 * Models the realtime weather response. It holds a Weather block, a display flag and an alert of
 * unspecified type.
 */
package com.valroto.foxcloud.net.model;

public class RealtimeWeatherModel {

    private Weather weather;
    private boolean display;
    /**
     * The alert is typed as Object, so any JSON shape is accepted here, and callers must inspect
     * or cast it themselves.
     */
    private Object alert;

    public Object getAlert() {
        return alert;
    }

    public Weather getWeather() {
        return weather;
    }


    public boolean isDisplay() {
        return display;
    }

    /**
     * Every weather field, temperature and sun times included, stays as the text the server sent.
     * Callers must parse them if they need numbers or times.
     */
    public static class Weather {
        private String img;
        private String sunset;
        private String sunrise;
        private String situation;
        private String temperature;

        public String getImg() {
            return img;
        }

        public String getSituation() {
            return situation;
        }

        public String getSunrise() {
            return sunrise;
        }

        public String getSunset() {
            return sunset;
        }

        public String getTemperature() {
            return temperature;
        }
    }
}
