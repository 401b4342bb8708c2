/*
 * Links a CameraX capture stage to a boolean check on camera image info.
 */
package unnamed;

import androidx.camera.core.impl.CaptureStage;

public interface CaptureStageProcessor {
    boolean process(CameraImageInfo imageInfo);

    /**
     * 获取对应的{@code CaptureStage}。
     */
    CaptureStage getCaptureStage();
}
