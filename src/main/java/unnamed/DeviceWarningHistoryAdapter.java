/*
 * Turns each WarningHistory entry into one row. Implementing LoadMoreModule lets the quick-adapter
 * library attach its load-more support, so further pages of history can be appended to the same
 * adapter.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.warning.DeviceWarningHistoryModel;

import java.util.List;

/**
 * Rows of one device's alarm history (AlarmHistoryActivity): code, content, time, and the module
 * SN when a module raised it.
 */
public class DeviceWarningHistoryAdapter extends BaseQuickAdapter<DeviceWarningHistoryModel.WarningHistory, BaseViewHolder> implements LoadMoreModule {

    public DeviceWarningHistoryAdapter(Context context, List<DeviceWarningHistoryModel.WarningHistory> data) {
        // The context argument is accepted but not kept. Only the layout and the data list reach
        // the base adapter.
        super(R.layout.item_device_alarm_history, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DeviceWarningHistoryModel.WarningHistory item) {
        holder.setText(R.id.tv_code, item.getCode());
        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_time, item.getTime());
        holder.setText(R.id.tv_module_sn, item.getModuleSN());
        // Visibility is set on every bind, so a recycled row never keeps a previous module SN. A
        // null or empty SN hides the view.
        holder.setGone(R.id.tv_module_sn, TextUtils.isEmpty(item.getModuleSN()));
    }
}
