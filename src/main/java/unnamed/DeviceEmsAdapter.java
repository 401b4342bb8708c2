/*
 * Fills each EMS card from its item: a picture loaded through Glide, a state text chosen from the
 * state code, the serial number and the model. Taps reach the caller's listener only for the two
 * child ids registered in the constructor.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.device.DeviceDetailModel;
import com.valroto.foxcloud.utils.StringFormatUtil;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * Cards of the EMS carousel (DeviceFragmentEms): picture, SN and state. Taps on the name/SN block
 * and on the state reach the given listener: the first opens the EMS's details, the second, for a
 * faulty EMS, the plant's alarms.
 */
public class DeviceEmsAdapter extends BaseItemAdapter<DeviceDetailModel.EMS> {
    /**
     * Used for Glide and for string lookups in convert.
     */
    private final Context context;

    public DeviceEmsAdapter(Context context, OnItemChildClickListener listener) {
        super(R.layout.item_device_inverter);
        this.context = context;
        // Both calls are needed, because the listener gets no taps until the child ids are
        // registered.
        setOnItemChildClickListener(listener);
        addChildClickViewIds(R.id.cl_name_sn, R.id.tv_device_status);
    }

    @Override
    protected void convert(BaseViewHolder holder, DeviceDetailModel.EMS item) {
        ImageView ivDevice = holder.getView(R.id.iv_device_image);
        // The same default image serves as placeholder and as error image, so a missing or failing
        // picture still shows an EMS image.
        Glide.with(context)
                .load(item.getImg())
                .placeholder(R.mipmap.image_device_ems)
                .error(R.mipmap.image_device_ems)
                .into(ivDevice);
        TextView tvState = holder.getView(R.id.tv_device_status);
        // An EMS reports 0 when online and 2 when faulty; the fault text leads to the alarm list.
        if (item.getState() == 0) {
            StringFormatUtil.updateStatusTextView(context, tvState, "online");
        } else if (item.getState() == 2) {
            StringFormatUtil.updateStatusTextView(context, tvState, "faulty");
            // Set after updateStatusTextView, so this text replaces whatever that call wrote; the
            // other states keep the text that call wrote.
            tvState.setText(context.getResources().getString(R.string.fault) + " >");
        } else {
            StringFormatUtil.updateStatusTextView(context, tvState, "offline");
        }
        holder.setText(R.id.tv_sn, item.getSn());
        holder.setText(R.id.tv_device_name, item.getModel());
    }
}
