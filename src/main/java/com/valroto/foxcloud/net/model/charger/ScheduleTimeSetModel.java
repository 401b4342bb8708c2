/*
 * Bundles a cycle timer and a once timer, both ChargerTimeModel, with an outer timezone string,
 * matching the cycle and once entries in the sample.
 */
package com.valroto.foxcloud.net.model.charger;

public class ScheduleTimeSetModel {


    /**
     * cycle : {"timerID":"0","bg":{"hour":1,"minute":2},"ed":{"hour":23,"minute":9},"weeks":[true,true,false,true,true,true,true],"timezone":"Asia/Shanghai","enable":true}
     * once : {"timerID":"string","bg":{"hour":1,"minute":2},"ed":{"hour":23,"minute":59},"weeks":[true,true,true,true,true,true,true],"timezone":"Asia/Shanghai","enable":true}
     * timezone : string
     */

    private ChargerTimeModel cycle;
    private ChargerTimeModel once;
    private String timezone;

    public ChargerTimeModel getCycle() {
        return cycle;
    }

    public ChargerTimeModel getOnce() {
        return once;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setCycle(ChargerTimeModel cycle) {
        this.cycle = cycle;
    }

    public void setOnce(ChargerTimeModel once) {
        this.once = once;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }
}
