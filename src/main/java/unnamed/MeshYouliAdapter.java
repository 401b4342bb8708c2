/*
 * BaseQuickAdapter calls convert for each bound row, and convert compares that row's SN with every
 * entry of chosenBeans to pick the icon.
 */
package unnamed;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.network.lib.model.MeshBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of stand-alone mesh devices by SN; a device whose SN is in the chosen list shows the chosen
 * icon.
 */
public class MeshYouliAdapter extends BaseQuickAdapter<MeshBean, BaseViewHolder> {
    private List<MeshBean> chosenBeans = new ArrayList<>();

    public MeshYouliAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Stores the reference without copying. Rows already drawn keep their icons until they are
     * bound again.
     */
    public void setmChooseList(List<MeshBean> chooseList) {
        this.chosenBeans = chooseList;
    }

    @Override
    protected void convert(BaseViewHolder helper, MeshBean item) {
        helper.setText(R.id.tv_name, item.getSn());
        ImageView ivSelect = helper.findView(R.id.iv_select);
        // The normal icon is set first on every bind because row views are reused and may still
        // show the chosen icon from an earlier item.
        ivSelect.setImageDrawable(getContext().getDrawable(R.mipmap.icon_select_normal));
        for (MeshBean bean : chosenBeans) {
            // Matching uses SN string equality, not object identity. The loop continues after a
            // match, which only sets the same icon again.
            if (bean.getSn().equals(item.getSn())) {
                ivSelect.setImageDrawable(getContext().getDrawable(R.mipmap.icon_select_choose));
            }
        }
    }
}
