/*
 * Asks for one runtime permission and routes the user's answer to an IPermissionCallback. On a
 * ComponentActivity, each request registers its own one-shot launcher in the activity's result
 * registry, launches it and unregisters it when the answer arrives. Other activities fall back to
 * the framework request and handle its result themselves.
 */
package com.valroto.foxcloud.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/** Runtime permission requests with a callback for each answer. */
public class PermissionUtils {
    /**
     * Makes every registry key unique, so two requests open at once do not replace each other's
     * launcher.
     */
    private static final AtomicInteger nextKey = new AtomicInteger();

    public interface IPermissionCallback {
        /** The user granted the permission. */
        void grantCallback();

        /** The user refused; the system may ask again. */
        void refuseCallback();

        /** The user refused and told the system not to ask again. */
        void noAskCallback();
    }

    /**
     * Returns true when the permission is already held. Otherwise asks the user and returns
     * false; the answer then reaches the callback.
     */
    public static boolean requestPermission(Activity activity, String permission, IPermissionCallback callback) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (activity instanceof ComponentActivity) {
            // The callback needs the launcher in order to unregister it, but the launcher exists
            // only once register returns; the AtomicReference lets the lambda reach it.
            AtomicReference<ActivityResultLauncher<String>> launcher = new AtomicReference<>();
            launcher.set(((ComponentActivity) activity).getActivityResultRegistry().register(
                    "PermissionUtils#" + nextKey.getAndIncrement(),
                    new ActivityResultContracts.RequestPermission(),
                    granted -> {
                        launcher.get().unregister();
                        if (granted) {
                            callback.grantCallback();
                        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                            callback.refuseCallback();
                        } else {
                            callback.noAskCallback();
                        }
                    }));
            launcher.get().launch(permission);
        } else {
            // callback is not used on this path; the answer reaches the activity's
            // onRequestPermissionsResult with request code 0.
            ActivityCompat.requestPermissions(activity, new String[]{permission}, 0);
        }
        return false;
    }
}
