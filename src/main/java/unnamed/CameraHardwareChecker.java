/*
 * Reports whether a camera's compat characteristics give the legacy hardware support level; a
 * missing level counts as not legacy.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import androidx.camera.core.impl.Quirk;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

public class CameraHardwareChecker implements Quirk {
    static boolean isLegacyHardware(CameraCharacteristicsCompat characteristicsMap) {
        Integer level = characteristicsMap.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        return level != null && level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
    }
}
