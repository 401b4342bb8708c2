/*
 * Fills one item_alarm_current row per WarningCurrent with four texts and wires the row's copy
 * icon. BaseQuickAdapter calls convert each time it binds a row. LoadMoreModule lets the list grow
 * page by page at its end.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.warning.PlantWarningCurrentModel;

import java.util.List;

/**
 * Rows of the plant's current alarms: SN, code, content and time. The copy icon
 * carries the row's SN as its tag and hands the tap to the given listener.
 */
public class WarningAdapter extends BaseQuickAdapter<PlantWarningCurrentModel.WarningCurrent, BaseViewHolder> implements LoadMoreModule {
    /**
     * One listener is shared by every row, so it can tell rows apart only through the SN stored as
     * the clicked view's tag.
     */
    private final View.OnClickListener copySnListener;

    /**
     * data becomes the adapter's list, and every row uses the item_alarm_current layout.
     */
    public WarningAdapter(List<PlantWarningCurrentModel.WarningCurrent> data, Context context, View.OnClickListener copySnListener) {
        super(R.layout.item_alarm_current, data);
        this.copySnListener = copySnListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PlantWarningCurrentModel.WarningCurrent item) {
        holder.setText(R.id.tv_sn, item.getSn());
        holder.setText(R.id.tv_code, item.getCode());
        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_time, item.getTime());
        View copy = holder.getView(R.id.iv_copy_sn);
        // The tag is rewritten on every bind because holders are recycled; without this, a reused
        // icon would hand over the SN of an earlier row.
        copy.setTag(item.getSn());
        copy.setOnClickListener(copySnListener);
    }
}
