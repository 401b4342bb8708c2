package unnamed;

import com.clj.fastble.callback.BleWriteCallback;

public abstract class WriteCallback extends BleWriteCallback {
}
