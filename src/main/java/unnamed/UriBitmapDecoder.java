/*
 * Turns a Uri into a Bitmap using a Context; any Exception may propagate.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public interface UriBitmapDecoder {
    Bitmap decode(Context context, Uri uri) throws Exception;
}
