/*
 * Turns each EmsSettingDeviceList entry into one row. The given list becomes the adapter's data,
 * and convert fills four text views and sets the row's opacity for each entry.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.ems.EmsSettingDeviceList;

import java.util.List;

/**
 * Devices on one RS485 port of an EMS (EmsRsFragment): type, SN, the device's place on the port
 * (deviceAddr) and its bus address, dimmed when the device is disabled.
 */
public class DeviceListAdapter extends BaseQuickAdapter<EmsSettingDeviceList, BaseViewHolder> {

    public DeviceListAdapter(List<EmsSettingDeviceList> data) {
        super(R.layout.item_ems_setting_device, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, EmsSettingDeviceList item) {
        holder.setText(R.id.tv_device_type, item.getDeviceType());
        holder.setText(R.id.tv_device_sn, item.getDeviceSN());
        // deviceAddr is prefixed with "ID ". For example, deviceAddr 3 shows "ID 3".
        holder.setText(R.id.tv_device_addr, "ID " + item.getDeviceAddr());
        // String.valueOf turns the address into text. A bare int here would pick the holder's
        // string-resource overload of setText.
        holder.setText(R.id.tv_device_address, String.valueOf(item.getDeviceAddress()));
        // Alpha is set on both branches because rows are recycled. Without the 1f branch, a reused
        // row that had shown a disabled device would stay dimmed at 0.4.
        holder.itemView.setAlpha(item.isDeviceDisable() ? 0.4f : 1f);
    }
}
