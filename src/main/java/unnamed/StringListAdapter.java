/*
 * Shows a list of strings with BaseQuickAdapter, one row per item, using the layout id given to
 * the constructor.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;

import java.util.List;

public class StringListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private List<String> mStrings;

    public StringListAdapter(int layoutId, List<String> data) {
        super(layoutId, data);
    }

    public void setStrings(List<String> strings) {
        mStrings = strings;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Each row's tv_item_head view receives the item text unchanged.
        helper.setText(R.id.tv_item_head, item);
    }
}
