/*
 * Turns each charger model into a carousel card. Text comes straight from the model, and the
 * status text takes its colour from the model. Power is joined with its unit. The networking-state
 * code picks an icon or hides it. Child clicks are registered once, in the constructor.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.charger.ChargerModel;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * Cards of the charger carousel: name, SN, state, network and power. Taps on cl_name_sn reach the
 * listener passed to the constructor.
 */
public class ChargerAdapter extends BaseItemAdapter<ChargerModel> {

    public ChargerAdapter(Context context, OnItemChildClickListener itemChildClickListener) {
        super(R.layout.item_device_charger);
        setOnItemChildClickListener(itemChildClickListener);
        // BaseQuickAdapter reports child clicks only for registered ids, so another view needs its
        // id added here before its taps arrive.
        addChildClickViewIds(R.id.cl_name_sn);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargerModel item) {
        // A null or empty name is shown as empty text.
        helper.setText(R.id.tv_device_name, TextUtils.isEmpty(item.getName()) ? "" : item.getName());
        helper.setText(R.id.tv_sn, item.getSn());
        helper.setText(R.id.tv_device_status, item.getStateValue());
        helper.setTextColor(R.id.tv_device_status, item.getStateColor());
        if (item.getPower() != null) {
            // For example, value 7.2 with unit kW gives "7.2 kW".
            helper.setText(R.id.tv_device_power, item.getPower().getValue() + " " + item.getPower().getUnit());
        } else {
            helper.setText(R.id.tv_device_power, R.string.placeholder_text_content);
        }
        int network;
        // Codes 0 to 3 pick the Wi-Fi off, Wi-Fi on, 4G and LAN icons. Any other code leaves
        // network at 0.
        switch (item.getNetworkingState()) {
            case 0:
                network = R.mipmap.icon_wifi_off;
                break;
            case 1:
                network = R.mipmap.icon_wifi_on;
                break;
            case 2:
                network = R.mipmap.icon_4g_on;
                break;
            case 3:
                network = R.mipmap.icon_lan_on;
                break;
            default:
                network = 0;
        }
        // 0 means no icon, so the view is hidden. Otherwise it is shown before its image is set,
        // which also undoes a hide left on a recycled card.
        helper.setGone(R.id.iv_network, network == 0);
        if (network != 0) {
            helper.setImageResource(R.id.iv_network, network);
        }
    }
}
