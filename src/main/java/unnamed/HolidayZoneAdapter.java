/*
 * Lists heat-pump holiday zones, one row per zone, using the item_heatpump_zonelist layout. Each
 * row shows the zone name and an enable icon. It also builds a nested ZoneTimeAdapter that holds
 * only the time entries whose isDisplay is true. Clicks on a time's switch or its row, and the
 * swipe-out delete item, are passed to the three callbacks given to the constructor. Each callback
 * receives a new object copied from the time entry through a Gson round trip, together with the
 * zone id and a flag or code. Changing that object leaves the adapter's data untouched.
 */
package unnamed;

import com.google.gson.Gson;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.heatPump.HolidayZoneAdaptModel;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import me.jessyan.autosize.utils.AutoSizeUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class HolidayZoneAdapter extends BaseQuickAdapter<HolidayZoneAdaptModel.zones, BaseViewHolder> {
    /**
     * This callback receives the copied time entry, the zone id and the switch state requested by
     * the tap.
     */
    private TriCallback<HolidayZoneAdaptModel.times, String, Boolean> onSwitchClick;
    /**
     * This callback receives the copied time entry, the zone id and the opposite of the zone's
     * current enable state.
     */
    private TriCallback<HolidayZoneAdaptModel.times, String, Boolean> onZoneClick;
    /**
     * This callback receives the copied time entry, the zone id and that entry's code as a string,
     * when its delete menu item is tapped.
     */
    private TriCallback<HolidayZoneAdaptModel.times, String, String> onTimeSelect;
    /**
     * The stored context loads the switch drawables inside the click listener and converts the
     * menu width to pixels.
     */
    private Context context;

    public HolidayZoneAdapter(Context context, TriCallback<HolidayZoneAdaptModel.times, String, Boolean> onSwitchClick, TriCallback<HolidayZoneAdaptModel.times, String, Boolean> onZoneClick,
                              TriCallback<HolidayZoneAdaptModel.times, String, String> onTimeSelect) {
        super(R.layout.item_heatpump_zonelist);
        this.onSwitchClick = onSwitchClick;
        this.onZoneClick = onZoneClick;
        this.onTimeSelect = onTimeSelect;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, HolidayZoneAdaptModel.zones zones) {
        holder.setText(R.id.tv_zone, zones.getZoneName());
        if (zones.isZoneEnable()) {
            holder.setImageDrawable(R.id.iv_switch_home_zone, getContext().getDrawable(R.drawable.image_time_charger_check_true));
        } else {
            holder.setImageDrawable(R.id.iv_switch_home_zone, getContext().getDrawable(R.drawable.image_time_charger_check_false));
        }
        // A new nested adapter is built on every bind, so the time list reflects the zone's
        // current data each time the row is shown.
        ZoneTimeAdapter zoneTimeAdapter = new ZoneTimeAdapter();
        for (int i = 0; i < zones.getTimes().size(); i++) {
            // Entries with isDisplay false are left out. Positions in the nested adapter therefore
            // count only the shown entries, not indexes into zones.getTimes().
            if (zones.getTimes().get(i).isDisplay()) {
                zoneTimeAdapter.addData(zones.getTimes().get(i));
                zoneTimeAdapter.notifyDataSetChanged();
            }
        }
        zoneTimeAdapter.addChildClickViewIds(R.id.iv_home_switch);
        zoneTimeAdapter.addChildClickViewIds(R.id.cl_holiday_home);
        zoneTimeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            @SuppressLint("UseCompatLoadingForDrawables")
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The Gson round trip turns the clicked item into a new times object, so the
                // callback never holds the list's own entry.
                HolidayZoneAdaptModel.times data = new Gson().fromJson(new Gson().toJson(adapter.getData().get(position)), HolidayZoneAdaptModel.times.class);
                if (view.getId() == R.id.iv_home_switch) {
                    AppCompatImageView imageView = view.findViewById(R.id.iv_home_switch);
                    // The icon flips at once, and the callback gets the new state: a time that is
                    // enabled yields false, one that is disabled yields true. The entry's own flag
                    // is not changed here.
                    if (data.isTimeEnable()) {
                        imageView.setImageDrawable(context.getDrawable(R.drawable.image_time_charger_check_false));
                        onSwitchClick.callBack(data, zones.getZoneId(), false);
                    } else {
                        imageView.setImageDrawable(context.getDrawable(R.drawable.image_time_charger_check_true));
                        onSwitchClick.callBack(data, zones.getZoneId(), true);
                    }
                } else if (view.getId() == R.id.cl_holiday_home) {
                    // The state sent is the inverse of the zone's flag, so an enabled zone sends
                    // false.
                    if (zones.isZoneEnable()) {
                        onZoneClick.callBack(data, zones.getZoneId(), false);
                    } else {
                        onZoneClick.callBack(data, zones.getZoneId(), true);
                    }
                }
            }
        });

        SwipeRecyclerView rvZoneList = holder.findView(R.id.cy_zonelist);
        // The adapter from an earlier bind is removed first. The menu creator and listener are
        // then set, and the new adapter is attached last.
        rvZoneList.setAdapter(null);
        rvZoneList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvZoneList.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> {
            // The menu item is 80 dp wide, converted to pixels for this context, and as tall as
            // its row.
            int width = AutoSizeUtils.dp2px(context, 80);
            SwipeMenuItem deleteItem = new SwipeMenuItem(context)
                    .setBackground(R.color.transparent)
                    .setImage(R.mipmap.icon_delete_heat_red)
                    .setText(R.string.delete)
                    .setTextColor(getContext().getColor(R.color._F93156))
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        });
        rvZoneList.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
            menuBridge.closeMenu();
            // adapterPosition indexes zoneTimeAdapter's filtered list, so it maps to the displayed
            // entry and not to zones.getTimes().
            HolidayZoneAdaptModel.times data = new Gson().fromJson(new Gson().toJson(zoneTimeAdapter.getData().get(adapterPosition)), HolidayZoneAdaptModel.times.class);
            onTimeSelect.callBack(data, zones.getZoneId(), String.valueOf(data.getCode()));
        });
        rvZoneList.setAdapter(zoneTimeAdapter);
    }
}
