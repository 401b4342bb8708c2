/*
 * Lets a camera2 CameraDevice create capture sessions from a SessionConfigurationWrapper. The
 * wrapper is unwrapped to the platform SessionConfiguration and passed to the device, and any
 * CameraAccessException comes back as CameraAccessExceptionCompat.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.SessionConfiguration;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

class Camera2DeviceImpl extends CameraDeviceCompatApi24 {
    Camera2DeviceImpl(CameraDevice cameraDevice) {
        // A null device fails here, before the superclass stores it. The second superclass
        // argument is passed as null.
        super(Preconditions.checkNotNull(cameraDevice), null);
    }

    @Override
    public void createCaptureSession(SessionConfigurationWrapper sessionConfigurationWrapper) throws CameraAccessExceptionCompat {
        SessionConfiguration sessionConfiguration = (SessionConfiguration) sessionConfigurationWrapper.unwrap();
        Preconditions.checkNotNull(sessionConfiguration);
        try {
            cameraDevice.createCaptureSession(sessionConfiguration);
        } catch (CameraAccessException e) {
            // Callers only ever see the compat exception type named in the throws clause.
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e);
        }
    }
}
