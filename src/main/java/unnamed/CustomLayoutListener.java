/*
 * Single-method callback that receives a child View to handle.
 */
package unnamed;

import android.view.View;

public interface CustomLayoutListener {
    void customLayout(View child);
}
