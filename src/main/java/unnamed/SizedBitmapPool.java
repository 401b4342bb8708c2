/*
 * Keeps a fixed ring of bitmaps that all share one width, height and config and are reused across
 * scroll page indices. A page index maps to slot index % poolSize, so pages that far apart share
 * one bitmap. Slots are allocated on first get and cleared to transparent each time they are
 * handed out. clear and remove recycle bitmaps and null their slots, so a later get allocates
 * again.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

public class SizedBitmapPool implements BitmapPool {
    private Bitmap.Config config;
    private int height;
    private int poolSize;
    Bitmap[] bitmaps;
    private int width;

    public SizedBitmapPool(RenderOptions renderOptions) {
        poolSize = getPoolSize(renderOptions.getOffScreenSize());
        width = renderOptions.getWidth();
        height = renderOptions.getHeight();
        config = renderOptions.getConfig();

        bitmaps = new Bitmap[poolSize];
    }

    private int getPoolSize(int offScreenSize) {
        // For example, offScreenSize 2 gives 5 slots.
        return 2*offScreenSize + 1;
    }

    protected void allocateBitmap(int index) {
        Bitmap bmp = Bitmap.createBitmap(width, height, config);
        bitmaps[index] = bmp;
    }

    protected int wrapIndex(int index) {
        // With 5 slots, page 7 maps to slot 2, the same slot as page 2.
        return index%poolSize;
    }

    /**
     * Recycles all preallocated bitmaps.
     */
    protected void recycleAll() {
        for (int i=0; i<poolSize; i++) {
            Bitmap b = bitmaps[i];
            if (b!=null) {
                b.recycle();
                bitmaps[i] = null;
            }
        }
    }

    @Override
    public void clear() {
        recycleAll();
    }

    @Override
    public Bitmap get(int scrollPageIndex) {
        return getBitmap(scrollPageIndex);
    }

    public Bitmap getBitmap(int scrollPageIndex) {
        int index = wrapIndex(scrollPageIndex);
        if (bitmaps[index]==null) {
            allocateBitmap(index);
        }
        // Erasing on every get hands the caller a blank bitmap, even when the slot still holds
        // another page's content.
        bitmaps[index].eraseColor(Color.TRANSPARENT);
        return bitmaps[index];
    }

    @Override
    public void remove(int key) {
        // key is a page index; it is mapped to its slot through wrapIndex.
        int index = wrapIndex(key);
        if (bitmaps[index] != null) {
            bitmaps[index].recycle();
            bitmaps[index] = null;
        }
    }
}
