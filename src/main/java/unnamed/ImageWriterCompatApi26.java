/*
 * Creates an ImageWriter through ImageWriter.newInstance(Surface, int, int), looked up once by
 * reflection when the class loads. The lookup result is kept in a static field that newInstance2
 * later invokes on API 26 and above.
 */
package unnamed;

import android.media.ImageWriter;
import android.os.Build;
import android.util.Log;
import android.view.Surface;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import androidx.core.util.Preconditions;

final class ImageWriterCompatApi26 {

    /**
     * Set once by the static initializer; it stays null when the lookup fails, and the failure is
     * only logged.
     */
    private static Method sNewInstanceMethod;

    static {
        try {
            sNewInstanceMethod =
                    ImageWriter.class.getMethod("newInstance", Surface.class, int.class, int.class);
        } catch (NoSuchMethodException e) {
            Log.i("ImageWriterCompatApi26", "Unable to initialize via reflection.",
                    e);
        }
    }

    private ImageWriterCompatApi26() {
    }

    static ImageWriter newInstance2(Surface surface, int maxImages, int imageFormat) {
        // Below API 26 this never attempts the call and fails at once with the same message used
        // for reflection failures.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // Static method, so the receiver is null; a null result from the call is rejected
                // by checkNotNull.
                return (ImageWriter) Preconditions.checkNotNull(sNewInstanceMethod.invoke(null, surface, maxImages, imageFormat));
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new RuntimeException(
                        "Unable to invoke newInstance(Surface, int, int) via reflection.", e);
            }
        } else {
            throw new RuntimeException(
                    "Unable to invoke newInstance(Surface, int, int) via reflection.");
        }
    }
}
