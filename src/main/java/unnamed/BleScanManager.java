package unnamed;

import com.clj.fastble.BleManager;

public class BleScanManager extends BleManager {
}
