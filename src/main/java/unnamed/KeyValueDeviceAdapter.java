/*
 * The selected key is final and fixed when the adapter is built, so showing a different selection
 * means building a new adapter.
 */
package unnamed;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.service.KeyValueReportSelectDeviceModel;

import java.util.List;

/** Devices of the report device choosers: value (name) over key (SN), the selected key marked. */
public class KeyValueDeviceAdapter extends BaseQuickAdapter<KeyValueReportSelectDeviceModel, BaseViewHolder> {
    private final String selectKey;

    public KeyValueDeviceAdapter(List<KeyValueReportSelectDeviceModel> data, Context context, String selectKey) {
        super(R.layout.item_report_select_device, data);
        this.selectKey = selectKey;
    }

    @Override
    protected void convert(BaseViewHolder holder, KeyValueReportSelectDeviceModel item) {
        holder.setText(R.id.tv_name, item.getValue());
        holder.setText(R.id.tv_sn, item.getKey());
        // A null key or a null selectKey marks nothing; every row whose key equals selectKey is
        // marked, so duplicate keys all show the mark.
        holder.setVisible(R.id.iv_select, item.getKey() != null && item.getKey().equals(selectKey));
    }
}
