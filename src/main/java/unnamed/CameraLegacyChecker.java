/*
 * Reports whether a camera's hardware level is LEGACY; a missing level counts as not legacy,
 * because the null check runs before the Integer is unboxed.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import androidx.camera.core.impl.Quirk;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

public class CameraLegacyChecker implements Quirk {

    static boolean isLegacyDevice(CameraCharacteristicsCompat cameraCharacteristicsMap) {
        Integer level = cameraCharacteristicsMap.get(
                CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        return level != null && level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
    }

}
