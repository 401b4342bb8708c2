/*
 * Wraps a camera2 OutputConfiguration, which OutputConfigurationBase holds as a plain Object. Each
 * accessor casts it back before reading or writing the stream use case, so the wrapped object must
 * be an OutputConfiguration.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

public class OutputConfigWrapper extends
        OutputConfigurationBase {

    OutputConfigWrapper(int surfaceGroupId, Surface surface) {
        // Builds a fresh OutputConfiguration for one surface in the given surface group.
        this(new OutputConfiguration(surfaceGroupId, surface));
    }

    OutputConfigWrapper(Object outputConfiguration) {
        super(outputConfiguration);
    }

    static OutputConfigWrapper fromConfiguration(OutputConfiguration configuration) {
        return new OutputConfigWrapper(configuration);
    }

    @Override
    public long getStreamUseCase() {
        return ((OutputConfiguration) this.getOutputConfiguration())
                .getStreamUseCase();
    }

    @Override
    public void setStreamUseCase(long streamUseCase) {
        // -1 leaves the stream use case unchanged
        if (streamUseCase != -1L) {
            ((OutputConfiguration) this.getOutputConfiguration())
                    .setStreamUseCase(streamUseCase);
        }
    }
}
