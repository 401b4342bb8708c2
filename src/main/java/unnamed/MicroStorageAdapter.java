/*
 * Binds micro-storage devices into item_device_inverter rows: loads each device image with Glide,
 * turns the numeric state into a status label, and shows the serial number and name. The listener
 * passed to the constructor receives taps on the name/serial block and on the status label.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.device.DeviceDetailModel;
import com.valroto.foxcloud.utils.StringFormatUtil;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class MicroStorageAdapter extends BaseItemAdapter<DeviceDetailModel.MicroStorage> {
    /**
     * Used both for Glide requests and for resource strings, and held for the adapter's lifetime.
     */
    private final Context context;

    public MicroStorageAdapter(Context context, OnItemChildClickListener listener) {
        super(R.layout.item_device_inverter);
        this.context = context;
        setOnItemChildClickListener(listener);
        addChildClickViewIds(R.id.cl_name_sn, R.id.tv_device_status);
    }

    @Override
    protected void convert(BaseViewHolder holder, DeviceDetailModel.MicroStorage item) {
        ImageView ivDevice = holder.getView(R.id.iv_device_image);
        // The same mipmap appears while the image loads and when loading fails.
        Glide.with(context)
                .load(item.getImg())
                .placeholder(R.mipmap.image_device_micro_storage)
                .error(R.mipmap.image_device_micro_storage)
                .into(ivDevice);
        TextView tvState = holder.getView(R.id.tv_device_status);
        int state = item.getState();
        // 1 is normal, 2 faulty and 4 alarm; any other value, including 0 and 3, shows offline.
        if (state == 1) {
            StringFormatUtil.updateStatusTextView(context, tvState, "normal");
        } else if (state == 2) {
            StringFormatUtil.updateStatusTextView(context, tvState, "faulty");
            // Only the faulty case replaces the text set by updateStatusTextView, appending " >"
            // to the fault string.
            tvState.setText(context.getResources().getString(R.string.fault) + " >");
        } else if (state == 4) {
            StringFormatUtil.updateStatusTextView(context, tvState, "alarm");
        } else {
            StringFormatUtil.updateStatusTextView(context, tvState, "offline");
        }
        holder.setText(R.id.tv_sn, item.getSn());
        // Both null and empty names clear the field, so a recycled row never keeps the previous
        // device's name.
        if (TextUtils.isEmpty(item.getName())) {
            holder.setText(R.id.tv_device_name, "");
        } else {
            holder.setText(R.id.tv_device_name, item.getName());
        }
    }
}
