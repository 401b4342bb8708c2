/*
 * Binds each Bluetooth device row to its name and a select icon. The screen hands in the chosen
 * devices through setmChooseList. Each bind compares the row's name against every chosen device.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of Bluetooth devices by name; a device whose name is in the chosen list shows the chosen
 * icon.
 */
public class BleDeviceAdapter extends BaseQuickAdapter<BluetoothDevice, BaseViewHolder> {
    /**
     * Empty by default, so every row shows the normal icon until a list is set.
     */
    private List<BluetoothDevice> chosenDevices = new ArrayList<>();

    public BleDeviceAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it show on the next bind.
     */
    public void setmChooseList(List<BluetoothDevice> chooseList) {
        this.chosenDevices = chooseList;
    }

    @Override
    protected void convert(BaseViewHolder helper, BluetoothDevice item) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(getContext(), "android.permission.BLUETOOTH_CONNECT") != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        helper.setText(R.id.tv_name, item.getName());
        ImageView ivSelect = helper.findView(R.id.iv_select);
        // Rows are reused, so the icon is reset to normal first. Only a match in the loop below
        // switches it to the chosen icon.
        ivSelect.setImageDrawable(getContext().getDrawable(R.mipmap.icon_select_normal));
        for (BluetoothDevice device : chosenDevices) {
            // Matches by name, not by device object. Two devices sharing a name both show as
            // chosen, and a chosen device with a null name never matches.
            if (device.getName() != null && device.getName().equals(item.getName())) {
                ivSelect.setImageDrawable(getContext().getDrawable(R.mipmap.icon_select_choose));
            }
        }
    }
}
