package unnamed;

/**
 * The name the batch set-up screen gives ChargerCallback.
 */
public interface ChargerBleListener extends ChargerCallback {
}
