/*
 * List adapter that shows each string as a name next to one status icon. Whether every row gets
 * the wifi-on or the wifi-off icon is fixed by the constructor flag, not by the item.
 */
package unnamed;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;

public class WifiStatusAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Applies to all rows alike. It is set only in the constructor, so switching icons needs a new
     * adapter.
     */
    private boolean showWifiOn;

    /**
     * @param layoutResId layout resource id.
     * @param showWifiOn  true shows the wifi-on icon, false the wifi-off icon
     */
    public WifiStatusAdapter(int layoutResId,boolean showWifiOn) {
        super(layoutResId);
        this.showWifiOn = showWifiOn;
    }

    @Override
    protected void convert(BaseViewHolder position, String item) {
        position.setText(R.id.tv_name, item);
        ImageView  imageView = (ImageView) position.findView(R.id.iv_status);
        // The icon is set on every bind in both branches, so a recycled row never keeps an icon
        // from an earlier bind.
        if (showWifiOn) {
            imageView.setImageDrawable(getContext().getDrawable(R.mipmap.icon_network_wifi_on));
        } else {
            imageView.setImageDrawable(getContext().getDrawable(R.mipmap.icon_network_wifi_off));
        }
    }
}
