/*
 * UUID constants for one Bluetooth LE service, its two characteristics and one descriptor, each a
 * 16-bit value placed in the standard Bluetooth base UUID.
 */
package unnamed;

import java.util.UUID;

public interface BleUuids {
    public static final UUID serviceUuid = UUID.fromString("0000ffff-0000-1000-8000-00805f9b34fb");
    public static final UUID characteristicFf01Uuid = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    public static final UUID characteristicFf02Uuid = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");
    public static final UUID descriptorUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
}
