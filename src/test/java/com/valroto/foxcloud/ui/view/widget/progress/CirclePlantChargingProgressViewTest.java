package com.valroto.foxcloud.ui.view.widget.progress;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The charger's ring: it spins while the charger charges (type 3) and stands still otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class CirclePlantChargingProgressViewTest {

    private FrameLayout frame;
    private CirclePlantChargingProgressView circle;

    @Before
    public void aChargingRingOnScreen() {
        // frames are run as time is moved on, not until none is due
        ShadowChoreographer.setPaused(true);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        frame = new FrameLayout(screen);
        screen.setContentView(frame);
        circle = new CirclePlantChargingProgressView(screen);
        frame.addView(circle);
        circle.setType(3);
        spin(1000);
    }

    /** Moves time on a frame at a time, as the screen draws. */
    private static void spin(int millis) {
        for (int t = 0; t < millis; t += 20) {
            idle(20);
        }
    }

    @Test
    public void theRingStandsUprightWhenChargingEnds() {
        assertNotEquals(0f, circle.getRotation(), 0f);
        circle.setType(4);
        assertEquals(0f, circle.getRotation(), 0f);
    }

    @Test
    public void theRingSpinsOnlyWhileOnScreen() {
        frame.removeView(circle);
        float angle = circle.getRotation();
        spin(400);
        assertEquals(angle, circle.getRotation(), 0f);
        frame.addView(circle);
        spin(1000);
        assertNotEquals(angle, circle.getRotation(), 0f);
    }
}
