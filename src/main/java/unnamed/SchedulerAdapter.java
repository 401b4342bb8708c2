/*
 * Binds scheduler entries to list rows. Each row shows the time window, a prompt whose text and
 * color depend on the enable flag, and a switch. The switch writes its new state back into the
 * row's scheduler item.
 */
package unnamed;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.device.DeviceSchedulerModel;
import com.valroto.foxcloud.utils.DateUtil;
import com.suke.widget.SwitchButton;

import java.util.List;

public class SchedulerAdapter extends BaseQuickAdapter<DeviceSchedulerModel.Scheduler, BaseViewHolder> {


    public SchedulerAdapter(@Nullable List<DeviceSchedulerModel.Scheduler> data) {
        // Every row is inflated from the same item layout, and the data list may be null.
        super(R.layout.item_today_scheduler,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceSchedulerModel.Scheduler item) {
        // The four numbers each pass through DateUtil.getFixNum. They are then joined as start
        // hour, colon, start minute, dash, end hour, colon, end minute.
        String startHour = DateUtil.getFixNum(item.getStartHour());
        String startMinute = DateUtil.getFixNum(item.getStartMinute());
        String endHour = DateUtil.getFixNum(item.getEndHour());
        String endMinute = DateUtil.getFixNum(item.getEndMinute());
        helper.setText(R.id.tv_charging_time, startHour+":"+startMinute+"-"+endHour+":"+endMinute);

        TextView state = (TextView) helper.getView(R.id.tv_charging_time_prompt);
        // The same enable flag drives the prompt text, its color and the switch state, so all
        // three agree when the row is bound.
        if (item.isEnable()) {
            state.setText(R.string.allowed_charging_from_grid);
            state.setTextColor(getContext().getColor(R.color.color_content_highlight_text_color));
        } else {
            state.setText(R.string.unallowed_charging_from_grid);
            state.setTextColor(getContext().getColor(R.color._65FFFFFF));
        }

        SwitchButton sbChargingTime = (SwitchButton) helper.getView(R.id.sw_charging_time);
        sbChargingTime.setChecked(item.isEnable());
        // Toggling changes only the item's enable flag. The prompt text and color are refreshed
        // the next time convert runs for this row.
        sbChargingTime.setOnCheckedChangeListener((view, isChecked) -> {
            item.setEnable(isChecked);
        });
    }
}
