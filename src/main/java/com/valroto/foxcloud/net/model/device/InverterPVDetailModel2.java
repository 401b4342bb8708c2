/*
 * Holds a name with three Value readings (power, voltage and current). The constructor sets them
 * together, and setters replace them one at a time. Unlike InverterPVDetailModel, it keeps the
 * readings as three separate Value fields instead of one Unit.
 */
package com.valroto.foxcloud.net.model.device;

import com.valroto.foxcloud.net.model.Value;

public class InverterPVDetailModel2 {
    private String name;
    private Value power;
    private Value voltage;
    private Value current;

    /**
     * The three Value arguments share one type, so swapping power, voltage or current still
     * compiles; keep this order.
     */
    public InverterPVDetailModel2(String name, Value power, Value voltage, Value current) {
        this.name = name;
        this.power = power;
        this.voltage = voltage;
        this.current = current;
    }

    public Value getCurrent() {
        return current;
    }

    public String getName() {
        return name;
    }

    public Value getPower() {
        return power;
    }

    public Value getVoltage() {
        return voltage;
    }

    public void setCurrent(Value current) {
        this.current = current;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPower(Value power) {
        this.power = power;
    }

    public void setVoltage(Value voltage) {
        this.voltage = voltage;
    }
}
