/*
 * Shows each zone's name in a tab and marks the tab at the chosen position as selected.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.heatPump.HeatPumpArgsModel;

/**
 * Tab strip of a heat pump's zones (detail screen and device carousel). A tap on a tab reaches
 * the item child click listener; the host then marks it with setChooseIndex.
 */
public class HeatPumpZoneAdapter extends BaseQuickAdapter<HeatPumpArgsModel.data, BaseViewHolder> {

    /**
     * Defaults to 0, so the first tab shows as selected until the host picks another.
     */
    private int chooseIndex;

    public HeatPumpZoneAdapter() {
        super(R.layout.item_zone_info);
        addChildClickViewIds(R.id.tv_zone_name);
    }

    public void setChooseIndex(int chooseIndex) {
        // Only stores the index; tabs already drawn keep their look until they are bound again.
        this.chooseIndex = chooseIndex;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HeatPumpArgsModel.data item) {
        holder.setText(R.id.tv_zone_name, item.getZoneName());
        // Set on every bind, false as well as true, so a recycled tab that was selected is
        // cleared.
        holder.getView(R.id.tv_zone_name).setSelected(holder.getLayoutPosition() == chooseIndex);
    }
}
