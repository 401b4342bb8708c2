package unnamed;

import com.clj.fastble.callback.BleNotifyCallback;

public abstract class NotifyCallback extends BleNotifyCallback {
}
