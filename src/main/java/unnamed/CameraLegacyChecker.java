package unnamed;

import android.hardware.camera2.CameraCharacteristics;

public class CameraLegacyChecker implements CameraQuirk {

    static boolean isLegacyDevice(CameraCharacteristicsMap cameraCharacteristicsMap) {
        Integer level = cameraCharacteristicsMap.get(
                CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        // A missing hardware level counts as not legacy; the null check also avoids unboxing null.
        return level != null && level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
    }

}
