package unnamed;

import androidx.camera.core.impl.CameraCaptureFailure;
import androidx.camera.core.impl.CameraCaptureResult;

/**
 * Every callback has an empty default body, so subclasses override only the events they care
 * about.
 */
public abstract class CameraCaptureCallback {

    /**
     * This method is called to report that the capture is cancelled.
     */
    public void onCaptureCancelled() {
    }

    /**
     * This method is called to report that the capture has failed.
     *
     * @param failure The failure object.
     */
    public void onCaptureFailed(CameraCaptureFailure failure) {
    }

    /**
     * This method is called to report that the capture is completed.
     *
     * @param cameraCaptureResult The completed CameraCaptureResult.
     */
    public void onCaptureCompleted(CameraCaptureResult cameraCaptureResult) {
    }

}
