/*
 * Reports whether the current device is in a fixed set of device codes by matching Build.DEVICE
 * against that set.
 */
package unnamed;

import android.os.Build;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import androidx.camera.core.impl.Quirk;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

/**
 * 黑名单列表
 */
public final class DeviceBlocklist implements Quirk {

    private static final Set<String> blockedDevices = new HashSet<>(
            Arrays.asList(
                    "heroqltevzw",
                    "heroqltetmo",
                    "k61v1_basic_ref"
            )
    );

    /**
     * 设备过滤
     */
    static boolean isBlockedDevice(CameraCharacteristicsCompat cameraCharacteristicsMap) {
        // Lower-casing with Locale.US keeps the match the same under any user locale; every entry
        // in the set is already lower case.
        return blockedDevices.contains(Build.DEVICE.toLowerCase(Locale.US));
    }
}
