/*
 * Binds a tab for every weekly zone. The tab shown selected is the one whose layout position
 * equals the stored index.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.heatPump.ScheduleWeeklyModel;

/**
 * Zone tabs of the weekly schedule slot editor. A tap on a tab reaches the item child click listener; the
 * chosen tab (setChooseIndex, -1 for none) is shown selected.
 */
public class ScheduleWeeklyEditTabAdapter extends BaseQuickAdapter<ScheduleWeeklyModel.zones, BaseViewHolder> {

    /**
     * With -1, no position can match, so nothing is highlighted before setChooseIndex runs.
     */
    private int chooseIndex = -1;

    public ScheduleWeeklyEditTabAdapter() {
        super(R.layout.item_editholiday_add_tab);
        addChildClickViewIds(R.id.tv_zone_name);
    }

    public void setChooseIndex(int chooseIndex) {
        // Tabs already on screen keep their look until the caller refreshes the list.
        this.chooseIndex = chooseIndex;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ScheduleWeeklyModel.zones item) {
        holder.setText(R.id.tv_zone_name, item.getZoneName());
        // The selected state drives the tab's state-dependent drawables and colours.
        holder.getView(R.id.tv_zone_name).setSelected(holder.getLayoutPosition() == chooseIndex);
    }
}
