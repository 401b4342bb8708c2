/*
 * Fills each inverter card with its image, status, SN and name, and passes taps on two child views
 * to the listener the host supplies.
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

/**
 * Cards of the inverter carousel (DeviceFragmentInverter). Taps on the name/SN block and on the
 * status reach the given listener: the first opens the device's details, the second its alarms.
 */
public class InverterDeviceAdapter extends BaseItemAdapter<DeviceDetailModel.Device> {
    /**
     * Used for Glide, for the status styling helper and for the fault and alarm strings.
     */
    private final Context context;

    public InverterDeviceAdapter(Context context, OnItemChildClickListener listener) {
        super(R.layout.item_device_inverter);
        this.context = context;
        // Only taps on the child ids registered next reach this listener.
        setOnItemChildClickListener(listener);
        addChildClickViewIds(R.id.cl_name_sn, R.id.tv_device_status);
    }

    @Override
    protected void convert(BaseViewHolder holder, DeviceDetailModel.Device item) {
        ImageView ivDevice = holder.getView(R.id.iv_device_image);
        // The same drawable is shown while the image loads and if loading fails.
        Glide.with(context)
                .load(item.getImg())
                .placeholder(R.mipmap.image_device_inverter)
                .error(R.mipmap.image_device_inverter)
                .into(ivDevice);
        TextView tvState = holder.getView(R.id.tv_device_status);
        int state = item.getState();
        // 1 normal, 2 fault, 4 alarm; the fault and alarm texts lead to the alarm list.
        if (state == 1) {
            StringFormatUtil.updateStatusTextView(context, tvState, "normal");
        } else if (state == 2) {
            StringFormatUtil.updateStatusTextView(context, tvState, "faulty");
            // Set after the helper call, so this text with the trailing " >" replaces any text the
            // helper wrote; the alarm branch does the same.
            tvState.setText(context.getResources().getString(R.string.fault) + " >");
        } else if (state == 4) {
            StringFormatUtil.updateStatusTextView(context, tvState, "alarm");
            tvState.setText(context.getResources().getString(R.string.alarm) + " >");
        } else {
            // Any other state, for example 0 or 3, is shown as offline.
            StringFormatUtil.updateStatusTextView(context, tvState, "offline");
        }
        holder.setText(R.id.tv_sn, item.getSn());
        holder.setText(R.id.tv_device_name, TextUtils.isEmpty(item.getName()) ? "" : item.getName());
    }
}
