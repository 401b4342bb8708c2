package unnamed;

import com.lxj.xpopup.interfaces.XPopupCallback;

public interface PopupStateListener extends XPopupCallback {
}
