package unnamed;

import android.util.Size;
import android.view.Surface;

public interface SurfaceProcessor2 {

    void onResolutionUpdate(final Size size);

    void onOutputSurface(final Surface surface,
                         int imageFormat);

    void process(ProcessRequest request);


    /**
     * By default there is nothing to release, so the close future is already complete.
     */
    default ListenableFuture<Void> getCloseFuture() {
        return Futures.immediateFuture(null);
    }

    default void close() {
    }
}
