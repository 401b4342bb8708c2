package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions3.RxPermissions;

public class PermissionRequester extends RxPermissions {
    public PermissionRequester(FragmentActivity activity) {
        super(activity);
    }

    public PermissionRequester(Fragment fragment) {
        super(fragment);
    }
}
