package unnamed;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupDismissListener extends SimpleCallback {
}
