/*
 * Extends ViewOverlayImpl with View overloads, so an implementation must handle both drawables and
 * child views.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.internal.ViewOverlayImpl;

/**
 * Adds View overloads of add and remove beside the Drawable ones.
 */
interface ViewGroupOverlayImpl extends ViewOverlayImpl {
    @Override
    void add(Drawable drawable);

    /**
     * Overloads are chosen by the argument's static type, so a View argument goes here and a
     * Drawable goes to the other add.
     */
    void add(View view);

    @Override
    void remove(Drawable drawable);

    void remove(View view);
}
