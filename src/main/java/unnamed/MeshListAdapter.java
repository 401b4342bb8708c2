/*
 * Shows each MeshBean in a list row whose layout id the caller supplies, writing the bean's serial
 * value into the row's tv_name text.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.network.lib.model.MeshBean;

public class MeshListAdapter extends BaseQuickAdapter<MeshBean, BaseViewHolder> {
    public MeshListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeshBean item) {
        helper.setText(R.id.tv_name, item.getSn());
    }
}
