package unnamed;

import com.clj.fastble.callback.BleMtuChangedCallback;

public abstract class MtuCallback extends BleMtuChangedCallback {
}
