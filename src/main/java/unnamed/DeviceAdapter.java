/*
 * Lists devices with a type name and a serial number per row, drawing each row from the layout id
 * passed to the constructor.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.device.DeviceIdentifyModel;
import com.valroto.foxcloud.utils.StringFormatUtil;

import java.util.ArrayList;

/**
 * The devices chosen for a plant, one row each with its type and serial number, in the row layout
 * the caller names (item_add_device_plant, item_add_device). The data list is an ArrayList, as
 * the callers hand it on in a Bundle.
 */
public class DeviceAdapter extends BaseQuickAdapter<DeviceIdentifyModel, BaseViewHolder> {

    public DeviceAdapter(Context context, int layoutResId) {
        // Starts with an empty ArrayList; rows appear once the caller sets or adds data.
        super(layoutResId, new ArrayList<>());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DeviceIdentifyModel item) {
        // The category becomes a device type label through StringFormatUtil, using the adapter's
        // own context.
        holder.setText(R.id.tv_device_name, StringFormatUtil.getDeviceType(getContext(), item.getCategory()));
        holder.setText(R.id.tv_device_sn, item.getSn());
    }
}
