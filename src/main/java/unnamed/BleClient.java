package unnamed;

import com.clj.fastble.BleManager;

public class BleClient extends BleManager {
}
