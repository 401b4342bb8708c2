/*
 * Binds each charging window to a row holding its time range text, and hides the grid label when
 * grid charging is off. The list passed in becomes the adapter's data.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.battery.BatteryChargingTimeModel;
import com.valroto.foxcloud.utils.DateUtil;

import java.util.List;

/**
 * Rows of a battery's charging windows: start-end as hour:minute pairs and whether the window may
 * charge from the grid. Taps go to the listener set with setOnItemClickListener.
 */
public class ChargingTimeAdapter extends BaseQuickAdapter<BatteryChargingTimeModel.Times, BaseViewHolder> {
    public ChargingTimeAdapter(List<BatteryChargingTimeModel.Times> data) {
        super(R.layout.item_charging_time, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BatteryChargingTimeModel.Times item) {
        // Builds start and end as hour:minute joined by a dash, with each number formatted by
        // DateUtil.getFixNum. Both the start and end times have to be non-null, since they are
        // read without checks.
        holder.setText(R.id.tv_charging_time, DateUtil.getFixNum(item.getStartTime().getHour()) + ":" + DateUtil.getFixNum(item.getStartTime().getMinute()) + "-" + DateUtil.getFixNum(item.getEndTime().getHour()) + ":" + DateUtil.getFixNum(item.getEndTime().getMinute()));
        // The label is shown only when the window may take grid power.
        holder.setGone(R.id.tv_grid_enable, !item.isGridEnable());
    }
}
