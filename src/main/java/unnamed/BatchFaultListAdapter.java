/*
 * Fills each row of a Bluetooth-device list with the device's name. The item layout comes from the
 * caller, and the rows come from BaseQuickAdapter's data.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;

/**
 * Rows of the devices a batch set-up could not configure, by name.
 */
public class BatchFaultListAdapter extends BaseQuickAdapter<BluetoothDevice, BaseViewHolder> {

    public BatchFaultListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BluetoothDevice item) {
        // On Android 12 (API 31) and later, reading a device name needs the BLUETOOTH_CONNECT
        // runtime permission. Without it, the row is returned untouched instead of calling
        // getName.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(getContext(), "android.permission.BLUETOOTH_CONNECT") != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        helper.setText(R.id.tv_name, item.getName());
    }
}
