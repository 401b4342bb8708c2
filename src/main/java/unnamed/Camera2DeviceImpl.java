package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.SessionConfiguration;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

class Camera2DeviceImpl extends fx {
    Camera2DeviceImpl(CameraDevice cameraDevice) {
        super(pi2.checkNotNull(cameraDevice), null);
    }

    @Override
    public void createCaptureSession(ev2 sessionConfigurationWrapper) throws CameraAccessExceptionCompat {
        // The wrapper must hold a SessionConfiguration, or this cast throws ClassCastException.
        SessionConfiguration sessionConfiguration = (SessionConfiguration) sessionConfigurationWrapper.unwrap();
        pi2.checkNotNull(sessionConfiguration);
        try {
            a.createCaptureSession(sessionConfiguration);
        } catch (CameraAccessException e) {
            // Rethrown as the compat type so callers handle a single exception type.
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e);
        }
    }
}
