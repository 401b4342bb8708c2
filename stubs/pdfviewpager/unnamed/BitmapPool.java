// Stand-in for PdfViewPager's bitmap container interface (library not served), under the name the
// app's SizedBitmapPool copy implements: the bitmap kept for a page index, dropping one, dropping all.
package unnamed;

import android.graphics.Bitmap;

public interface BitmapPool {
    Bitmap get(int index);

    void remove(int index);

    void clear();
}
