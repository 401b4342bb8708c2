package unnamed;

import com.clj.fastble.callback.BleGattCallback;

public abstract class ConnectCallback extends BleGattCallback {
}
