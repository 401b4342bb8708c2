/*
 * Lets a card adapter repeat its list without end: with the flag set and data present, it reports
 * Integer.MAX_VALUE items and folds each adapter position back onto the list by modulo.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Card adapter of the device carousels. In infinite mode the list repeats without end, so the
 * carousel can be swiped past its last card back to the first: adapter position p shows item
 * p % size, and getItem takes either a position or an index.
 */
public abstract class BaseItemAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    private boolean infinite;

    public BaseItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Only stores the flag; the adapter's count and items change the next time they are queried.
     */
    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
    }

    public boolean isInfinite() {
        return infinite;
    }

    private boolean repeats() {
        // An empty list never repeats, which keeps the modulo below from dividing by zero and
        // hands the count back to the base adapter.
        return infinite && !getData().isEmpty();
    }

    @Override
    public int getItemCount() {
        return repeats() ? Integer.MAX_VALUE : super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return repeats() ? getDefItemViewType(position % getData().size()) : super.getItemViewType(position);
    }

    @NonNull
    @Override
    public T getItem(int position) {
        // Example: with 3 items, adapter position 7 shows item 7 % 3 = 1, and position 9 shows
        // item 0.
        return repeats() ? getData().get(position % getData().size()) : super.getItem(position);
    }
}
