/*
 * Decides whether the app runs as an instant app and caches the answer in static fields keyed by
 * the identity of the application context. The method is synchronized, so one thread at a time
 * reads and writes the cached pair.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import com.google.android.gms.common.util.PlatformVersion;

public class InstantAppHelper {

    private static Boolean sInstantApp;
    private static Context sAppContext;

    public static synchronized boolean isInstantApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Reuse the cached result for the same application context
        if (sAppContext != null && sInstantApp != null && sAppContext == applicationContext) {
            return sInstantApp;
        }
        sInstantApp = null;
        // From Android O the PackageManager answers directly; older versions probe for a runtime
        // class through the caller's class loader and answer true only if it loads.
        if (PlatformVersion.isAtLeastO()) {
            PackageManager packageManager = applicationContext.getPackageManager();
            sInstantApp = packageManager.isInstantApp();
        } else {
            try {
                ClassLoader classLoader = context.getClassLoader();
                classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                sInstantApp = true;
            } catch (ClassNotFoundException e) {
                sInstantApp = false;
            }
        }
        sAppContext = applicationContext;
        return sInstantApp;
    }
}
