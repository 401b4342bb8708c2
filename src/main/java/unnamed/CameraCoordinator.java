package unnamed;

import androidx.camera.core.CameraControl;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.CameraInternal;

import java.util.LinkedHashSet;

public interface CameraCoordinator {
    CameraControl getCameraControl();

    CameraInfo getCameraInfo();

    LinkedHashSet<CameraInternal> getCameraInternals();

    androidx.camera.core.impl.d getExtendedConfig();

    void setExtendedConfig(androidx.camera.core.impl.d extendedConfig);

    /**
     * The default accepts every combination, even an empty one. Override it to reject unsupported
     * sets.
     */
    default boolean isUseCasesCombinationSupported(UseCase... useCases) {
        return true;
    }
}
