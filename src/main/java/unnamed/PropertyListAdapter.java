/*
 * Shows each UiProperty in one text row layout as its name and its value followed by any unit,
 * reusing PropertyAdapter.bindRow for the name and for hiding.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.utils.yaml.uiModel.UiProperty;

import java.util.List;

/**
 * Read-only rows of one group on the offline live-values screen (LocalSetRealInfoActivity): the
 * property's name and its last value with unit. Level 2 rows are hidden.
 */
public class PropertyListAdapter extends BaseQuickAdapter<UiProperty, BaseViewHolder> {

    private boolean block;

    public PropertyListAdapter(List<UiProperty> data) {
        super(R.layout.item_local_set_text, data);
    }

    public void setBlock(boolean block) {
        this.block = block;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, UiProperty item) {
        PropertyAdapter.bindRow(holder, item);
        // Undoes the 0.5 alpha that bindRow gives level 1 rows, so every visible row here is drawn
        // at full strength.
        holder.itemView.setAlpha(1f);
        // A null or empty unit adds nothing, so value 12 shows 12, while unit V gives 12  V.
        String unit = item.getUnit() == null || item.getUnit().isEmpty() ? "" : "  " + item.getUnit();
        holder.setText(R.id.tv_value, item.getValue() + unit);
    }
}
