/*
 * Fills each row with the item's name and three phase values read from the item's unit object,
 * using the caller's placement of R, S and T.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.device.InverterPVDetailModel;

/**
 * Rows of a meter's three-phase table: the reading's name and its R, S and T values, which the
 * caller puts in the unit's power, volt and current places (new Unit(r, s, t, "")).
 */
public class ThreePhaseInfoAdapter extends BaseQuickAdapter<InverterPVDetailModel, BaseViewHolder> {

    public ThreePhaseInfoAdapter() {
        super(R.layout.item_meter_info_realtime_detail);
    }

    @Override
    protected void convert(BaseViewHolder holder, InverterPVDetailModel item) {
        holder.setText(R.id.tv_name, item.getName());
        // R comes from power, S from volt and T from current. For example, new Unit("1", "2", "3",
        // "") shows 1, 2 and 3. getUnit() must not return null here.
        holder.setText(R.id.tv_r, item.getUnit().getPower());
        holder.setText(R.id.tv_s, item.getUnit().getVolt());
        holder.setText(R.id.tv_t, item.getUnit().getCurrent());
    }
}
