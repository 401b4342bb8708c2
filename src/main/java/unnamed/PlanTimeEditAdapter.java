/*
 * Each row shows one period string exactly as given; the editable flag chosen at construction
 * applies to every row alike.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;

import java.util.List;

/**
 * Rows of a time-of-use plan's periods ("8:00 AM-10:00 AM"). Editable lists (peak, off-peak) show
 * a delete icon per row; the derived shoulder list shows none.
 */
public class PlanTimeEditAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final boolean editable;

    public PlanTimeEditAdapter(int layoutResId, List<String> data, boolean editable) {
        super(layoutResId, data);
        this.editable = editable;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_time, item);
        // GONE, not INVISIBLE, so a read-only list leaves no empty slot where the delete icon
        // would be.
        holder.setGone(R.id.iv_delete, !editable);
    }
}
