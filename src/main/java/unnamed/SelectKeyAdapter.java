/*
 * Binds each key/value pair with one layout and marks the selection by comparing the row's key
 * with currentKey. The caller can read or replace currentKey.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.KeyValueModel;

import java.util.List;

/**
 * Single-choice list of key/value rows (regions, languages): shows each value and marks the row
 * whose key is the current key.
 */
public class SelectKeyAdapter extends BaseQuickAdapter<KeyValueModel<String>, BaseViewHolder> {

    private String currentKey;

    public SelectKeyAdapter(List<KeyValueModel<String>> data, String currentKey) {
        super(R.layout.item_select_region_language, data);
        this.currentKey = currentKey;
    }

    public String getCurrentKey() {
        return currentKey;
    }

    public void setCurrentKey(String currentKey) {
        // Only stores the key; rows are redrawn with the new mark only when the caller refreshes
        // the list.
        this.currentKey = currentKey;
    }

    @Override
    protected void convert(BaseViewHolder helper, KeyValueModel<String> item) {
        // equals is called on the item's key, so a null key throws NullPointerException, while a
        // null currentKey marks nothing.
        boolean selected = item.getKey().equals(currentKey);
        helper.setText(R.id.tv_name, item.getValue());
        // The text's selected state and the check icon follow the same flag, so they always agree.
        helper.getView(R.id.tv_name).setSelected(selected);
        helper.setVisible(R.id.iv_select, selected);
    }
}
