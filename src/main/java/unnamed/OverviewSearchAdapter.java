/*
 * Load-more capable list adapter for search results. It picks between a picture layout and a plain
 * layout from each item's item type, then shows exactly one of four sections (plant, device or
 * micro device, battery, charger) according to the item's type string. convert fills the chosen
 * section's texts and loads an image with Glide on picture rows. It then turns a numeric status
 * into a label via StringFormatUtil.updateStatusTextView. The status scale differs between battery
 * rows and all other rows.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.plant.OverviewSearchListModel;
import com.valroto.foxcloud.utils.StringFormatUtil;

import java.util.List;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class OverviewSearchAdapter extends BaseMultiItemQuickAdapter<OverviewSearchListModel.SearchBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Used both as the Glide request context and for styling the status text.
     */
    private final Context context;

    public OverviewSearchAdapter(List<OverviewSearchListModel.SearchBean> data, Context context) {
        super(data);
        // 1: 带图片的条目，2: 纯内容条目
        addItemType(1, R.layout.item_overview_search_picture);
        addItemType(2, R.layout.item_overview_search);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, OverviewSearchListModel.SearchBean item) {
        // Every branch below overwrites status and stateView, and the status block at the end
        // reads both.
        int status = 0;
        int adapterType = item.getItemType();
        TextView stateView = null;
        String itemType = item.getType();
        if ("plant".equals(itemType)) {
            // Each branch hides the other three sections explicitly, because a recycled holder may
            // still show the section from a row of another type.
            holder.getView(R.id.cl_plant).setVisibility(View.VISIBLE);
            holder.getView(R.id.cl_device).setVisibility(View.GONE);
            holder.getView(R.id.cl_battery).setVisibility(View.GONE);
            holder.getView(R.id.cl_charger).setVisibility(View.GONE);
            status = item.getPlant().getStatus();
            stateView = holder.getView(R.id.tv_plant_status);
            // Images load only on item type 1 rows; placeholder and error use the same bundled
            // plant image, so a missing or failed URL still shows a picture.
            if (adapterType == 1) {
                ImageView imageView = holder.getView(R.id.iv_plant_img);
                Glide.with(context).load(item.getPlant().getImg())
                        .placeholder(R.mipmap.image_plant)
                        .error(R.mipmap.image_plant)
                        .into(imageView);
            }
            holder.setText(R.id.tv_plant_name, item.getPlant().getPlantName());
            holder.setText(R.id.tv_plant_yield_today, item.getPlant().getYieldToday().getValue());
            holder.setText(R.id.tv_plant_yield_today_unit, item.getPlant().getYieldToday().getUnit());
            holder.setText(R.id.tv_plant_yield_total, item.getPlant().getYieldTotal().getValue());
            holder.setText(R.id.tv_plant_yield_total_unit, item.getPlant().getYieldTotal().getUnit());
            holder.setText(R.id.tv_plant_current_power, item.getPlant().getPower().getValue());
            holder.setText(R.id.tv_plant_current_power_unit, item.getPlant().getPower().getUnit());
            holder.setText(R.id.tv_plant_pv_capacity, item.getPlant().getPvCapacity().getValue());
            holder.setText(R.id.tv_plant_pv_capacity_unit, item.getPlant().getPvCapacity().getUnit());
            holder.setText(R.id.tv_plant_installation_date, item.getPlant().getCreatedTime());
        } else if ("device".equals(itemType) || "microDevice".equals(itemType)) {
            holder.getView(R.id.cl_plant).setVisibility(View.GONE);
            holder.getView(R.id.cl_device).setVisibility(View.VISIBLE);
            holder.getView(R.id.cl_battery).setVisibility(View.GONE);
            holder.getView(R.id.cl_charger).setVisibility(View.GONE);
            // Uses the device object when present and falls back to the micro device object; if
            // both are null, the getState call below throws.
            OverviewSearchListModel.DeviceBean deviceBean = item.getDevice() != null ? item.getDevice() : item.getMicroDevice();
            status = deviceBean.getState();
            stateView = holder.getView(R.id.tv_device_status);
            if (adapterType == 1) {
                ImageView imageView = holder.getView(R.id.iv_device_img);
                // The type string picks the fallback image: the inverter image for "device" and
                // the micro image for "microDevice".
                if ("device".equals(itemType)) {
                    Glide.with(context).load(deviceBean.getImg())
                            .placeholder(R.mipmap.image_device_inverter)
                            .error(R.mipmap.image_device_inverter)
                            .into(imageView);
                } else {
                    Glide.with(context).load(deviceBean.getImg())
                            .placeholder(R.mipmap.image_device_mirco)
                            .error(R.mipmap.image_device_mirco)
                            .into(imageView);
                }
            }
            holder.setText(R.id.tv_device_sn, deviceBean.getSn());
            holder.setText(R.id.tv_device_yield_today, deviceBean.getYieldToday().getValue());
            holder.setText(R.id.tv_device_yield_today_unit, deviceBean.getYieldToday().getUnit());
            holder.setText(R.id.tv_device_yield_total, deviceBean.getYieldTotal().getValue());
            holder.setText(R.id.tv_device_yield_total_unit, deviceBean.getYieldTotal().getUnit());
            holder.setText(R.id.tv_device_current_power, deviceBean.getOperatingPower().getValue());
            holder.setText(R.id.tv_device_current_power_unit, deviceBean.getOperatingPower().getUnit());
            holder.setText(R.id.tv_device_model, deviceBean.getModel());
        } else if ("battery".equals(itemType)) {
            holder.getView(R.id.cl_plant).setVisibility(View.GONE);
            holder.getView(R.id.cl_device).setVisibility(View.GONE);
            holder.getView(R.id.cl_battery).setVisibility(View.VISIBLE);
            holder.getView(R.id.cl_charger).setVisibility(View.GONE);
            status = item.getBattery().getState();
            stateView = holder.getView(R.id.tv_battery_status);
            if (adapterType == 1) {
                ImageView imageView = holder.getView(R.id.iv_battery_img);
                Glide.with(context).load(item.getBattery().getImg())
                        .placeholder(R.mipmap.image_device_battery)
                        .error(R.mipmap.image_device_battery)
                        .into(imageView);
            }
            holder.setText(R.id.tv_battery_sn, item.getBattery().getSn());
            holder.setText(R.id.tv_battery_soc, item.getBattery().getSoc());
            holder.setText(R.id.tv_battery_current_power, item.getBattery().getOperatingPower().getValue());
            holder.setText(R.id.tv_battery_current_power_unit, item.getBattery().getOperatingPower().getUnit());
            holder.setText(R.id.tv_battery_model, item.getBattery().getModel());
        } else {
            holder.getView(R.id.cl_plant).setVisibility(View.GONE);
            holder.getView(R.id.cl_device).setVisibility(View.GONE);
            holder.getView(R.id.cl_battery).setVisibility(View.GONE);
            holder.getView(R.id.cl_charger).setVisibility(View.VISIBLE);
            status = item.getCharger().getState();
            stateView = holder.getView(R.id.tv_charger_status);
            holder.setText(R.id.tv_charger_sn, item.getCharger().getSn());
            holder.setText(R.id.tv_charger_power, item.getCharger().getOperatingPower().getValue());
            holder.setText(R.id.tv_charger_charger_power_unit, item.getCharger().getOperatingPower().getUnit());
            holder.setText(R.id.tv_charger_used_time, item.getCharger().getTime());
            holder.setText(R.id.tv_charger_used_time_unit, "min");
        }
        // Batteries use a different code scale, where 0 is sleep, 1 is normal and anything else is
        // offline. For all other rows 1 is normal, 2 faulty, 4 alarm, and every other value, such
        // as 0 or 3, is offline. So status 2 shows offline for a battery but faulty for a device.
        if ("battery".equals(itemType)) {
            if (status == 0) {//sleep
                StringFormatUtil.updateStatusTextView(context, stateView, "sleep");
            } else if (status == 1) {//normal
                StringFormatUtil.updateStatusTextView(context, stateView, "normal");
            } else {//offline
                StringFormatUtil.updateStatusTextView(context, stateView, "offline");
            }
        } else {
            if (status == 1) {//normal
                StringFormatUtil.updateStatusTextView(context, stateView, "normal");
            } else if (status == 2) {//fault
                StringFormatUtil.updateStatusTextView(context, stateView, "faulty");
            } else if (status == 4) {//alarm
                StringFormatUtil.updateStatusTextView(context, stateView, "alarm");
            } else {//offline
                StringFormatUtil.updateStatusTextView(context, stateView, "offline");
            }
        }

    }
}
