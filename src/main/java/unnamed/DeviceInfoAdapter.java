/*
 * Fills one list row for each device info item. The row shows the name, or a type label built from
 * the category when the name is empty. Glide loads the device image, with a charger image as
 * fallback. The communication code sets a coloured status text, and the state code sets a second
 * text. The switch icon is shown only for communication codes 1 (off image) and 3 (on image), and
 * taps on it reach the adapter as child clicks.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.device.DeviceOverviewModel;
import com.valroto.foxcloud.utils.StringFormatUtil;

import java.util.List;

public class DeviceInfoAdapter extends BaseQuickAdapter<DeviceOverviewModel.DeviceInfo, BaseViewHolder> {
    public DeviceInfoAdapter(@Nullable List<DeviceOverviewModel.DeviceInfo> data, Context context) {
        super(R.layout.item_device_all, data);
        // Registers the switch icon with the base adapter, so its taps go to the child click
        // listener rather than the row click.
        addChildClickViewIds(R.id.iv_device_switch);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceOverviewModel.DeviceInfo item) {
        ImageView iv_image = helper.getView(R.id.iv_device_image);
        // TextUtils.isEmpty is true for both null and "", so either case falls back to the
        // category label from StringFormatUtil.
        if (TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_device_name, StringFormatUtil.getDeviceType(getContext(), item.getCategory()));
        } else {
            helper.setText(R.id.tv_device_name, item.getName());
        }
        TextView tv_device_communication_status = helper.getView(R.id.tv_device_communication_status);
        TextView tv_device_status = helper.getView(R.id.tv_device_status);
        View view_divider = helper.getView(R.id.view_divider);
        // Recycled rows may still have the divider set to GONE by the unknown-state branch at the
        // end, so it is made visible again on each bind.
        view_divider.setVisibility(View.VISIBLE);
        ImageView iv_device_switch = helper.getView(R.id.iv_device_switch);
        // Reset on each bind for the same recycling reason. INVISIBLE keeps the icon's space in
        // the layout, and only the standby and charging branches show it.
        iv_device_switch.setVisibility(View.INVISIBLE);
        // The same charger image serves as the placeholder while the image loads and as the
        // fallback when loading fails.
        Glide.with(getContext())
                .load(item.getImg())
                .placeholder(R.mipmap.image_device_charger)
                .error(R.mipmap.image_device_charger)
                .into(iv_image);
        //通讯状态 1-待机;2-锁定;3-充电;4-完成;5-故障;6-准备中;其他-离线
        if (item.getCommunication() == 1) {
            // Standby (1) is the only code that shows the switch in its off image.
            tv_device_communication_status.setText(getContext().getString(R.string.charger_status_standby));
            tv_device_communication_status.setTextColor(getContext().getColor(R.color.color_password_strength_medium));
            iv_device_switch.setVisibility(View.VISIBLE);
            iv_device_switch.setImageResource(R.drawable.icon_device_switch_off);
        } else if (item.getCommunication() == 2) {
            tv_device_communication_status.setText(getContext().getString(R.string.locked));
            tv_device_communication_status.setTextColor(getContext().getColor(R.color.color_password_strength_medium));
        } else if (item.getCommunication() == 3) {
            // Charging (3) shows the switch in its on image and uses the normal status colour.
            tv_device_communication_status.setText(getContext().getString(R.string.charging));
            tv_device_communication_status.setTextColor(getContext().getColor(R.color.color_plant_status_normal_text_color));
            iv_device_switch.setVisibility(View.VISIBLE);
            iv_device_switch.setImageResource(R.drawable.icon_device_switch_on);
        } else if (item.getCommunication() == 4) {
            tv_device_communication_status.setText(getContext().getString(R.string.charger_status_complated));
            tv_device_communication_status.setTextColor(getContext().getColor(R.color.color_plant_status_normal_text_color));
        } else if (item.getCommunication() == 5) {
            tv_device_communication_status.setText(getContext().getString(R.string.fault));
            tv_device_communication_status.setTextColor(getContext().getColor(R.color.color_plant_status_fault_text_color));
        } else if (item.getCommunication() == 6) {
            tv_device_communication_status.setText(getContext().getString(R.string.charger_status_preparing));
            tv_device_communication_status.setTextColor(getContext().getColor(R.color.color_password_strength_medium));
        } else {
            // Any code outside 1 to 6, including 0 or negative values, is shown as offline in the
            // unchecked colour.
            tv_device_communication_status.setText(getContext().getString(R.string.offline));
            tv_device_communication_status.setTextColor(getContext().getColor(R.color.color_button_unChecked_text_color));
        }
        //State 1、即插即用 2、APP+卡 3、锁定:
        if (item.getState() == 1) {
            tv_device_status.setText(getContext().getString(R.string.plug_and_play));
            tv_device_status.setTextColor(getContext().getColor(R.color.color_navigation_select_text_color));
        } else if (item.getState() == 2) {
            tv_device_status.setText(getContext().getString(R.string.app_and_card));
            tv_device_status.setTextColor(getContext().getColor(R.color.color_plant_status_normal_text_color));
        } else if (item.getState() == 3) {
            tv_device_status.setText(getContext().getString(R.string.locked));
            tv_device_status.setTextColor(getContext().getColor(R.color.color_password_strength_medium));
        } else {
            // For a state other than 1, 2 or 3 the text is cleared. The divider is set to GONE so
            // it takes no space, which leaves no separator beside the empty state text.
            tv_device_status.setText("");
            view_divider.setVisibility(View.GONE);
        }
    }
}
