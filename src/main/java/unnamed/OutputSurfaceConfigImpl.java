/*
 * Holds the OutputSurface list it is built with and returns that same reference from getSurfaces.
 */
package unnamed;

import androidx.camera.core.impl.OutputSurface;

import java.util.List;

/**
 * The surface list OutputSurfaceConfig.create was given.
 */
final class OutputSurfaceConfigImpl extends OutputSurfaceConfig {
    private final List<OutputSurface> surfaces;

    OutputSurfaceConfigImpl(List<OutputSurface> surfaces) {
        this.surfaces = surfaces;
    }

    @Override
    public List<OutputSurface> getSurfaces() {
        return surfaces;
    }
}
