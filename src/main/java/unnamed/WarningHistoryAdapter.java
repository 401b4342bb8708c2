/*
 * Fills one item_alarm_history row per WarningHistory with SN, count and time, and wires the row's
 * copy icon. BaseQuickAdapter calls convert on each bind, and LoadMoreModule lets further pages be
 * appended.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.warning.PlantWarningHistoryModel;

import java.util.List;

/**
 * Rows of the plant's alarm history, one per device: SN, the number of alarms and the
 * latest time. A tap on a row opens that device's history; the copy icon carries the SN as tag.
 */
public class WarningHistoryAdapter extends BaseQuickAdapter<PlantWarningHistoryModel.WarningHistory, BaseViewHolder> implements LoadMoreModule {
    /**
     * Shared by all rows; the only row-specific data it gets is the SN in the clicked view's tag.
     */
    private final View.OnClickListener copySnListener;

    public WarningHistoryAdapter(List<PlantWarningHistoryModel.WarningHistory> data, Context context, View.OnClickListener copySnListener) {
        super(R.layout.item_alarm_history, data);
        this.copySnListener = copySnListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PlantWarningHistoryModel.WarningHistory item) {
        holder.setText(R.id.tv_sn, item.getSn());
        // String.valueOf makes the count a text; an int passed straight to setText would reach the
        // overload that takes a string resource id.
        holder.setText(R.id.tv_count, String.valueOf(item.getCount()));
        holder.setText(R.id.tv_time, item.getTime());
        View copy = holder.getView(R.id.iv_copy_sn);
        // Reset on every bind because recycled holders would otherwise keep the SN of a previous
        // row.
        copy.setTag(item.getSn());
        copy.setOnClickListener(copySnListener);
    }
}
