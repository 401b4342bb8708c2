/*
 * Binds only the key of each KeyValueModel<T> to the row's text; the value of type T never reaches
 * the view.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.KeyValueModel;

import java.util.List;

/**
 * Rows of a single-pick key/value list (CustomBottomSelectKeyValuePopup): each row shows the
 * entry's key.
 */
public class KeyValueListAdapter<T> extends BaseQuickAdapter<KeyValueModel<T>, BaseViewHolder> {
    public KeyValueListAdapter(List<KeyValueModel<T>> data) {
        // Reuses the item_select_time_zone row layout, whose tv_select_time_zone text view shows
        // the key.
        super(R.layout.item_select_time_zone, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, KeyValueModel<T> item) {
        holder.setText(R.id.tv_select_time_zone, item.getKey());
    }
}
