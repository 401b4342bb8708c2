/*
 * Binds one item_heatpump_zonelist_item row per times entry: the time range, the mode with its
 * temperature, and a switch icon. The no-argument constructor starts with an empty list, so rows
 * appear only once the owner sets data on the adapter.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.heatPump.HolidayZoneAdaptModel;

/**
 * The holiday periods of one zone (inside HolidayZoneAdapter's rows): time range, mode and
 * temperature, and the period's switch.
 */
public class ZoneTimeAdapter extends BaseQuickAdapter<HolidayZoneAdaptModel.times, BaseViewHolder> {

    public ZoneTimeAdapter() {
        super(R.layout.item_heatpump_zonelist_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HolidayZoneAdaptModel.times item) {
        // Example: begin 08:00 and end 12:00 show as 08:00-12:00; a null field prints as the word
        // null.
        holder.setText(R.id.tv_zone_time, item.getBeginTime() + "-" + item.getEndTime());
        // Example: mode value M and temp 45 show as M 45°.
        holder.setText(R.id.tv_zone_mode, item.getModel() + " " + item.getTemp() + "°");
        // The icon only reflects isTimeEnable; this adapter attaches no click to it.
        holder.setImageResource(R.id.iv_home_switch, item.isTimeEnable()
                ? R.drawable.image_time_charger_check_true : R.drawable.image_time_charger_check_false);
    }
}
