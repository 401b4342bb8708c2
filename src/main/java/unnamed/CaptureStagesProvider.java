package unnamed;

import java.util.List;

/**
 * Provides a list of capture stages.
 */
public interface CaptureStagesProvider {
    /**
     * Gets the capture stages.
     */
    List<androidx.camera.core.impl.CaptureStage> getCaptureStages();
}
