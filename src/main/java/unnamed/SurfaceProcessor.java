/*
 * Extends CameraX's SurfaceProcessor with a release method alongside its input and output surface
 * callbacks.
 */
package unnamed;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;

public interface SurfaceProcessor extends androidx.camera.core.SurfaceProcessor {
    void release();

    @Override
    void onInputSurface(SurfaceRequest request);

    @Override
    void onOutputSurface(SurfaceOutput surfaceOutput);
}
