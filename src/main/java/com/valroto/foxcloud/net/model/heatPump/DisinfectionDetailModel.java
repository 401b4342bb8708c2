/*
 * Plain holder for disinfection settings: a cycle, a duration, two enable flags, three temperature
 * values and a start time, each with a getter and a setter. Numbers and times are kept as strings
 * and are not parsed or range-checked here.
 */
package com.valroto.foxcloud.net.model.heatPump;

public class DisinfectionDetailModel {
    private String cycle;
    //消毒周期
    private String duration;
    // 控制时长
    private boolean sterilizationEnable;
    //自动消毒启动关闭
    private boolean automaticEnable;
    /**
     * highTemp and lowTemp are separate settings held side by side, and temp is a third,
     * independent value. Nothing here keeps the three consistent.
     */
    private String highTemp;
    //高温机控制温度设置
    private String lowTemp;
    // 低温机控制温度设置
    private String temp;
    //目标温度
    private String startTime;
    //开始时间

    public String getCycle() {
        return cycle;
    }

    public String getDuration() {
        return duration;
    }

    public String getHighTemp() {
        return highTemp;
    }

    public String getLowTemp() {
        return lowTemp;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTemp() {
        return temp;
    }

    /**
     * automaticEnable and sterilizationEnable are primitive booleans, so a flag that was never set
     * reads as false rather than as missing. The string fields read as null instead.
     */
    public boolean isAutomaticEnable() {
        return automaticEnable;
    }

    public boolean isSterilizationEnable() {
        return sterilizationEnable;
    }

    public void setAutomaticEnable(boolean automaticEnable) {
        this.automaticEnable = automaticEnable;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setHighTemp(String highTemp) {
        this.highTemp = highTemp;
    }

    public void setLowTemp(String lowTemp) {
        this.lowTemp = lowTemp;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSterilizationEnable(boolean sterilizationEnable) {
        this.sterilizationEnable = sterilizationEnable;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }
}
