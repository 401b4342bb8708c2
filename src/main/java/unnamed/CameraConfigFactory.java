/*
 * Chooses a CameraX-based scan configuration from the display's shorter side. Above 720 pixels it
 * builds a resolution config aimed at 1080 or 720; otherwise it falls back to an aspect-ratio
 * config. Both variants override options so that a non-negative lensFacing is required on the
 * selector builder before the superclass finishes building it.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import com.king.camera.scan.config.CameraConfig;
import com.king.camera.scan.config.ResolutionCameraConfig;
import com.king.camera.scan.config.AspectRatioCameraConfig;
import androidx.camera.core.CameraSelector;

/**
 * Creates a default camera config sized to the display, optionally
 * requiring a lens facing when it is not negative.
 */
public final class CameraConfigFactory {
    private CameraConfigFactory() {
        // Throwing here keeps the class from being instantiated even through reflection.
        throw new AssertionError();
    }

    public static CameraConfig createDefaultCameraConfig(Context context, int lensFacing) {
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Taking the minimum makes the choice the same in portrait and landscape.
        final int shortSize = Math.min(metrics.widthPixels, metrics.heightPixels);
        if (shortSize > 720) {
            // Example: 1440x3200 gives 1440, so 1080; 1080x2400 gives 1080, which is not above
            // 1080, so 720; a 720-wide screen skips this branch entirely.
            final int targetSize = shortSize > 1080 ? 1080 : 720;
            return new ResolutionCameraConfig(context, targetSize) {
                @Override
                public CameraSelector options(CameraSelector.Builder builder) {
                    // A negative lensFacing leaves the builder unconstrained, so the superclass
                    // picks the camera.
                    if (lensFacing >= 0) {
                        builder.requireLensFacing(lensFacing);
                    }
                    return super.options(builder);
                }
            };
        }
        return new AspectRatioCameraConfig(context) {
            @Override
            public CameraSelector options(CameraSelector.Builder builder) {
                if (lensFacing >= 0) {
                    builder.requireLensFacing(lensFacing);
                }
                return super.options(builder);
            }
        };
    }
}
