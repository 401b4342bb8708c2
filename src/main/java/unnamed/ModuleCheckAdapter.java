/*
 * Fills each list row from a ModuleCheckBean. The serial from getSn goes into tv_name, and
 * iv_status shows one of two network icons chosen by isStatus.
 */
package unnamed;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.ModuleCheckModel;

public class ModuleCheckAdapter extends BaseQuickAdapter<ModuleCheckModel.ModuleCheckBean, BaseViewHolder> {

    public ModuleCheckAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, ModuleCheckModel.ModuleCheckBean item) {
        holder.setText(R.id.tv_name, item.getSn());
        ImageView iv_status = holder.findView(R.id.iv_status);
        // Both branches set a drawable, so a row that BaseQuickAdapter reuses never keeps the icon
        // left over from its previous item.
        if (item.isStatus()) {
            iv_status.setImageDrawable(getContext().getDrawable(R.mipmap.icon_network_wifi_on));
        } else {
            iv_status.setImageDrawable(getContext().getDrawable(R.mipmap.icon_network_wifi_off));
        }
    }
}
