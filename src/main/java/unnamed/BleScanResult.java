/*
 * An immutable pair of a scanned device and its flag, both fixed at construction.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

/**
 * A device a FoxSetNetwork scan found, and whether it reports itself as already set up.
 */
public class BleScanResult {
    private final BluetoothDevice device;
    /**
     * Read through isStatus. There is no setter, so a new status needs a new object.
     */
    private final boolean status;

    public BleScanResult(BluetoothDevice device, boolean status) {
        this.device = device;
        this.status = status;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public boolean isStatus() {
        return status;
    }
}
