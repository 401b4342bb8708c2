package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.Arrays;
import me.goldze.mvvmhabit.utils.KLog;

/**
 * android动态权限申请接口
 */
public class PermissionHelper {

  /**
   * Constructor of <code>PermissionHelper</code>.
   */
  private PermissionHelper() {
    // The class holds static helpers only. The throw blocks instantiation, even through
    // reflection.
    throw new AssertionError();
  }

  /**
   * Check the permission is enable.
   *
   * @param context    the context
   * @param permission the permission name
   * @return {@code true}: enable<br>{@code false}: disable
   */
  public static boolean checkPermission(Context context, String permission) {
    // True only when the permission is currently granted.
    return ContextCompat.checkSelfPermission(context, permission)
        == PackageManager.PERMISSION_GRANTED;
  }

  /**
   * Request the permissions.
   *
   * @param activity    the activity
   * @param permission  the permission name
   * @param requestCode request code
   */
  public static void requestPermission(Activity activity, String permission, int requestCode) {
    requestPermissions(activity, new String[]{permission}, requestCode);
  }

  /**
   * Request the permissions.
   *
   * @param activity    the activity
   * @param permissions the permissions name
   * @param requestCode request code
   */
  public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
    KLog.d("requestPermissions: " + Arrays.toString(permissions));
    // The result arrives later in the activity's onRequestPermissionsResult, carrying this
    // requestCode.
    ActivityCompat.requestPermissions(activity, permissions, requestCode);
  }

  /**
   * The result of request the permission.
   *
   * @param permission  the permission name
   * @param permissions the permissions name
   * @param results     results
   * @return {@code true}: enable<br>{@code false}: disable
   */
  public static boolean requestPermissionsResult(String permission,
      String[] permissions,
      int[] results) {
    // permissions and results are paired by index, so results must be at least as long as
    // permissions. Empty arrays give false.
    for (int i = 0, size = permissions.length; i < size; i++) {
      if (permission.equals(permissions[i]) && results[i] == PackageManager.PERMISSION_GRANTED) {
        return true;
      }
    }
    return false;
  }

  /**
   * Request the permissions.
   *
   * @param fragment    the fragment
   * @param permission  the permission name
   * @param requestCode request code
   */
  public static void requestPermission(Fragment fragment, String permission, int requestCode) {
    requestPermissions(fragment, new String[]{permission}, requestCode);
  }

  /**
   * Request the permissions.
   *
   * @param fragment    the fragment
   * @param permissions the permissions name
   * @param requestCode request code
   */
  public static void requestPermissions(Fragment fragment, String[] permissions, int requestCode) {
    KLog.d("requestPermissions: " + Arrays.toString(permissions));
    // The result goes to the fragment's own onRequestPermissionsResult, not to the activity's.
    fragment.requestPermissions(permissions, requestCode);
  }

  /**
   * The result of request the permission.
   *
   * @param permissionsRequested the permissions name
   * @param permissions          the permissions name
   * @param results              results
   * @return {@code true}: enable<br>{@code false}: disable
   */
  public static boolean requestPermissionsResult(String[] permissionsRequested,
      String[] permissions,
      int[] results) {
    // Returns false at the first requested permission whose result is not granted. A requested
    // permission that never appears in permissions is not checked, and empty arrays give true.
    for (int i = 0, size = permissions.length; i < size; i++) {
      for (int i1 = 0; i1 < permissionsRequested.length; i1++) {
        if (permissionsRequested[i1].equals(permissions[i])
            && results[i] != PackageManager.PERMISSION_GRANTED) {
          return false;
        }
      }
    }
    return true;
  }
}
