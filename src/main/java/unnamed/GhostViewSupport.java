package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adds and removes ghost views, using the platform implementation on API 28 and the backported
 * implementation on every other version.
 */
class GhostViewSupport {

	private GhostViewSupport() {
	}

	static GhostViewHandle addGhost(View view, ViewGroup viewGroup, Matrix matrix) {
		// Only API 28 exactly takes the platform path; older and newer versions both use the
		// backport.
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
			return PlatformGhostView.addGhost(view, viewGroup, matrix);
		} else {
			return BackportGhostView.addGhost(view, viewGroup, matrix);
		}
	}

	static void removeGhost(View view) {
		// Must branch the same way as addGhost, so the ghost is removed by the implementation that
		// added it.
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
			PlatformGhostView.removeGhost(view);
		} else {
			BackportGhostView.removeGhost(view);
		}
	}
}
