/*
 * convert binds one MicroDevice card. It loads the picture with Glide, maps the numeric state to a
 * status word for StringFormatUtil, fills in SN and name, then walks a tile order array and hands
 * each mini device to bindPanel. The three static id tables are indexed by tile number minus one,
 * so bindPanel can reach any tile from its number. The Context from the constructor serves both
 * Glide and the status text.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.device.DeviceDetailModel;
import com.valroto.foxcloud.utils.StringFormatUtil;

import java.util.List;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * Card adapter of the micro-inverter carousel (DeviceFragmentMicro): picture, name, SN and state
 * of the inverter, and its PV-panel tiles. With four PV inputs panels 3, 1, 2 and 4 show mini
 * devices 0 to 3, left to right; otherwise panels 1 and 2 show mini devices 0 and 1 and panels 3
 * and 4 are hidden. Taps on the name block and on the panels go to the given listener.
 */
public class MicroDeviceAdapter extends BaseItemAdapter<DeviceDetailModel.MicroDevice> {
    private static final int[] IMAGES = {R.id.iv_panel_1, R.id.iv_panel_2, R.id.iv_panel_3, R.id.iv_panel_4};
    private static final int[] POWERS = {R.id.tv_panel_1_power, R.id.tv_panel_2_power, R.id.tv_panel_3_power, R.id.tv_panel_4_power};
    private static final int[] PV_NUMBERS = {R.id.tv_panel_1_pv, R.id.tv_panel_2_pv, R.id.tv_panel_3_pv, R.id.tv_panel_4_pv};
    private final Context context;

    public MicroDeviceAdapter(Context context, OnItemChildClickListener listener) {
        super(R.layout.item_device_micro);
        this.context = context;
        setOnItemChildClickListener(listener);
        // cl_panel_3 and cl_panel_4 stay registered for clicks even on cards where convert hides
        // them.
        addChildClickViewIds(R.id.cl_name_sn, R.id.cl_panel_1, R.id.cl_panel_2, R.id.cl_panel_3, R.id.cl_panel_4);
    }

    @Override
    protected void convert(BaseViewHolder holder, DeviceDetailModel.MicroDevice item) {
        ImageView ivDevice = holder.getView(R.id.iv_device_image);
        // The same drawable serves as placeholder and error image, so a failed load still shows
        // the default picture.
        Glide.with(context)
                .load(item.getImg())
                .placeholder(R.mipmap.image_device_mirco)
                .error(R.mipmap.image_device_mirco)
                .into(ivDevice);
        TextView tvState = holder.getView(R.id.tv_device_status);
        int state = item.getState();
        // States 1, 2 and 4 have their own words. Any other value, 3 included, shows offline.
        if (state == 1) {
            StringFormatUtil.updateStatusTextView(context, tvState, "normal");
        } else if (state == 2) {
            StringFormatUtil.updateStatusTextView(context, tvState, "faulty");
        } else if (state == 4) {
            StringFormatUtil.updateStatusTextView(context, tvState, "alarm");
        } else {
            StringFormatUtil.updateStatusTextView(context, tvState, "offline");
        }
        holder.setText(R.id.tv_sn, item.getSn());
        // A null or empty name becomes an empty string rather than being passed through.
        holder.setText(R.id.tv_device_name, TextUtils.isEmpty(item.getName()) ? "" : item.getName());

        List<DeviceDetailModel.MiniDevices> panels = item.getMiniDevices();
        // Any pvCount other than exactly 4, such as 2 or 3, takes the two-tile path.
        boolean four = item.getPvCount() == 4;
        // setGone hides tiles 3 and 4 as GONE, so a two-tile card reserves no room for them.
        holder.setGone(R.id.cl_panel_3, !four);
        holder.setGone(R.id.cl_panel_4, !four);
        int[] order = four ? new int[]{3, 1, 2, 4} : new int[]{1, 2};
        for (int i = 0; i < order.length; i++) {
            // A null list, or fewer mini devices than tiles, leaves the spare tiles bound with
            // null. For example, three devices on a four-input card bind tile 4 with null.
            DeviceDetailModel.MiniDevices panel = panels != null && i < panels.size() ? panels.get(i) : null;
            bindPanel(holder, order[i], panel);
        }
    }

    private void bindPanel(BaseViewHolder holder, int number, DeviceDetailModel.MiniDevices panel) {
        // number is 1-based and is always 1 to 4 here, so number - 1 indexes the tables.
        ImageView image = holder.getView(IMAGES[number - 1]);
        TextView power = holder.getView(POWERS[number - 1]);
        TextView pv = holder.getView(PV_NUMBERS[number - 1]);
        // Only isEffective equal to 1 shows the chosen tile icon. A null panel shows the normal
        // one.
        image.setImageResource(panel != null && panel.getIsEffective() == 1
                ? R.mipmap.icon_micro_vertical_choose : R.mipmap.icon_micro_vertical_normal);
        // Power and unit are joined directly, so power 320 with unit W gives "320W". A null unit
        // adds nothing, and a missing panel or power shows "--".
        power.setText(panel == null || panel.getPower() == null ? "--"
                : panel.getPower() + (panel.getUnit() == null ? "" : panel.getUnit()));
        pv.setText(panel == null || panel.getPvNumber() == null ? "" : panel.getPvNumber());
        // INVISIBLE rather than GONE keeps the PV label's space inside the tile when no mini
        // device is bound.
        pv.setVisibility(panel == null ? View.INVISIBLE : View.VISIBLE);
    }
}
