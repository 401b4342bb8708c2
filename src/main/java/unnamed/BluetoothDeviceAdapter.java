/*
 * Binds each BluetoothDevice into a list row with three icons. A selection mark appears when the
 * device's name matches a device in the chosen list. A status icon is fixed by the wifi flag given
 * at construction. A device-type icon is picked from the type the network library reports for the
 * name. The chosen list can be replaced at any time and is read again on every bind.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.network.lib.FoxSetNetwork;

import java.util.ArrayList;
import java.util.List;

public class BluetoothDeviceAdapter extends BaseQuickAdapter<BluetoothDevice, BaseViewHolder> {
    /**
     * Matched by name only, so devices that share a name all show as chosen. It must not be null,
     * since convert iterates it.
     */
    private List<BluetoothDevice> chosenDevices;
    private boolean wifiEnabled;

    public BluetoothDeviceAdapter(int layoutId, boolean wifiEnabled) {
        super(layoutId);
        this.wifiEnabled = true;
        this.chosenDevices = new ArrayList();
        this.wifiEnabled = wifiEnabled;
    }

    /**
     * Stores the given list itself, so later edits to it appear on the next bind; rows already
     * shown keep their icons until they are bound again.
     */
    public void setmChooseList(List<BluetoothDevice> mchooseList) {
        this.chosenDevices = mchooseList;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    protected void convert(BaseViewHolder helper, BluetoothDevice item) {
        // On Android 12 (API 31) and later, reading the device name needs BLUETOOTH_CONNECT;
        // without it the row is left unfilled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && androidx.core.content.ContextCompat.checkSelfPermission(getContext(), "android.permission.BLUETOOTH_CONNECT") != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        String name = item.getName();
        helper.setText(R.id.tv_name, name);
        ImageView ivSelect = (ImageView) helper.findView(R.id.iv_select);
        // Reset to the normal icon first because view holders are reused; the loop below may then
        // switch it to the chosen icon.
        ivSelect.setImageDrawable(getContext().getDrawable(R.mipmap.icon_network_normal));
        for (BluetoothDevice bluetoothDevice : this.chosenDevices) {
            // A device with a null name never matches: chosen entries with null names are skipped,
            // and equals(null) is false.
            if (bluetoothDevice.getName() != null && bluetoothDevice.getName().equals(item.getName())) {
                ivSelect.setImageDrawable(getContext().getDrawable(R.mipmap.icon_network_choose));
            }
        }
        ImageView ivStatus = (ImageView) helper.findView(R.id.iv_status);
        // Every row gets the same icon, since the flag is set once in the constructor.
        if (this.wifiEnabled) {
            ivStatus.setImageDrawable(getContext().getDrawable(R.mipmap.icon_network_wifi_on));
        } else {
            ivStatus.setImageDrawable(getContext().getDrawable(R.mipmap.icon_network_wifi_off));
        }
        ImageView ivDevice = (ImageView) helper.findView(R.id.iv_device);
        // EMS and CHARGER types get their own icons; any other type falls to icon_network_inv.
        switch (FoxSetNetwork.getInstance().getBleType(name)) {
            case Type_EMS:
                ivDevice.setImageDrawable(getContext().getDrawable(R.mipmap.icon_network_ems));
                break;
            case Type_CHARGER:
                ivDevice.setImageDrawable(getContext().getDrawable(R.mipmap.icon_network_charger));
                break;
            default:
                ivDevice.setImageDrawable(getContext().getDrawable(R.mipmap.icon_network_inv));
                break;
        }
    }
}
