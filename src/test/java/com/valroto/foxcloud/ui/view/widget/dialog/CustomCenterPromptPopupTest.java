/*
 * Builds a real activity under Robolectric, opens CustomCenterPromptPopup with a hand-made
 * PopupInfo and drives it through the main looper. It shows the popup, then sends a back key and a
 * corner tap that must leave it open, then clicks the Got it view, which must close both the
 * dialog and the popup. Each step is followed by settle(), because the popup's show and dismiss go
 * through the main looper and the asserts would otherwise see the earlier state.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.valroto.foxapp.two.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The energy-flow panels answer a tap with CustomCenterPromptPopup, set up as PlantFragmentFlow
 * does it: shaded, and closed neither by the back key nor by a tap beside it, only by "Got it".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomCenterPromptPopupTest {

    /**
     * Runs the paused main looper forward by 600 ms of fake time, so queued and delayed show or
     * dismiss work has finished; without it isShowing would be read too early.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void promptShowsTheMessageAndClosesOnlyOnGotIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BasePopupView popupView = new CustomCenterPromptPopup(activity, "Generator is metered by a third party", true);
        PopupInfo info = new PopupInfo();
        info.hasShadowBg = Boolean.TRUE;
        info.hasBlurBg = Boolean.FALSE;
        info.isDismissOnTouchOutside = Boolean.FALSE;
        info.isDismissOnBackPressed = Boolean.FALSE;
        info.navigationBarColor = Color.TRANSPARENT;
        // Must be in place before show(), which reads these flags.
        popupView.popupInfo = info;
        popupView.show();
        settle();

        // show() hosts the popup in a dialog, so the latest dialog Robolectric recorded is that
        // one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.tv_content);
        assertEquals("Generator is metered by a third party", content.getText().toString());

        // Down and up are both sent so the back key is a complete press; with
        // isDismissOnBackPressed false, neither half may close it.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        long now = SystemClock.uptimeMillis();
        // Point (1,1) is the popup view's corner, away from the centred content, so it counts as a
        // tap beside the prompt.
        popupView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        popupView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        settle();
        assertTrue(dialog.isShowing());

        // The only view whose click is expected to close the prompt.
        View gotIt = dialog.findViewById(R.id.tv_got_it);
        gotIt.performClick();
        settle();
        assertFalse(dialog.isShowing());
        assertTrue(popupView.isDismiss());
    }
}
