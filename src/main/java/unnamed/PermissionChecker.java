/*
 * Static permission checks that combine the runtime grant with the matching app op. They return 0
 * when both allow, -1 when the permission is refused or no package exists for the uid, and -2 when
 * the app op is not allowed. The three public wrappers only choose the pid, uid and package passed
 * to checkPermission.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.AppOpsManagerCompat;
import androidx.core.util.ObjectsCompat;

public final class PermissionChecker {

	private static final int PERMISSION_GRANTED = 0;
	private static final int PERMISSION_DENIED = -1;
	private static final int PERMISSION_DENIED_APP_OP = -2;

	private PermissionChecker() {
	}

	public static int checkPermission(@NonNull Context context, @NonNull String permission, int pid, int uid, @Nullable String packageName) {
		// A refused permission returns here before any app-op lookup.
		if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
			return PERMISSION_DENIED;
		}
		String op = AppOpsManagerCompat.permissionToOp(permission);
		// A permission with no app op passes on the grant alone.
		if (op != null) {
			if (packageName == null) {
				String[] packageNames = context.getPackageManager().getPackagesForUid(uid);
				if (packageNames == null || packageNames.length <= 0) {
					return PERMISSION_DENIED;
				}
				// With no package given, the uid's first package is used; a uid with no packages
				// counts as a plain denial (-1), not -2.
				packageName = packageNames[0];
			}
			// A matching uid and package takes checkOrNoteProxyOp; any other caller takes
			// noteProxyOpNoThrow.
			boolean isSelfOp = Process.myUid() == uid && ObjectsCompat.equals(context.getPackageName(), packageName);
			int mode = isSelfOp ? AppOpsManagerCompat.checkOrNoteProxyOp(context, uid, op, packageName) : AppOpsManagerCompat.noteProxyOpNoThrow(context, op, packageName);
			if (mode != AppOpsManager.MODE_ALLOWED) {
				return PERMISSION_DENIED_APP_OP;
			}
		}
		return PERMISSION_GRANTED;
	}

	public static int checkCallingPermission(@NonNull Context context, @NonNull String permission, @Nullable String packageName) {
		if (Binder.getCallingPid() == Process.myPid()) {
			// Calls coming from this same process are denied.
			return PERMISSION_DENIED;
		}
		return checkPermission(context, permission, Binder.getCallingPid(), Binder.getCallingUid(), packageName);
	}

	public static int checkCallingOrSelfPermission(@NonNull Context context, @NonNull String permission) {
		// In-process calls pass the own package; otherwise null makes checkPermission look the
		// package up from the calling uid.
		String packageName = Binder.getCallingPid() == Process.myPid() ? context.getPackageName() : null;
		return PermissionChecker.checkPermission(context, permission, Binder.getCallingPid(), Binder.getCallingUid(), packageName);
	}

	public static int checkSelfPermission(@NonNull Context context, @NonNull String permission) {
		return checkPermission(context, permission, Process.myPid(), Process.myUid(), context.getPackageName());
	}

}
