package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;

@SuppressLint("InlinedApi")
public final class StoragePermissions {

    private static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    // "STORAGE" expands to the storage permission group, anything else is returned as is
    public static String[] getPermissions(String permission) {
        // A null name yields an empty array, so callers can loop without a null check.
        if (permission == null) {
            return new String[0];
        }
        // Exact, case-sensitive match only.
        if (permission.equals("STORAGE")) {
            return STORAGE_PERMISSIONS;
        }
        return new String[]{permission};
    }

}
