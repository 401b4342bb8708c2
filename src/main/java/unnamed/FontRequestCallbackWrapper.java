/*
 * Adapts the Material font-retrieval callback to a one-method TypefaceCallback. It passes on
 * either the retrieved font or a typeface chosen for failure, until cancel() is called.
 */
package unnamed;

import android.graphics.Typeface;
import com.google.android.material.resources.TextAppearanceFontCallback;

public final class FontRequestCallbackWrapper extends TextAppearanceFontCallback {
    private final TypefaceCallback callback;
    private boolean cancelled;
    private final Typeface typeface;

    public FontRequestCallbackWrapper(TypefaceCallback callback, Typeface typeface) {
        this.typeface = typeface;
        this.callback = callback;
    }

    /**
     * Both success and failure go through here, so a single cancelled flag silences both.
     */
    private void updateIfNotCancelled(Typeface typeface) {
        if (this.cancelled) {
            return;
        }
        this.callback.apply(typeface);
    }

    /**
     * Only sets the flag; no result that arrives afterwards reaches the callback.
     */
    public void cancel() {
        this.cancelled = true;
    }

    // Falls back to the typeface given at construction.
    @Override
    public void onFontRetrievalFailed(int reason) {
        updateIfNotCancelled(this.typeface);
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        updateIfNotCancelled(typeface);
    }

    public interface TypefaceCallback {
        void apply(Typeface typeface);
    }
}
