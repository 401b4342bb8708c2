/*
 * Holds one daily schedule entry: a mode, an enable flag, a temperature, begin and end times, an
 * int code and a display flag. The only constructor takes all seven values, so every instance gets
 * them at creation, and setters allow later changes. Nothing here checks that beginTime comes
 * before endTime.
 */
package com.valroto.foxcloud.net.model.heatPump;

public class ScheduleDailyAdaptModel {

    private String model;
    // 模式

    private boolean timeEnable;
    // 时间

    private String temp;
    // 温度

    private String beginTime;
    //起始时间

    private String endTime;
    // 到期时间

    private int code;
    // key

    private boolean display;
    // 展示key

    public ScheduleDailyAdaptModel(String model, String temp, boolean timeEnable, String beginTime, String endTime, int code, boolean display) {
        // The parameter order is model, temp, timeEnable, which differs from the field order
        // model, timeEnable, temp. Positional calls must follow the parameter list.
        this.model = model;
        this.temp = temp;
        this.timeEnable = timeEnable;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.code = code;
        this.display = display;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public int getCode() {
        // code is a plain int, and nothing here keeps codes unique across entries.
        return code;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getModel() {
        return model;
    }

    public String getTemp() {
        return temp;
    }

    public boolean isDisplay() {
        return display;
    }

    public boolean isTimeEnable() {
        return timeEnable;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public void setTimeEnable(boolean timeEnable) {
        this.timeEnable = timeEnable;
    }
}
