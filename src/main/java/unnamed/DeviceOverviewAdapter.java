/*
 * Shows a device overview list in which DeviceOverviewModel.Device nodes act as full-width section
 * titles and DeviceOverviewModel.DeviceInfo nodes act as device rows. getItemType turns each node
 * into a view type from 0 to 3, and the node adapter hands the node to the provider whose
 * getItemViewType returns the same number; that provider's convert then fills the row. Types 1 to
 * 3 share the item_device_all layout, and each of those providers writes a name, an image, a
 * communication status and an optional second status into it. Taps on the iv_device_switch icon
 * are registered for the host to handle, and the icon is shown only for chargers in two states.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.device.DeviceOverviewModel;
import com.valroto.foxcloud.utils.StringFormatUtil;

import java.util.List;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;

public class DeviceOverviewAdapter extends BaseNodeAdapter {

    /**
     * Each provider must be registered under a view type that getItemType can return. The title
     * provider spans the full row width in a grid, while the others take one cell each.
     */
    public DeviceOverviewAdapter() {
        addFullSpanNodeProvider(new DeviceTitleProvider());
        addNodeProvider(new ChargerHeatpumpProvider());
        addNodeProvider(new DeviceInfoProvider());
        addNodeProvider(new ModuleDeviceProvider());
        // Sends taps on the switch icon to the adapter's child click listener. convert hides this
        // icon on every row except chargers in standby or charging, so those are the only rows
        // that can deliver this click.
        addChildClickViewIds(R.id.iv_device_switch);
    }


    /**
     * The category must be non-null, because a switch on a null String throws
     * NullPointerException. A DeviceInfo with an unlisted category, such as "meter", falls through
     * to 0 and goes to the title provider. That provider's convert ignores non-Device nodes, so
     * the row's title text stays as it was.
     */
    @Override
    protected int getItemType(List<? extends BaseNode> list, int position) {
        // 通过数据实体类来区分不同的返回值，这样就可以控制对应的 item 类
        BaseNode baseNode = list.get(position);
        if (baseNode instanceof DeviceOverviewModel.Device) {
            return 0;
        } else if (baseNode instanceof DeviceOverviewModel.DeviceInfo) {

            // Case labels match with String.equals, so spelling and case must agree exactly;
            // "Charger" would fall through to 0.
            switch (((DeviceOverviewModel.DeviceInfo) baseNode).getCategory()) {
                case "heatpump":
                case "charger":
                    return 1;
                case "device":
                case "microDevice":
                case "battery":
                case "microStorage":
                    return 2;
                case "ems":
                case "hub":
                case "gateway":
                case "module":
                    return 3;
            }
        }
        return 0;
    }

    /**
     * Renders section headers for Device nodes, with the header text looked up from the device's
     * type through StringFormatUtil.
     */
    public static class DeviceTitleProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return 0;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_device_all_title;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode item) {
            // Guards the cast because DeviceInfo nodes with unlisted categories also reach view
            // type 0.
            if (item instanceof DeviceOverviewModel.Device) {
                DeviceOverviewModel.Device deviceModel = (DeviceOverviewModel.Device) item;
                helper.setText(R.id.item_device_title, StringFormatUtil.getDeviceTitleType(getContext(), deviceModel.getType()));
            }
        }
    }


    /**
     * Only the charger and heatpump categories map to view type 1, so the two branches in convert
     * cover every row this provider receives.
     */
    public static class ChargerHeatpumpProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_device_all;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode item) {
            // The cast holds because getItemType returns 1 only for DeviceInfo nodes.
            DeviceOverviewModel.DeviceInfo deviceModel = (DeviceOverviewModel.DeviceInfo) item;
            ImageView deviceImage = helper.getView(R.id.iv_device_image);
            // 设置设备名称
            if (TextUtils.isEmpty(deviceModel.getName())) {
                helper.setText(R.id.tv_device_name, StringFormatUtil.getDeviceType(getContext(), deviceModel.getCategory()));
            } else {
                helper.setText(R.id.tv_device_name, deviceModel.getName());
            }
            TextView deviceCommunicationStatus = helper.getView(R.id.tv_device_communication_status);
            TextView deviceStatus = helper.getView(R.id.tv_device_status);
            View viewDivider = helper.getView(R.id.view_divider);
            // Rows are recycled, so the divider and the switch icon are reset to their defaults
            // first. Without this reset, a row could keep a visible icon or a hidden divider from
            // the device it showed before.
            viewDivider.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.iv_device_switch, false);
            if ("charger".equals(deviceModel.getCategory())) {
                // The same bundled image is shown while the remote image loads and again if
                // loading fails.
                Glide.with(getContext()).load(deviceModel.getImg()).placeholder(R.mipmap.image_device_charger).error(R.mipmap.image_device_charger).into(deviceImage);
                // Communication codes 1 to 6 each have their own label and color, and any other
                // code, including 0, shows offline. Only code 1 (switch-off icon) and code 3
                // (switch-on icon) reveal the switch.
                if (deviceModel.getCommunication() == 1) {//待机
                    deviceCommunicationStatus.setText(getContext().getString(R.string.charger_status_standby));
                    deviceCommunicationStatus.setTextColor(getContext().getColor(R.color.color_password_strength_medium));
                    helper.setVisible(R.id.iv_device_switch, true);
                    helper.setImageResource(R.id.iv_device_switch, R.drawable.icon_device_switch_off);
                } else if (deviceModel.getCommunication() == 2) {//锁定
                    deviceCommunicationStatus.setText(getContext().getString(R.string.locked));
                    deviceCommunicationStatus.setTextColor(getContext().getColor(R.color.color_password_strength_medium));
                } else if (deviceModel.getCommunication() == 3) {//充电
                    deviceCommunicationStatus.setText(getContext().getString(R.string.charging));
                    deviceCommunicationStatus.setTextColor(getContext().getColor(R.color.color_plant_status_normal_text_color));
                    helper.setVisible(R.id.iv_device_switch, true);
                    helper.setImageResource(R.id.iv_device_switch, R.drawable.icon_device_switch_on);
                } else if (deviceModel.getCommunication() == 4) {//完成
                    deviceCommunicationStatus.setText(getContext().getString(R.string.charger_status_complated));
                    deviceCommunicationStatus.setTextColor(getContext().getColor(R.color.color_plant_status_normal_text_color));
                } else if (deviceModel.getCommunication() == 5) {//故障
                    deviceCommunicationStatus.setText(getContext().getString(R.string.fault));
                    deviceCommunicationStatus.setTextColor(getContext().getColor(R.color.color_plant_status_fault_text_color));
                } else if (deviceModel.getCommunication() == 6) {//准备充电
                    deviceCommunicationStatus.setText(getContext().getString(R.string.charger_status_preparing));
                    deviceCommunicationStatus.setTextColor(getContext().getColor(R.color.color_password_strength_medium));
                } else {
                    deviceCommunicationStatus.setText(getContext().getString(R.string.offline));
                    deviceCommunicationStatus.setTextColor(getContext().getColor(R.color.color_button_unChecked_text_color));
                }
                // State codes 1 to 3 set the second label. Any other code blanks the label and
                // hides the divider.
                if (deviceModel.getState() == 1) {
                    deviceStatus.setText(getContext().getString(R.string.plug_and_play));
                    deviceStatus.setTextColor(getContext().getColor(R.color.color_navigation_select_text_color));
                } else if (deviceModel.getState() == 2) {
                    deviceStatus.setText(getContext().getString(R.string.app_and_card));
                    deviceStatus.setTextColor(getContext().getColor(R.color.color_plant_status_normal_text_color));
                } else if (deviceModel.getState() == 3) {
                    deviceStatus.setText(getContext().getString(R.string.locked));
                    deviceStatus.setTextColor(getContext().getColor(R.color.color_password_strength_medium));
                } else {
                    deviceStatus.setText("");
                    viewDivider.setVisibility(View.GONE);
                }
            } else if ("heatpump".equals(deviceModel.getCategory())) {
                Glide.with(getContext()).load(deviceModel.getImg()).placeholder(R.mipmap.image_device_heat_pump).error(R.mipmap.image_device_heat_pump).into(deviceImage);
                // Heat pumps have no second status, so it is cleared and the divider hidden
                // whatever the codes are.
                deviceStatus.setText("");
                viewDivider.setVisibility(View.GONE);
                // Heat pump codes differ from charger codes: 1 is online, 2 is faulty and every
                // other value is offline.
                if (deviceModel.getCommunication() == 1) {
                    deviceCommunicationStatus.setText(getContext().getString(R.string.online));
                    deviceCommunicationStatus.setTextColor(getContext().getColor(R.color.color_plant_status_normal_text_color));
                } else if (deviceModel.getCommunication() == 2) {
                    deviceCommunicationStatus.setText(getContext().getString(R.string.faulty));
                    deviceCommunicationStatus.setTextColor(getContext().getColor(R.color.color_plant_status_fault_text_color));
                } else {
                    deviceCommunicationStatus.setText(getContext().getString(R.string.offline));
                    deviceCommunicationStatus.setTextColor(getContext().getColor(R.color.color_button_unChecked_text_color));
                }
            }
        }
    }

    /**
     * Handles device, microDevice, battery and microStorage rows (view type 2). Each branch
     * chooses its placeholder image and its own meaning for the status codes.
     */
    public static class DeviceInfoProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return 2;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_device_all;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode item) {
            DeviceOverviewModel.DeviceInfo deviceModel = (DeviceOverviewModel.DeviceInfo) item;
            ImageView deviceImage = helper.getView(R.id.iv_device_image);
            // 设置设备名称
            if (TextUtils.isEmpty(deviceModel.getName())) {
                helper.setText(R.id.tv_device_name, StringFormatUtil.getDeviceType(getContext(), deviceModel.getCategory()));
            } else {
                helper.setText(R.id.tv_device_name, deviceModel.getName());
            }
            TextView deviceCommunicationStatus = helper.getView(R.id.tv_device_communication_status);
            TextView deviceStatus = helper.getView(R.id.tv_device_status);
            View viewDivider = helper.getView(R.id.view_divider);
            // This is the same reset of recycled views as in ChargerHeatpumpProvider. The switch
            // icon stays hidden for every category this provider handles.
            viewDivider.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.iv_device_switch, false);
            if ("device".equals(deviceModel.getCategory())) {
                Glide.with(getContext()).load(deviceModel.getImg()).placeholder(R.mipmap.image_device_inverter).error(R.mipmap.image_device_inverter).into(deviceImage);
                if (deviceModel.getCommunication() == 1) {//正常
                    deviceCommunicationStatus.setText(getContext().getString(R.string.online));
                    deviceCommunicationStatus.setTextColor(getContext().getColor(R.color.color_plant_status_normal_text_color));
                } else if (deviceModel.getCommunication() == 2) {
                    deviceCommunicationStatus.setText(getContext().getString(R.string.faulty));
                    deviceCommunicationStatus.setTextColor(getContext().getColor(R.color.color_plant_status_fault_text_color));
                } else {
                    deviceCommunicationStatus.setText(getContext().getString(R.string.offline));
                    deviceCommunicationStatus.setTextColor(getContext().getColor(R.color.color_button_unChecked_text_color));
                }
                // States 1 and 2 show on-grid or off-grid. Any other value blanks the label and
                // hides the divider.
                if (deviceModel.getState() == 1) {
                    deviceStatus.setText(getContext().getString(R.string.on_grid));
                } else if (deviceModel.getState() == 2) {
                    deviceStatus.setText(getContext().getString(R.string.off_grid));
                } else {
                    deviceStatus.setText("");
                    viewDivider.setVisibility(View.GONE);
                }
                // The color is applied after the branch, so it is set even when the label is
                // empty.
                deviceStatus.setTextColor(getContext().getColor(R.color._FFFFFF));
            } else if ("microDevice".equals(deviceModel.getCategory())) {
                Glide.with(getContext()).load(deviceModel.getImg()).placeholder(R.mipmap.image_device_inverter).error(R.mipmap.image_device_inverter).into(deviceImage);
                if (deviceModel.getCommunication() == 1) {//正常
                    deviceCommunicationStatus.setText(getContext().getString(R.string.online));
                    deviceCommunicationStatus.setTextColor(getContext().getColor(R.color.color_plant_status_normal_text_color));
                } else if (deviceModel.getCommunication() == 2) {
                    deviceCommunicationStatus.setText(getContext().getString(R.string.faulty));
                    deviceCommunicationStatus.setTextColor(getContext().getColor(R.color.color_plant_status_fault_text_color));
                } else {
                    deviceCommunicationStatus.setText(getContext().getString(R.string.offline));
                    deviceCommunicationStatus.setTextColor(getContext().getColor(R.color.color_button_unChecked_text_color));
                }
                // microDevice rows never show a second status.
                deviceStatus.setText("");
                viewDivider.setVisibility(View.GONE);
            } else if ("battery".equals(deviceModel.getCategory())) {
                Glide.with(getContext()).load(deviceModel.getImg()).placeholder(R.mipmap.image_device_battery).error(R.mipmap.image_device_battery).into(deviceImage);
                if (deviceModel.getCommunication() == 1) {//正常
                    deviceCommunicationStatus.setText(getContext().getString(R.string.online));
                    deviceCommunicationStatus.setTextColor(getContext().getColor(R.color.color_plant_status_normal_text_color));
                } else if (deviceModel.getCommunication() == 2) {//休眠
                    deviceCommunicationStatus.setText(getContext().getString(R.string.sleep));
                    deviceCommunicationStatus.setTextColor(getContext().getColor(R.color.color_battery_status_sleep_text_color));
                } else {
                    deviceCommunicationStatus.setText(getContext().getString(R.string.offline));
                    deviceCommunicationStatus.setTextColor(getContext().getColor(R.color.color_button_unChecked_text_color));
                }
                // Battery state colors are set inside each branch: charging uses the highlight
                // color and discharging uses _FFFFFF.
                if (deviceModel.getState() == 1) {
                    deviceStatus.setText(getContext().getString(R.string.charging));
                    deviceStatus.setTextColor(getContext().getColor(R.color.color_content_highlight_text_color));
                } else if (deviceModel.getState() == 2) {
                    deviceStatus.setText(getContext().getString(R.string.discharging));
                    deviceStatus.setTextColor(getContext().getColor(R.color._FFFFFF));
                } else {
                    deviceStatus.setText("");
                    viewDivider.setVisibility(View.GONE);
                }
            } else if ("microStorage".equals(deviceModel.getCategory())) {
                Glide.with(getContext()).load(deviceModel.getImg()).placeholder(R.mipmap.image_device_micro_storage).error(R.mipmap.image_device_micro_storage).into(deviceImage);
                if (deviceModel.getCommunication() == 1) {//正常
                    deviceCommunicationStatus.setText(getContext().getString(R.string.online));
                    deviceCommunicationStatus.setTextColor(getContext().getColor(R.color.color_plant_status_normal_text_color));
                } else if (deviceModel.getCommunication() == 2) {
                    deviceCommunicationStatus.setText(getContext().getString(R.string.faulty));
                    deviceCommunicationStatus.setTextColor(getContext().getColor(R.color.color_plant_status_fault_text_color));
                } else {
                    deviceCommunicationStatus.setText(getContext().getString(R.string.offline));
                    deviceCommunicationStatus.setTextColor(getContext().getColor(R.color.color_button_unChecked_text_color));
                }
                if (deviceModel.getState() == 1) {
                    deviceStatus.setText(getContext().getString(R.string.on_grid));
                } else if (deviceModel.getState() == 2) {
                    deviceStatus.setText(getContext().getString(R.string.off_grid));
                } else {
                    deviceStatus.setText("");
                    viewDivider.setVisibility(View.GONE);
                }
                // As with device rows, the color is applied whatever the state is.
                deviceStatus.setTextColor(getContext().getColor(R.color._FFFFFF));
            }
        }
    }


    /**
     * Handles ems, hub, gateway and module rows (view type 3). It picks an image for each
     * category, shows only a communication status and always clears the second status.
     */
    public static class ModuleDeviceProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return 3;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_device_all;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode item) {
            DeviceOverviewModel.DeviceInfo deviceModel = (DeviceOverviewModel.DeviceInfo) item;
            ImageView deviceImage = helper.getView(R.id.iv_device_image);
            // 设置设备名称
            if (TextUtils.isEmpty(deviceModel.getName())) {
                helper.setText(R.id.tv_device_name, StringFormatUtil.getDeviceType(getContext(), deviceModel.getCategory()));
            } else {
                helper.setText(R.id.tv_device_name, deviceModel.getName());
            }
            TextView deviceCommunicationStatus = helper.getView(R.id.tv_device_communication_status);
            TextView deviceStatus = helper.getView(R.id.tv_device_status);
            View viewDivider = helper.getView(R.id.view_divider);
            viewDivider.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.iv_device_switch, false);
            if ("ems".equals(deviceModel.getCategory())) {
                Glide.with(getContext()).load(deviceModel.getImg()).placeholder(R.mipmap.image_device_ems).error(R.mipmap.image_device_ems).into(deviceImage);
            } else if ("gateway".equals(deviceModel.getCategory())) {
                Glide.with(getContext()).load(deviceModel.getImg()).placeholder(R.mipmap.image_device_gateway).error(R.mipmap.image_device_gateway).into(deviceImage);
            } else if ("hub".equals(deviceModel.getCategory())) {
                Glide.with(getContext()).load(deviceModel.getImg()).placeholder(R.mipmap.image_device_hub).error(R.mipmap.image_device_hub).into(deviceImage);
            } else {
                Glide.with(getContext()).load(deviceModel.getImg()).placeholder(R.mipmap.image_device_module).error(R.mipmap.image_device_module).into(deviceImage);
            }

            // ems and hub treat code 0 as online and any non-zero value as offline, while gateway
            // and module treat 1 as online. A communication value of 0 therefore reads online on a
            // hub but offline on a gateway.
            if ("ems".equals(deviceModel.getCategory()) || "hub".equals(deviceModel.getCategory())) {
                if (deviceModel.getCommunication() == 0) {
                    deviceCommunicationStatus.setText(getContext().getString(R.string.online));
                    deviceCommunicationStatus.setTextColor(getContext().getColor(R.color.color_plant_status_normal_text_color));
                } else {
                    deviceCommunicationStatus.setText(getContext().getString(R.string.offline));
                    deviceCommunicationStatus.setTextColor(getContext().getColor(R.color.color_button_unChecked_text_color));
                }
            } else {
                if (deviceModel.getCommunication() == 1) {//正常
                    deviceCommunicationStatus.setText(getContext().getString(R.string.online));
                    deviceCommunicationStatus.setTextColor(getContext().getColor(R.color.color_plant_status_normal_text_color));
                } else {
                    deviceCommunicationStatus.setText(getContext().getString(R.string.offline));
                    deviceCommunicationStatus.setTextColor(getContext().getColor(R.color.color_button_unChecked_text_color));
                }
            }
            // The second status is always blank here, so every row of this type hides the divider
            // that was made visible above.
            deviceStatus.setText("");
            viewDivider.setVisibility(View.GONE);
        }
    }
}
