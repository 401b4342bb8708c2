package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Adds View overloads of add and remove beside the Drawable ones.
 */
interface xg3 extends lh3 {
    @Override
    void add(Drawable drawable);

    void add(View view);

    @Override
    void remove(Drawable drawable);

    void remove(View view);
}
