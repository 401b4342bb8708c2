/*
 * Fills each battery row of a list from one DeviceDetailModel.Battery: image, status label,
 * serial, name, a pulsing indicator and a reserved field that depends on the app version. The
 * indicator's animation follows the row's window attachment through a listener kept in the view's
 * tag. Rebinding a recycled row therefore first removes the listener the previous item left
 * behind.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.net.model.device.DeviceDetailModel;
import com.valroto.foxcloud.utils.StringFormatUtil;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class BatteryAdapter extends BaseItemAdapter<DeviceDetailModel.Battery> {

    private final Context context;

    public BatteryAdapter(Context context, OnItemChildClickListener itemChildClickListener) {
        super(R.layout.item_device_battery);
        this.context = context;
        setOnItemChildClickListener(itemChildClickListener);
        // Registers cl_name_sn so that taps on it go to the listener passed in.
        addChildClickViewIds(R.id.cl_name_sn);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceDetailModel.Battery item) {
        ImageView deviceImg = helper.getView(R.id.iv_device_image);
        // The bundled battery image stands in while the image loads and when the load fails.
        Glide.with(context).load(item.getImg()).placeholder(R.mipmap.image_device_battery).error(R.mipmap.image_device_battery).into(deviceImg);

        //状态
        TextView statusTv = helper.getView(R.id.tv_device_status);
        // 0 shows sleep and 1 shows normal. Every other value, such as 2 or -1, shows offline.
        int state = item.getState();
        if (state == 0) {
            StringFormatUtil.updateStatusTextView(context, statusTv, "sleep");
        } else if (state == 1) {
            StringFormatUtil.updateStatusTextView(context, statusTv, "normal");
        } else {
            StringFormatUtil.updateStatusTextView(context, statusTv, "offline");
        }

        helper.setText(R.id.tv_sn, item.getSn());
        // Both branches set text, so a recycled row never keeps the previous item's name. A null
        // or empty name becomes empty text.
        if (TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_device_name, "");
        } else {
            helper.setText(R.id.tv_device_name, item.getName());
        }

        View view = helper.getView(R.id.cl_integrated);
        // Without this removal each rebind would stack another listener, and an old one would
        // still start the pulse on attach even for an item that is not integrated.
        Object oldListener = view.getTag(R.id.cl_integrated);
        if (oldListener instanceof View.OnAttachStateChangeListener) {
            view.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) oldListener);
        }
        view.setTag(R.id.cl_integrated, null);
        if (item.isIntegrated()) {
            view.setVisibility(View.VISIBLE);
            // Fades between 30% and full opacity over 1.5 s each way, reversing without end.
            final AlphaAnimation animation = new AlphaAnimation(0.3f, 1f);
            animation.setDuration(1500);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.REVERSE);
            // Starting on attach and clearing on detach lets the pulse resume when the row is
            // shown again and stop when it leaves the window.
            View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    view.startAnimation(animation);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    view.clearAnimation();
                }
            };
            view.addOnAttachStateChangeListener(listener);
            view.setTag(R.id.cl_integrated, listener);
        }else {
            view.clearAnimation();
            // INVISIBLE keeps the indicator's space, so the row layout does not shift from one
            // item to the next.
            view.setVisibility(View.INVISIBLE);
        }

        View cl_reserved = helper.getView(R.id.cl_reserved);
        // When MyApp.isUsVersion() is false, the reserved row is GONE and its text is not set.
        if (MyApp.isUsVersion()){
            cl_reserved.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_reserved,item.getReserved());
        }else {
            cl_reserved.setVisibility(View.GONE);
        }
    }
}
