package unnamed;

import android.view.View;

/**
 * Abstract definition of transform state changed listener.
 */
public interface ViewTransformListener<T extends View> {
    /**
     * v is the view whose translation or scale just changed.
     */
    void onTranslationChanged(T v);
    void onScaleChanged(T v);
}
