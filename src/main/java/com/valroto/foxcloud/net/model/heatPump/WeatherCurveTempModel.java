/*
 * Stores the four temperature bounds of a weather curve, outdoor and water maximum and minimum, as
 * strings with plain getters and setters. No range or ordering check is made, so a minimum above
 * its maximum is kept as given.
 */
package com.valroto.foxcloud.net.model.heatPump;

public class WeatherCurveTempModel {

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
