/*
 * Wraps an existing Surface as a DeferrableSurface: provideSurface returns a future that is
 * already completed with it. The second constructor also passes a size and format to the
 * superclass.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.camera.core.impl.utils.futures.Futures;

public final class SurfaceDeferrableSurface extends DeferrableSurface {

    private final Surface surface;

    public SurfaceDeferrableSurface(Surface surface) {
        this.surface = surface;
    }

    public SurfaceDeferrableSurface(Surface surface, Size size, int format) {
        super(size, format);
        this.surface = surface;
    }

    @Override
    public ListenableFuture<Surface> provideSurface() {
        return Futures.immediateFuture(surface);
    }

}
