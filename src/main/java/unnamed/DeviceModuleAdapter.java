/*
 * Turns each accessory module into one carousel card. The module category picks the fallback
 * picture and Glide loads the module image over it. The numeric state becomes an online or offline
 * status. All cards share one copy listener.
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

/**
 * Cards of the accessory-module carousel (DeviceFragmentModule): the picture of the module's
 * category, name, SN with a copy button (handled by the given listener) and state (1 online).
 */
public class DeviceModuleAdapter extends BaseItemAdapter<DeviceDetailModel.Module> {
    private final Context context;
    private final View.OnClickListener copySN;

    public DeviceModuleAdapter(Context context, View.OnClickListener copySN) {
        super(R.layout.item_device_module);
        this.context = context;
        this.copySN = copySN;
    }

    @Override
    protected void convert(BaseViewHolder holder, DeviceDetailModel.Module item) {
        // Category 1 uses image_device_module. Any other value, for example 2, uses
        // image_device_module_integer.
        int picture = item.getModuleCategory() == 1 ? R.mipmap.image_device_module : R.mipmap.image_device_module_integer;
        ImageView ivDevice = holder.getView(R.id.iv_device_image);
        // The same drawable is both placeholder and error image, so a card without a loadable
        // image still shows its category picture.
        Glide.with(context).load(item.getImg()).placeholder(picture).error(picture).into(ivDevice);
        TextView tvState = holder.getView(R.id.tv_device_status);
        // State 1 shows "online". Any other value, including 0, shows "offline".
        StringFormatUtil.updateStatusTextView(context, tvState, item.getState() == 1 ? "online" : "offline");
        holder.setText(R.id.tv_device_name, TextUtils.isEmpty(item.getName()) ? "" : item.getName());
        holder.setText(R.id.tv_module_sn, item.getSn());
        // Every card shares this listener. It receives only the tapped icon, not the module or its
        // position.
        holder.getView(R.id.iv_copy_sn).setOnClickListener(copySN);
    }
}
