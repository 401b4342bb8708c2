package unnamed;

import androidx.camera.camera2.internal.compat.quirk.AutoFlashUnderExposedQuirk;

/**
 * Tracks whether an AE precapture sequence is running, to decide whether the AE mode should be
 * switched to CONTROL_AE_MODE_ON_ALWAYS_FLASH.
 */
public class FlashAeController {

    private final boolean flashSupported;
    private boolean aePrecaptureActive = false;

    public FlashAeController(UseCaseCollection useCaseCollection) {
        AutoFlashUnderExposedQuirk unit = useCaseCollection.get(AutoFlashUnderExposedQuirk.class);

        // Flash counts as supported whenever the collection holds a FlashUnitCapabilityProvider;
        // this is fixed for the controller's lifetime.
        flashSupported = unit != null;
    }


    /**
     * This call is invoked when the camera starts on AE Precapture sequence.
     */
    public void onAePrecaptureStarted() {
        aePrecaptureActive = true;
    }

    /**
     * This call is invoked when the camera ends the AE Precapture sequence.
     */
    public void onAePrecaptureFinished() {
        aePrecaptureActive = false;
    }

    /**
     * Whether ae mode should be changed to CONTROL_AE_MODE_ON_ALWAYS_FLASH.
     *
     * @param aeMode the ae mode
     * @return true if ae mode should be changed to CONTROL_AE_MODE_ON_ALWAYS_FLASH or false to
     * leave it unchanged.
     */
    public boolean shouldSetAeModeAlwaysFlash(int aeMode) {
        // All three must hold: a precapture is running, aeMode equals 0, and a flash provider was
        // found; any other case leaves the mode unchanged.
        return aePrecaptureActive && aeMode == 0
                && flashSupported;
    }

}
