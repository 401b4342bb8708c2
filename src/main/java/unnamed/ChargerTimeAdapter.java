/*
 * Binds each schedule model to one row and forwards switch taps to the BiCallback given at
 * construction. The list passed in becomes the adapter's data. After the callback changes a model,
 * the screen has to notify the adapter before the switch icon is redrawn.
 */
package unnamed;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.charger.ChargerTimeModel;

import java.util.List;

/**
 * Rows of a charger's schedule: the window, its weekdays (weekly timers only) and an on/off
 * switch. A tap on the switch goes to the toggle callback with the row and its position; the row
 * itself changes only when the screen sets the new state.
 */
public class ChargerTimeAdapter extends BaseQuickAdapter<ChargerTimeModel, BaseViewHolder> {

    /**
     * Index 0 is Monday. weeks.get(i) is read against DAYS[i], so the model's list has to start on
     * Monday too.
     */
    private static final int[] DAYS = {R.string.monday, R.string.tuesday, R.string.wednesday,
            R.string.thursday, R.string.friday, R.string.saturday, R.string.sunday};

    private final Context context;

    public ChargerTimeAdapter(Context context, List<ChargerTimeModel> data, BiCallback<ChargerTimeModel, Integer> toggle) {
        super(R.layout.item_device_charger_time, data);
        this.context = context;
        addChildClickViewIds(R.id.iv_time_switch);
        // getItem(position) hands over the model itself, so the callback can change it directly.
        setOnItemChildClickListener((adapter, view, position) -> toggle.callBack(getItem(position), position));
    }

    @Override
    protected void convert(BaseViewHolder holder, ChargerTimeModel item) {
        holder.setText(R.id.tv_time, item.getBg().toHourString() + "-" + item.getEd().toHourString());
        StringBuilder days = new StringBuilder();
        if (item.getWeeks() != null) {
            // Stops at the shorter of the weeks list and the seven days. Extra entries are
            // ignored, and missing ones count as off. Null entries also count as off, because of
            // Boolean.TRUE.equals.
            for (int i = 0; i < item.getWeeks().size() && i < DAYS.length; i++) {
                if (Boolean.TRUE.equals(item.getWeeks().get(i))) {
                    String day = context.getString(DAYS[i]);
                    // Each day name is cut to at most three characters, and the names are joined
                    // by spaces. Example: weeks [true, false, true] with English names gives "Mon
                    // Wed".
                    days.append(days.length() == 0 ? "" : " ").append(day, 0, Math.min(3, day.length()));
                }
            }
        }
        holder.setText(R.id.tv_weeks, days.toString());
        // Empty when no day is on or weeks is null, and the label is hidden then.
        holder.setGone(R.id.tv_weeks, days.length() == 0);
        holder.setImageResource(R.id.iv_time_switch, item.isEnable() ? R.drawable.icon_device_switch_on : R.drawable.icon_device_switch_off);
    }
}
