/*
 * Opens TimePickDialog in a Robolectric activity, turns two of its WheelViews with synthetic touch
 * drags, presses OK and collects what the listener receives. The drags go through
 * dispatchTouchEvent, so the wheel's own gesture and settling logic decides where it stops. The
 * looper is idled afterwards so scrolling finishes before OK reads the wheels.
 */
package com.valroto.foxcloud.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;

import com.contrarywind.view.WheelView;
import com.valroto.foxapp.two.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The 12-hour time picker: turning the hour wheel by hand and pressing OK hands "hh:mm AM/PM" to
 * the listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimePickDialogTest {

    /** A slow drag that moves the wheel up by the given number of rows and stops before lifting. */
    private static void dragUp(WheelView wheel, int rows) {
        // Start from the centre so the whole drag stays inside the view.
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        // One item height per row, so the finger travels exactly the rows asked for.
        float distance = rows * wheel.getItemHeight();
        long start = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten even moves over one second keep the drag slow.
        for (int step = 1; step <= 10; step++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 100L, MotionEvent.ACTION_MOVE, x, y - distance * step / 10f, 0));
        }
        // Holding the end point for 500 ms before ACTION_UP keeps the release velocity near zero,
        // so the wheel settles where the finger stopped instead of flinging further.
        wheel.dispatchTouchEvent(MotionEvent.obtain(start, start + 1500, MotionEvent.ACTION_MOVE, x, y - distance, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(start, start + 1510, MotionEvent.ACTION_UP, x, y - distance, 0));
    }

    @Test
    public void okHandsTheTimeTheWheelsWereTurnedTo() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TimePickDialog dialog = new TimePickDialog(activity);
        List<String> picked = new ArrayList<>();
        // Every value passed to the listener is recorded, so the list equality below also proves
        // it fired exactly once.
        dialog.setmListener(picked::add);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        dragUp(dialog.findViewById(R.id.wv_two), 3);
        dragUp(dialog.findViewById(R.id.wv_one), 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        dialog.findViewById(R.id.tv_time_ok).performClick();

        assertEquals(List.of("04:00 PM"), picked);
        // Pressing OK also closes the dialog.
        assertFalse(dialog.isShowing());
    }
}
