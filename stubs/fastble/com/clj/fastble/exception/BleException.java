package com.clj.fastble.exception;

/**
 * Stand-in for FastBle's BleException (library not served): why a Bluetooth LE operation failed,
 * with the GATT status code where the stack gave one.
 */
public class BleException {
    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "BleException{code=" + code + ", description='" + description + "'}";
    }
}
