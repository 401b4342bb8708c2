/*
 * Renders export-limit settings into item_list_edit rows, showing the set value with its unit or,
 * when no value is set, the allowed range; taps on ll_container are reported as child clicks.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.device.RailModuleDeviceSettingUiModel;

public class ExportLimitAdapter extends BaseQuickAdapter<RailModuleDeviceSettingUiModel.ExportLimit, BaseViewHolder> {
    public ExportLimitAdapter() {
        super(R.layout.item_list_edit);
        addChildClickViewIds(R.id.ll_container);
    }

    @Override
    protected void convert(BaseViewHolder holder, RailModuleDeviceSettingUiModel.ExportLimit item) {
        holder.setVisible(R.id.tv_required, false);
        holder.setText(R.id.tv_title, item.getName());
        // Example: no value, range enabled, lo 0.0, hi 5000.7 and unit "W" give "0-5000W", since
        // the int casts drop the fractions; a disabled range shows blank text.
        if (item.getValue() == null) {
            if (item.getRange().isEnable()) {
                holder.setText(R.id.tv_content, (int) item.getRange().getLo() + "" + "-" + (int) item.getRange().getHi() + item.getUnit());
            } else {
                holder.setText(R.id.tv_content, "");
            }
        } else {
            holder.setText(R.id.tv_content, item.getValue() + item.getUnit());
        }
    }
}
