/*
 * Creates a camera2 capture session from a SessionConfigurationWrapper using the Handler-based
 * CameraDevice calls. createCaptureSession validates the configuration, wraps its executor and
 * state callback into one ExecutorStateCallback, unpacks the output Surfaces and takes the Handler
 * from handlerParams, then picks which kind of session to create.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.os.Handler;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

import java.util.List;

class CameraDeviceCompatApi24 extends CameraDeviceImpl {
    CameraDeviceCompatApi24(CameraDevice cameraDevice, Object handler) {
        super(cameraDevice, handler);
    }

    @Override
    public void createCaptureSession(@NonNull SessionConfigurationWrapper sessionConfig)
            throws CameraAccessExceptionCompat {
        CameraDeviceImpl.checkPreconditions(cameraDevice, sessionConfig);
        CaptureSessionCompat.ExecutorStateCallback stateCallback =
                new CaptureSessionCompat.ExecutorStateCallback(sessionConfig.getExecutor(),
                        sessionConfig.getStateCallback());
        List<OutputConfigurationCompat> outputConfigs =
                sessionConfig.getOutputConfigurations();
        List<Surface> outputSurfaces = CameraDeviceImpl.unpackSurfaces(outputConfigs);
        // handlerParams must be a non-null HandlerHolder; otherwise the cast or the null check
        // throws.
        Handler handler = Preconditions.checkNotNull(
                (HandlerHolder) handlerParams).handler;

        InputConfigurationCompat inputConfig = sessionConfig.getInputConfiguration();
        try {
            // An input configuration takes priority over the session type, so a reprocessable
            // session is created even when the type is high speed. Otherwise a high-speed type
            // gets a constrained session and every other type gets the base one.
            if (inputConfig != null) {
                InputConfiguration inputConfiguration =
                        (InputConfiguration) inputConfig.unwrap();
                Preconditions.checkNotNull(inputConfiguration);
                cameraDevice.createReprocessableCaptureSession(inputConfiguration, outputSurfaces,
                        stateCallback, handler);
            } else if (sessionConfig.getSessionType()
                    == SessionConfiguration.SESSION_HIGH_SPEED) {
                cameraDevice.createConstrainedHighSpeedCaptureSession(outputSurfaces,
                        stateCallback, handler);
            } else {
                createBaseCaptureSession(cameraDevice, outputSurfaces, stateCallback,
                        handler);
            }
        } catch (CameraAccessException e) {
            // The platform exception is converted so that callers only deal with
            // CameraAccessExceptionCompat.
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e);
        }
    }
}
