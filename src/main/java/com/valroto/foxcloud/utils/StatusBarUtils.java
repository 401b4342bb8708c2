/*
 * Makes the activity's window draw its content under a transparent status bar and picks the colour
 * of the status bar icons.
 */
package com.valroto.foxcloud.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Status bar look of the full-screen login and onboarding screens. */
public class StatusBarUtils {

    /**
     * Lays the screen out behind a transparent status bar. darkText asks for dark status bar icons
     * (for light backgrounds); false keeps them light.
     */
    public static void setFullScreen(Activity activity, boolean darkText) {
        Window window = activity.getWindow();
        // The translucent flag must be cleared and the bar-background flag set, or
        // setStatusBarColor has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_STABLE keeps the insets the same while the system bars show and hide.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkText) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
