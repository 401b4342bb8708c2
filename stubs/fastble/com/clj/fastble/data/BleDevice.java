package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

/**
 * Stand-in for FastBle's BleDevice (library not served): a Bluetooth LE peer as a scan found it
 * (with its advertisement bytes) or as the caller names it.
 */
public class BleDevice {
    private final BluetoothDevice device;
    private byte[] scanRecord;

    public BleDevice(BluetoothDevice device) {
        this.device = device;
    }

    public BleDevice(BluetoothDevice device, byte[] scanRecord) {
        this.device = device;
        this.scanRecord = scanRecord;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    /**
     * The advertised name, or null.
     */
    @SuppressWarnings("MissingPermission")
    public String getName() {
        return device == null ? null : device.getName();
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }
}
