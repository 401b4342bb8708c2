/*
 * Abstract holder for a list of CameraX output surfaces, built through the create factory.
 */
package unnamed;

import java.util.List;
import androidx.camera.core.impl.OutputSurface;

public abstract class OutputSurfaceConfig {
    public static OutputSurfaceConfig create(List<OutputSurface> surfaces) {
        return new OutputSurfaceConfigImpl(surfaces);
    }

    public abstract List<OutputSurface> getSurfaces();

}
