package unnamed;

/**
 * Every hook is optional. The defaults do nothing or return null.
 */
public abstract class CameraSessionCallback {
    public void onDeInitSession() {
    }

    public androidx.camera.core.impl.f onDisableSession() {
        return null;
    }

    public androidx.camera.core.impl.f onEnableSession() {
        return null;
    }

    public androidx.camera.core.impl.f onInitSession() {
        return null;
    }

    public androidx.camera.core.impl.f onRepeating() {
        return null;
    }
}
