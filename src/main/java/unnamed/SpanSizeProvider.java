/*
 * Supplies a span size from the grid manager, header resource id and span count.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

public interface SpanSizeProvider {

    int getSpanSize(GridLayoutManager gridLayoutManager, int headerResourceId, int spanCount);
}
