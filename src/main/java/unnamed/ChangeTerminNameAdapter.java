/*
 * Shows each zone of the heat pump as a row with its current name. The item layout is fixed, so
 * callers pass no layout id, and the rows come later through BaseQuickAdapter's data methods.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.heatPump.HeatPumpArgsModel;

/**
 * Rows of a heat pump's zones on the rename screen: the zone's current name and an edit button.
 */
public class ChangeTerminNameAdapter extends BaseQuickAdapter<HeatPumpArgsModel.data, BaseViewHolder> {

    public ChangeTerminNameAdapter() {
        super(R.layout.item_changetermin_zone);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HeatPumpArgsModel.data item) {
        holder.setText(R.id.tv_input_changeTermin, item.getZoneName());
    }
}
