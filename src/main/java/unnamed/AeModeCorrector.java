/*
 * Chooses the auto-exposure mode to use for a capture. When the given collection contains
 * ImageCaptureFailWithAutoFlashQuirk, or DeviceQuirks reports
 * CrashWhenTakingPhotoWithAutoFlashAEModeQuirk, auto-flash is swapped for plain auto-exposure.
 * Both flags are read once, in the constructor.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.internal.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;

public class AeModeCorrector {
  private final boolean hasPrimaryFeature;
  private final boolean hasSecondaryFeature;

  public AeModeCorrector(@NonNull UseCaseCollection collection) {
    hasPrimaryFeature = collection.contains(ImageCaptureFailWithAutoFlashQuirk.class);
    hasSecondaryFeature = DeviceQuirks.get(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class) != null;
  }

  public int getCorrectedAeMode(int originalMode) {

    // For example, with either flag set, CONTROL_AE_MODE_ON_AUTO_FLASH becomes CONTROL_AE_MODE_ON.
    // Every other mode, and every mode when neither flag is set, is returned as given.
    if ((hasPrimaryFeature || hasSecondaryFeature) && originalMode == CameraCharacteristics.CONTROL_AE_MODE_ON_AUTO_FLASH) {
      return CameraCharacteristics.CONTROL_AE_MODE_ON;
    }
    return originalMode;
  }
}
