/*
 * Opens the country picker against a fresh cloud, waits for the country list to load, drives its
 * A-Z bar with a synthetic touch, and taps a row to check the result handed back. The list holds
 * letter headers as well as countries, so row 0 is the header A and row 1 is the first country.
 * The bar is laid out by hand to a known height so that a touch position maps to a known letter.
 */
package com.valroto.foxcloud.ui.view.main;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.cloud;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.idle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.laidOut;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.row;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.view.widget.QuickLocationBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The shared country picker: the stand-in's countries under their letters, the A-Z bar jumping
 * to a letter, and the tapped country handed back.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectCountryActivityTest {

    @Test
    public void theTappedCountryIsHandedBackAndTheBarJumpsToItsLetter() throws Exception {
        // Only the side effect is used: it sets up the cloud the picker loads its countries from.
        cloud();
        SelectCountryActivity picker = open(SelectCountryActivity.class);
        RecyclerView list = picker.findViewById(R.id.rv_country);
        // Polled because the list fills asynchronously; more than 200 rows means the full country
        // list with its headers has arrived.
        until(() -> list.getAdapter().getItemCount() > 200);
        assertEquals("A", ((TextView) row(picker, R.id.rv_country, 0).findViewById(R.id.item_city_name)).getText().toString());

        QuickLocationBar bar = picker.findViewById(R.id.city_location_bar);
        // A height of 2600 gives each of the 26 letters a band of 100 pixels, so the touch y for a
        // letter can be computed.
        bar.layout(0, 0, 40, 2600);
        long now = SystemClock.uptimeMillis();
        // "I", the ninth of 26 letters
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 2600 * 8.5f / 26, 0));
        // The first visible position is read only after idle, so the jump the touch causes has a
        // chance to be applied.
        idle(0);
        int first = ((LinearLayoutManager) laidOut(picker, R.id.rv_country).getLayoutManager()).findFirstVisibleItemPosition();
        assertEquals("I", ((TextView) row(picker, R.id.rv_country, first).findViewById(R.id.item_city_name)).getText().toString());

        // Scrolling back to the top brings rows 0 and 1 back into the list before row 1 is tapped.
        list.scrollToPosition(0);
        row(picker, R.id.rv_country, 1).performClick();
        // The tap sets RESULT_OK with the country name and code as extras and finishes the picker.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("Afghanistan", result.getStringExtra("country"));
        assertEquals("AF", result.getStringExtra("countryCode"));
        assertTrue(picker.isFinishing());
    }
}
