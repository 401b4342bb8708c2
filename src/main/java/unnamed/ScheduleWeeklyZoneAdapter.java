/*
 * Each zone row rebuilds its own inner adapter on every convert from the zone's times, then hangs
 * it on the row's swipe list with a fresh layout manager and a delete menu. Taps inside a slot are
 * sorted by view id: the switch icon goes to onSwitchClick, and the other registered view goes to
 * onEditClick. A swipe delete finds its slot by adapter position in that same inner list. All
 * three callbacks are set once, in the constructor.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.heatPump.ScheduleWeeklyModel;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Zones of the weekly heat-pump schedule, each row holding the zone's switch and a nested list of
 * its slots in use (display true). A slot's switch reports (slot, zoneId, new on/off), a tap on the
 * slot (slot, zoneId, its on/off) to open the editor, and its swipe delete (slot, zoneId, code).
 * Callbacks get a copy of the slot, so their edits do not touch the list.
 */
public class ScheduleWeeklyZoneAdapter extends BaseQuickAdapter<ScheduleWeeklyModel.zones, BaseViewHolder> {
    /**
     * Needed for the layout manager, the swipe menu item, the text colour and the dp conversion,
     * so it has to be usable whenever a row is bound.
     */
    private final Activity activity;
    private final TriCallback<ScheduleWeeklyModel.times, String, Boolean> onSwitchClick;
    private final TriCallback<ScheduleWeeklyModel.times, String, Boolean> onEditClick;
    private final TriCallback<ScheduleWeeklyModel.times, String, String> onDeleteClick;

    public ScheduleWeeklyZoneAdapter(Activity activity, TriCallback<ScheduleWeeklyModel.times, String, Boolean> onSwitchClick,
                TriCallback<ScheduleWeeklyModel.times, String, Boolean> onEditClick,
                TriCallback<ScheduleWeeklyModel.times, String, String> onDeleteClick) {
        super(R.layout.item_heatpump_zonelist);
        this.activity = activity;
        this.onSwitchClick = onSwitchClick;
        this.onEditClick = onEditClick;
        this.onDeleteClick = onDeleteClick;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ScheduleWeeklyModel.zones zones) {
        holder.setText(R.id.tv_zone, zones.getZoneName());
        holder.setImageResource(R.id.iv_switch_home_zone, zones.isZoneEnable()
                ? R.drawable.image_time_charger_check_true : R.drawable.image_time_charger_check_false);
        // Building a fresh inner adapter per bind keeps a recycled row from showing another zone's
        // slots, at the cost of rebuilding the list on every refresh.
        TimeAdapter timeAdapter = new TimeAdapter();
        // When a zone has no times list, the inner list simply stays empty.
        if (zones.getTimes() != null) {
            for (ScheduleWeeklyModel.times times : zones.getTimes()) {
                // Only displayed slots are added, so positions count only those; for example, with
                // times [A, hidden, B], position 1 is B.
                if (times.isDisplay()) {
                    timeAdapter.addData(times);
                }
            }
        }
        timeAdapter.addChildClickViewIds(R.id.iv_schedule_switch, R.id.cl_schedule_time);
        timeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ScheduleWeeklyModel.times data = copy(timeAdapter.getData().get(position));
            if (view.getId() == R.id.iv_schedule_switch) {
                // The switch callback gets the opposite of the current state, so a disabled slot
                // sends true, while the edit callback gets the state as it is.
                onSwitchClick.callBack(data, zones.getZoneId(), !data.isTimeEnable());
            } else {
                onEditClick.callBack(data, zones.getZoneId(), data.isTimeEnable());
            }
        });
        SwipeRecyclerView rvZoneList = holder.getView(R.id.cy_zonelist);
        // The swipe menu must be set while no adapter is attached; rows are recycled.
        rvZoneList.setAdapter(null);
        // A fresh layout manager replaces the one left on the recycled row from its earlier zone.
        rvZoneList.setLayoutManager(new LinearLayoutManager(activity));
        // Each inner row gets a single right-side delete item, 80dp wide and matching the row's
        // height.
        rvZoneList.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> rightMenu.addMenuItem(
                new SwipeMenuItem(activity)
                        .setBackground(R.color.transparent)
                        .setImage(R.mipmap.icon_delete_heat_red)
                        .setText(R.string.delete)
                        .setTextColor(activity.getColor(R.color._F93156))
                        .setWidth(AutoSizeUtils.dp2px(activity, 80))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)));
        rvZoneList.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
            // The menu is closed first, so the row is already shut when the callback runs.
            menuBridge.closeMenu();
            ScheduleWeeklyModel.times data = copy(timeAdapter.getData().get(adapterPosition));
            // The slot's code is sent as a string; for example, 7 becomes "7".
            onDeleteClick.callBack(data, zones.getZoneId(), String.valueOf(data.getCode()));
        });
        // The adapter is attached only after the swipe menu creator and the menu listener are set.
        rvZoneList.setAdapter(timeAdapter);
    }

    private static ScheduleWeeklyModel.times copy(ScheduleWeeklyModel.times times) {
        // A JSON round trip through Gson gives a deep copy of every field Gson serialises, nested
        // objects included. Fields it skips, such as transient ones, return with their default
        // values.
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(times), ScheduleWeeklyModel.times.class);
    }

    /** The slots of one zone: time range, mode and temperature, and the slot's switch. */
    private static class TimeAdapter extends BaseQuickAdapter<ScheduleWeeklyModel.times, BaseViewHolder> {
        TimeAdapter() {
            super(R.layout.item_schedule_zone_week);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ScheduleWeeklyModel.times item) {
            // Begin and end times are joined by a dash; for example, "06:30" and "09:00" give
            // "06:30-09:00".
            holder.setText(R.id.tv_schedule_time, item.getBeginTime() + "-" + item.getEndTime());
            // Mode and temperature are joined by a space and a degree sign; for example, "Cool"
            // and 22 give "Cool 22°". A null part is printed as "null".
            holder.setText(R.id.tv_schedule_mode, item.getModel() + " " + item.getTemp() + "°");
            // Unlike the daily list, each weekly slot also shows its weekdays text.
            holder.setText(R.id.tv_schedule_weekdays, item.getWeekdays());
            holder.setImageResource(R.id.iv_schedule_switch, item.isTimeEnable()
                    ? R.drawable.image_time_charger_check_true : R.drawable.image_time_charger_check_false);
        }
    }
}
