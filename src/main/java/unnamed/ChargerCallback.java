/*
 * Callers implement all four methods. onDecode receives the bytes unchanged, and onError carries
 * the library's ErrorMsg describing the failure.
 */
package unnamed;

import com.valroto.network.lib.error.ErrorMsg;

/**
 * What ChargerBleManager reports while it sets a charger up over Bluetooth: the link is ready, a
 * setting was taken, a frame came back from the charger (raw, for the screen to decode), or an
 * error ended the attempt.
 */
public interface ChargerCallback {

    void onConnectSuccess();

    void onSetSuccess();

    void onDecode(byte[] data);

    void onError(ErrorMsg error);
}
