/*
 * Turns each hub record into one carousel card. The adapter calls convert for every card it shows.
 * convert loads the hub picture through Glide, turns the numeric state into a status word for
 * StringFormatUtil to style, and attaches the shared copy listener.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.device.DeviceDetailModel;
import com.valroto.foxcloud.utils.StringFormatUtil;

/**
 * Cards of the hub carousel (DeviceFragmentHub): image, state and SN; the copy icon hands the
 * tap to the given listener.
 */
public class DeviceHubAdapter extends BaseItemAdapter<DeviceDetailModel.Hub> {
    /**
     * Glide needs this context to load images, and StringFormatUtil needs it to style the status
     * text.
     */
    private final Context context;
    private final SingleClickListener copyListener;

    public DeviceHubAdapter(Context context, SingleClickListener copyListener) {
        super(R.layout.item_device_hub);
        this.context = context;
        this.copyListener = copyListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, DeviceDetailModel.Hub item) {
        ImageView ivDevice = holder.getView(R.id.iv_device_image);
        Glide.with(context)
                .load(item.getImg())
                .placeholder(R.mipmap.image_device_hub)
                .error(R.mipmap.image_device_hub)
                .into(ivDevice);
        TextView tvState = holder.getView(R.id.tv_device_status);
        // Only state 1 counts as "normal". Any other value, such as 0 or 2, shows "offline".
        StringFormatUtil.updateStatusTextView(context, tvState, item.getState() == 1 ? "normal" : "offline");
        holder.setText(R.id.tv_sn, item.getSn());
        // Every card's copy icon gets the same listener instance. That listener receives only the
        // tapped view, not the item or its position.
        holder.getView(R.id.iv_copy_sn).setOnClickListener(copyListener);
    }
}
