/*
 * Shows each SettingParameterBean as one item_pump_advanced row with only its name filled in; the
 * constructor passes only the row layout, so the items must be supplied afterwards.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.device.SettingParameterBean;

/**
 * Rows of the heat pump's advanced setting groups; a tap on a row opens the group.
 */
public class PumpAdvancedSettingsAdapter extends BaseQuickAdapter<SettingParameterBean, BaseViewHolder> {

    public PumpAdvancedSettingsAdapter() {
        super(R.layout.item_pump_advanced);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SettingParameterBean item) {
        holder.setText(R.id.tv_advanced_name, item.getName());
    }
}
