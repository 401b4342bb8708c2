/*
 * Bundles the settings for a device schedule request: a deviceID, a mode, buy and sell prices with
 * their period counts, the maxSoc and minSoc limits, and the triggerIsExport and timeIsExport
 * flags. All ten fields are set together through one constructor, and each has a plain getter and
 * setter with no checks.
 */
package com.valroto.foxcloud.net.model.octopus;

public class DeviceOctopusSetScheduleRequest
{
    private String deviceID;
    private int mode;
    /**
     * Number fields accept any boxed numeric type, including null, and store it as given with no
     * conversion or range check. For example, passing 80 for maxSoc stores an Integer, while
     * passing 80.0 stores a Double.
     */
    private Number buyPrice;
    private int buyPeriods;
    private Number maxSoc;
    private boolean triggerIsExport;
    private boolean timeIsExport;
    private Number sellPrice;
    private int sellPeriods;
    private Number minSoc;

    /**
     * Arguments are positional, and several share a type. buyPrice, maxSoc, sellPrice and minSoc
     * are all Number, buyPeriods and sellPeriods are int, and the two flags are boolean. Swapping
     * any same-typed pair still compiles, but the values end up in the wrong fields.
     */
    public DeviceOctopusSetScheduleRequest(String deviceID, int mode, Number buyPrice, int buyPeriods, Number maxSoc,
                                           boolean triggerIsExport, boolean timeIsExport, Number sellPrice,
                                           int sellPeriods, Number minSoc)
    {
        this.deviceID = deviceID;
        this.mode = mode;
        this.buyPrice = buyPrice;
        this.buyPeriods = buyPeriods;
        this.maxSoc = maxSoc;
        this.triggerIsExport = triggerIsExport;
        this.timeIsExport = timeIsExport;
        this.sellPrice = sellPrice;
        this.sellPeriods = sellPeriods;
        this.minSoc = minSoc;
    }

    public int getBuyPeriods()
    {
        return buyPeriods;
    }

    public Number getBuyPrice()
    {
        return buyPrice;
    }

    public String getDeviceID()
    {
        return deviceID;
    }

    public Number getMaxSoc()
    {
        return maxSoc;
    }

    public Number getMinSoc()
    {
        return minSoc;
    }

    public int getMode()
    {
        return mode;
    }

    public int getSellPeriods()
    {
        return sellPeriods;
    }

    public Number getSellPrice()
    {
        return sellPrice;
    }

    /**
     * These follow the bean pattern for properties named timeIsExport and triggerIsExport, so the
     * property names match the field names here.
     */
    public boolean isTimeIsExport()
    {
        return timeIsExport;
    }

    public boolean isTriggerIsExport()
    {
        return triggerIsExport;
    }

    public void setBuyPeriods(int buyPeriods)
    {
        this.buyPeriods = buyPeriods;
    }

    public void setBuyPrice(Number buyPrice)
    {
        this.buyPrice = buyPrice;
    }

    public void setDeviceID(String deviceID)
    {
        this.deviceID = deviceID;
    }

    public void setMaxSoc(Number maxSoc)
    {
        this.maxSoc = maxSoc;
    }

    public void setMinSoc(Number minSoc)
    {
        this.minSoc = minSoc;
    }

    public void setMode(int mode)
    {
        this.mode = mode;
    }

    public void setSellPeriods(int sellPeriods)
    {
        this.sellPeriods = sellPeriods;
    }

    public void setSellPrice(Number sellPrice)
    {
        this.sellPrice = sellPrice;
    }

    public void setTimeIsExport(boolean timeIsExport)
    {
        this.timeIsExport = timeIsExport;
    }

    public void setTriggerIsExport(boolean triggerIsExport)
    {
        this.triggerIsExport = triggerIsExport;
    }
}
