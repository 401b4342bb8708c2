/*
 * Receives resolution updates, the output Surface with its image format, and ImageProxyBundle
 * requests to process. By default close does nothing and the close future is already complete.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;
import androidx.camera.core.impl.ImageProxyBundle;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.camera.core.impl.utils.futures.Futures;

public interface SurfaceProcessor2 {

    void onResolutionUpdate(final Size size);

    void onOutputSurface(final Surface surface,
                         int imageFormat);

    void process(ImageProxyBundle request);


    default ListenableFuture<Void> getCloseFuture() {
        return Futures.immediateFuture(null);
    }

    default void close() {
    }
}
