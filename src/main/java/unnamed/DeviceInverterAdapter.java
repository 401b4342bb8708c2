/*
 * Turns each rail-module record into one carousel card. The picture, state, SN and name all come
 * from the nested RailInfo, not from the outer model. The constructor registers the listener and
 * the cl_name_sn id, so BaseQuickAdapter passes taps on that block to the listener together with
 * the item position.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.device.RailModuleDeviceDetailModel;
import com.valroto.foxcloud.utils.StringFormatUtil;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * Cards of the gateway (rail module) carousel (DeviceFragmentGateway): picture, name, SN and the
 * communication state of the rail. A tap on the name/SN block reaches the given listener.
 */
public class DeviceInverterAdapter extends BaseItemAdapter<RailModuleDeviceDetailModel> {
    private final Context context;

    public DeviceInverterAdapter(Context context, OnItemChildClickListener listener) {
        super(R.layout.item_device_inverter);
        this.context = context;
        // Taps reach the listener only for ids registered through addChildClickViewIds, so both
        // calls are needed. Without the next line, taps on the name/SN block would not reach the
        // listener.
        setOnItemChildClickListener(listener);
        addChildClickViewIds(R.id.cl_name_sn);
    }

    @Override
    protected void convert(BaseViewHolder holder, RailModuleDeviceDetailModel item) {
        // convert reads getRailInfo without a null check, so every item must carry a RailInfo.
        RailModuleDeviceDetailModel.RailInfo rail = item.getRailInfo();
        ImageView ivDevice = holder.getView(R.id.iv_device_image);
        // The gateway image is both the placeholder and the error drawable, so a missing or failed
        // image URL still leaves a picture.
        Glide.with(context)
                .load(rail.getImg())
                .placeholder(R.mipmap.image_device_gateway)
                .error(R.mipmap.image_device_gateway)
                .into(ivDevice);
        TextView tvState = holder.getView(R.id.tv_device_status);
        // communication 1: the rail talks to the cloud
        StringFormatUtil.updateStatusTextView(context, tvState, rail.getCommunication() == 1 ? "online" : "offline");
        holder.setText(R.id.tv_sn, rail.getSn());
        // TextUtils.isEmpty covers both null and "", so the name view always gets a non-null
        // string.
        holder.setText(R.id.tv_device_name, TextUtils.isEmpty(rail.getName()) ? "" : rail.getName());
    }
}
