/*
 * An immutable holder built once per scanned device. All three values are set in the constructor
 * and are only read afterwards through getters.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

/**
 * A mesh device seen in a scan: its manufacturer data as hex text, the device and its advertised
 * name.
 */
public class BleDeviceInfo {
    /**
     * Kept as the text passed in; nothing here parses it.
     */
    private final String facturer;
    private final BluetoothDevice device;
    private final String name;

    public BleDeviceInfo(String facturer, BluetoothDevice device, String name) {
        this.facturer = facturer;
        this.device = device;
        this.name = name;
    }

    public String getFacturer() {
        return facturer;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getName() {
        return name;
    }
}
