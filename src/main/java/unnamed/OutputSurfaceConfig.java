package unnamed;

import java.util.List;

public abstract class OutputSurfaceConfig {
    /**
     * A factory that hides the implementation, so callers see only the abstract type.
     */
    public static OutputSurfaceConfig create(List<OutputSurface> surfaces) {
        return new OutputSurfaceConfigImpl(surfaces);
    }

    public abstract List<OutputSurface> getSurfaces();

}
