/*
 * Lists battery warm-up periods as start and end times, each with a switch, and writes switch
 * changes straight back into the matching item.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.battery.BatteryWarmupModel;
import com.valroto.foxcloud.utils.DateUtil;
import com.suke.widget.SwitchButton;

import java.util.List;

public class WarmupTimeAdapter extends BaseQuickAdapter<BatteryWarmupModel.WarmupTime, BaseViewHolder> {
    public WarmupTimeAdapter(List<BatteryWarmupModel.WarmupTime> data) {
        super(R.layout.item_warmup_time, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BatteryWarmupModel.WarmupTime item) {
        // Joins start hour, start minute, end hour and end minute, each passed through
        // DateUtil.getFixNum, in the form hour:minute-hour:minute.
        holder.setText(R.id.tv_charging_time, DateUtil.getFixNum(item.getStartTime().getHour()) + ":" + DateUtil.getFixNum(item.getStartTime().getMinute()) + "-" + DateUtil.getFixNum(item.getEndTime().getHour()) + ":" + DateUtil.getFixNum(item.getEndTime().getMinute()));
        SwitchButton sbView = holder.getView(R.id.sw_charging_time);
        sbView.setChecked(item.isEnable());
        // The listener is replaced on every bind, so a toggle updates the item the row shows at
        // that moment; the change stays in the in-memory model only.
        sbView.setOnCheckedChangeListener((view, isChecked) -> item.setEnable(isChecked));
    }
}
