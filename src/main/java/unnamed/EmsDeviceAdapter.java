/*
 * Turns each EMS device bean into a card whose layout depends on the item type registered in the
 * constructor. convert first sets what every card shares: the SN, the product type and a status
 * badge. It then branches on the row's view type to load the device picture with Glide and fill
 * that type's readings through text. Each bind rewrites the same fields for a given type, so a
 * recycled card does not keep values from the item it showed before.
 */
package unnamed;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.Value;
import com.valroto.foxcloud.net.model.ems.EmsDeviceBean;

import java.util.List;

/**
 * Devices of an EMS parallel system (EmsSystemDiagramActivity), one card each by its modelType:
 * energy-storage inverters with their battery, PV inverters, chargers. The status badge tells 1
 * normal, 2 fault (tap for the alarm), else offline.
 */
public class EmsDeviceAdapter extends BaseMultiItemQuickAdapter<EmsDeviceBean, BaseViewHolder> {

    public EmsDeviceAdapter(List<EmsDeviceBean> data) {
        super(data);
        addItemType(EmsDeviceBean.ENERGY, R.layout.item_ems_device_energy);
        addItemType(EmsDeviceBean.PV, R.layout.item_ems_device_pv);
        addItemType(EmsDeviceBean.CHARGER, R.layout.item_ems_device_charger);
    }

    /**
     * Joins the value and the unit with a space, so a value of 5 with unit kW shows "5 kW"; a null
     * Value shows "--".
     */
    private static String text(Value value) {
        return value == null ? "--" : value.getValue() + " " + value.getUnit();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, EmsDeviceBean item) {
        holder.setText(R.id.tv_sn, item.getDeviceSn());
        holder.setText(R.id.tv_product_type, item.getProductType());
        int status = item.getStatus();
        // The background and the text use the same three-way choice, so status 2 gets the second
        // drawable and the fault string; 0, 3 or any other value falls to the third pair.
        holder.setBackgroundResource(R.id.tv_status, status == 1 ? R.drawable.shape_6_38e0a1
                : status == 2 ? R.drawable.shape_6_ff8933 : R.drawable.shape_6_333333);
        holder.setText(R.id.tv_status, status == 1 ? R.string.normal : status == 2 ? R.string.fault : R.string.offline);
        ImageView image = holder.getView(R.id.iv_device);
        switch (holder.getItemViewType()) {
            case EmsDeviceBean.ENERGY:
                // The placeholder shows while the image loads and the error image shows when
                // loading fails, so a card whose image does not load still shows a device picture.
                Glide.with(getContext()).load(item.getImg()).placeholder(R.mipmap.image_device_inverter).error(R.mipmap.image_device_inverter).into(image);
                holder.setText(R.id.tv_battery_sn, item.getBatterySn());
                holder.setText(R.id.tv_soc, text(item.getSoc()));
                holder.setText(R.id.tv_battery_power, text(item.getBatteryPower()));
                break;
            case EmsDeviceBean.PV:
                Glide.with(getContext()).load(item.getImg()).placeholder(R.mipmap.image_device_inverter).error(R.mipmap.image_device_inverter).into(image);
                holder.setText(R.id.tv_pv_power, text(item.getPvPower()));
                holder.setText(R.id.tv_pv_energy, text(item.getPvEnergy()));
                break;
            // CHARGER and any other type that has no case above take this branch.
            default:
                Glide.with(getContext()).load(item.getImg()).placeholder(R.mipmap.image_device_charger).error(R.mipmap.image_device_charger).into(image);
                holder.setText(R.id.tv_charger_power, text(item.getChargerPower()));
                break;
        }
    }
}
