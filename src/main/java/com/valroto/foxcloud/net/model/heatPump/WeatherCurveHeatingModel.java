/*
 * Describes a heating weather curve as a mode, a level and a nested temp block of four bounds:
 * outdoor maximum and minimum, and water maximum and minimum. All of these values are strings, and
 * nothing here checks that a minimum is below its maximum.
 */
package com.valroto.foxcloud.net.model.heatPump;

public class WeatherCurveHeatingModel {

    private String mode;
    private String level;
    private temp temp;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public temp getTemp() {
        return temp;
    }

    public void setTemp(temp temp) {
        this.temp = temp;
    }

    /**
     * Has the same four fields as WeatherCurveTempModel but is a separate non-static inner type,
     * so values must be copied field by field between the two.
     */
    public class temp {

        private String outMaxTemp;
        private String outMinTemp;
        private String waterMaxTemp;
        private String waterMinTemp;

        public String getOutMaxTemp() {
            return outMaxTemp;
        }

        public void setOutMaxTemp(String outMaxTemp) {
            this.outMaxTemp = outMaxTemp;
        }

        public String getOutMinTemp() {
            return outMinTemp;
        }

        public void setOutMinTemp(String outMinTemp) {
            this.outMinTemp = outMinTemp;
        }

        public String getWaterMaxTemp() {
            return waterMaxTemp;
        }

        public void setWaterMaxTemp(String waterMaxTemp) {
            this.waterMaxTemp = waterMaxTemp;
        }

        public String getWaterMinTemp() {
            return waterMinTemp;
        }

        public void setWaterMinTemp(String waterMinTemp) {
            this.waterMinTemp = waterMinTemp;
        }
    }
}
