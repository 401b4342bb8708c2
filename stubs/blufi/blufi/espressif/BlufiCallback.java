package blufi.espressif;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import blufi.espressif.response.BlufiScanResult;
import blufi.espressif.response.BlufiStatusResponse;
import blufi.espressif.response.BlufiVersionResponse;

import java.util.List;

/**
 * Stand-in for EspBlufi's BlufiCallback (library not served): what a BlufiClient reports, on the
 * main thread. Status 0 means success. The stand-in negotiates no encryption, so it never calls
 * onNegotiateSecurityResult.
 */
public abstract class BlufiCallback {
    /**
     * The connection is up and the BluFi service looked up; each part is null when the device
     * lacks it.
     */
    public void onGattPrepared(BlufiClient client, BluetoothGatt gatt, BluetoothGattService service,
                               BluetoothGattCharacteristic writeChar, BluetoothGattCharacteristic notifyChar) {
    }

    public void onNegotiateSecurityResult(BlufiClient client, int status) {
    }

    /**
     * Status is only ever 0 or 1 in this stub, while the library reports a failed configuration
     * with its own negative error codes.
     */
    public void onPostConfigureParams(BlufiClient client, int status) {
    }

    public void onDeviceStatusResponse(BlufiClient client, int status, BlufiStatusResponse response) {
    }

    public void onDeviceScanResult(BlufiClient client, int status, List<BlufiScanResult> results) {
    }

    public void onDeviceVersionResponse(BlufiClient client, int status, BlufiVersionResponse response) {
    }

    public void onPostCustomDataResult(BlufiClient client, int status, byte[] data) {
    }

    public void onReceiveCustomData(BlufiClient client, int status, byte[] data) {
    }

    /**
     * BlufiClient.CODE_WRITE_TIMEOUT (-4000): a write was not acknowledged in time; other codes
     * are the device's error reports.
     */
    public void onError(BlufiClient client, int errCode) {
    }
}
