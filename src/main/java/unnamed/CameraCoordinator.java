/*
 * Gives access to a camera's control, info and set of internal cameras, plus a read-write extended
 * config; the LinkedHashSet keeps those cameras in insertion order.
 */
package unnamed;

import androidx.camera.core.CameraControl;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.CameraInternal;

import java.util.LinkedHashSet;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraConfig;

public interface CameraCoordinator {
    CameraControl getCameraControl();

    CameraInfo getCameraInfo();

    LinkedHashSet<CameraInternal> getCameraInternals();

    CameraConfig getExtendedConfig();

    void setExtendedConfig(CameraConfig extendedConfig);

    /**
     * Accepts every use-case combination unless an implementation overrides it.
     */
    default boolean isUseCasesCombinationSupported(UseCase... useCases) {
        return true;
    }
}
