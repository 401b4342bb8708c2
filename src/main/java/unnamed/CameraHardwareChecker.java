package unnamed;

import android.hardware.camera2.CameraCharacteristics;

public class CameraHardwareChecker implements CameraQuirk {
    static boolean isLegacyHardware(CameraCharacteristicsMap characteristicsMap) {
        Integer level = characteristicsMap.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        // A missing key counts as not legacy. The null check also avoids an unboxing
        // NullPointerException.
        return level != null && level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
    }
}
