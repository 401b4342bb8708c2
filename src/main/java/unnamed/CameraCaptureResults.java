/*
 * Returns the CameraCaptureResult held in a CameraImageInfo. It gives null when the info carries
 * no such result.
 */
package unnamed;

/** Utility class contains static methods for {@link CameraCaptureResult}. */
public final class CameraCaptureResults {

    private CameraCaptureResults() {
    }

    /** Retrieves the {@link CameraCaptureResult} from a {@link CameraImageInfo}.
     *
     * @param cameraImageInfo The {@link CameraImageInfo} which contains a {@link CameraCaptureResult}.
     * @return The {@link CameraCaptureResult} contained in the given {@link CameraImageInfo}, or null
     * if the given {@link CameraImageInfo} does not contain a {@link CameraCaptureResult}.
     */
    public static CameraCaptureResult retrieveCameraCaptureResult(
            CameraImageInfo cameraImageInfo) {
        // Only a Camera2CaptureState carries a result. Any other implementation gives null, and so
        // does a null argument, because instanceof is false for null.
        if (cameraImageInfo instanceof Camera2CaptureState) {
            return ((Camera2CaptureState) cameraImageInfo).getCameraCaptureResult();
        } else {
            return null;
        }
    }
}
