package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOverlay;
import com.google.android.material.internal.ViewOverlayImpl;

/**
 * Adapts the host view's ViewOverlay to ViewOverlayImpl. Added drawables are drawn over the host
 * view.
 */
class ViewOverlayWrapper implements ViewOverlayImpl {
    private final ViewOverlay overlay;

    ViewOverlayWrapper(View hostView) {
        // The overlay is fetched once, at construction.
        this.overlay = hostView.getOverlay();
    }

    @Override
    public void add(Drawable drawable) {
        overlay.add(drawable);
    }

    @Override
    public void remove(Drawable drawable) {
        overlay.remove(drawable);
    }
}
