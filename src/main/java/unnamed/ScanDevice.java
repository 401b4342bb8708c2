/*
 * Carries a found device, its name and its status flag. All three fields are final and set once in
 * the constructor, and only getters are offered, so a ScanDevice cannot be changed after it is
 * created.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

/**
 * An EMS device BluetoothService found: the device, its name and its status flag.
 */
public class ScanDevice {
    private final BluetoothDevice device;
    private final String name;
    private final boolean status;

    public ScanDevice(BluetoothDevice device, String name, boolean status) {
        this.device = device;
        this.name = name;
        this.status = status;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getName() {
        return name;
    }

    public boolean isStatus() {
        return status;
    }
}
