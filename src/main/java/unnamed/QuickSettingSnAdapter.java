/*
 * Binds one device per row with a single layout. The current device id is fixed at construction,
 * so marking a different device needs a new adapter.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.plant.PlantDevicesQuickSettingsModel;

/** Devices of the quick-setting device chooser: name and SN, the current device marked. */
public class QuickSettingSnAdapter extends BaseQuickAdapter<PlantDevicesQuickSettingsModel.Device, BaseViewHolder> {
    private final String currentDeviceId;

    public QuickSettingSnAdapter(String currentDeviceId) {
        super(R.layout.item_quick_setting_select_sn);
        this.currentDeviceId = currentDeviceId;
    }

    @Override
    protected void convert(BaseViewHolder holder, PlantDevicesQuickSettingsModel.Device item) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_sn, item.getSn());
        // equals is called on the item's id, so a device with a null id is never marked, and a
        // null current id marks nothing. setVisible hides the mark without removing its space.
        holder.setVisible(R.id.iv_select, item.getId() != null && item.getId().equals(currentDeviceId));
    }
}
