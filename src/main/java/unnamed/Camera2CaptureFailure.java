/*
 * Carries the platform Camera2 CaptureFailure alongside the CameraX failure reason, so code given
 * a CameraCaptureFailure can cast it and reach the underlying platform failure.
 */
package unnamed;

import android.hardware.camera2.CaptureFailure;

import androidx.camera.core.impl.CameraCaptureFailure;

public final class Camera2CaptureFailure extends CameraCaptureFailure {

    private final CaptureFailure captureFailure;

    public Camera2CaptureFailure(Reason reason, CaptureFailure captureFailure) {
        super(reason);
        this.captureFailure = captureFailure;
    }

    public CaptureFailure getCaptureFailure() {
        return this.captureFailure;
    }
}
