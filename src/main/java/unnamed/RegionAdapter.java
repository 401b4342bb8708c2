/*
 * Binds a ready list of key/value pairs with one layout. Only each pair's value is shown; the keys
 * stay in the data and are never displayed.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.KeyValueModel;

import java.util.List;

/**
 * Region list of the first onboarding step: one row per region, showing its name.
 */
public class RegionAdapter extends BaseQuickAdapter<KeyValueModel<String>, BaseViewHolder> {

    public RegionAdapter(List<KeyValueModel<String>> data) {
        super(R.layout.item_select_region, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeyValueModel<String> item) {
        helper.setText(R.id.tv_name, item.getValue());
    }
}
