/*
 * Session lifecycle hooks that do nothing by default; each CaptureConfig hook returns null unless
 * a subclass overrides it.
 */
package unnamed;

import androidx.camera.core.impl.CaptureConfig;

public abstract class CameraSessionCallback {
    public void onDeInitSession() {
    }

    public CaptureConfig onDisableSession() {
        return null;
    }

    public CaptureConfig onEnableSession() {
        return null;
    }

    public CaptureConfig onInitSession() {
        return null;
    }

    public CaptureConfig onRepeating() {
        return null;
    }
}
