/*
 * Opens the battery details screen on a battery whose reported totals the test sets, then checks
 * the figures on each tab by reading the screen's visible texts. `texts` and `collect` flatten the
 * view tree into one string in layout order, so a label followed by its value reads as an adjacent
 * "[label] [value]" pair. The second test recreates the screen and checks that a figure does not
 * appear twice.
 */
package com.valroto.foxcloud.ui.view.main.device;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.idle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.text;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Battery details: the General, Health and Expected life tabs, each filled from what the battery
 * reported, worked out by the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryDetailsActivityTest {

    /** The visible texts under the view, one " [text]" each. */
    static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        collect(view, texts);
        return texts.toString();
    }

    /**
     * The walk is depth first. An invisible view stops it for its whole subtree, so values on
     * hidden tabs never count. Empty TextViews are left out so that a label and its value stay
     * next to each other.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void eachTabShowsWhatTheBatteryReported() {
        BatteryCloud cloud = BatteryCloud.eu();
        // With the 10 kWh capacity, 95 % health has to show as 9.5 kWh remaining. 1000 kWh charged
        // at 50 V has to show as 20000 Ah of throughput (1,000,000 Wh / 50 V).
        cloud.battery.realtime.addProperty("soh", 95);
        cloud.battery.realtime.addProperty("volt", 50);
        cloud.battery.realtime.addProperty("chargingEnergyTotal", 1000);
        cloud.battery.realtime.addProperty("dischargingEnergyTotal", 900);
        JsonArray modules = JsonParser.parseString("[{\"sn\": \"MOD0001\", \"date\": \"2023-04-01\"}]").getAsJsonArray();
        cloud.battery.realtime.add("modules", modules);
        // SoC falls to 4, recovers to 50, then falls to 3 and 2 without recovering in between,
        // which the Expected life tab must count as two deep discharges, not three.
        cloud.battery.history.add("SoC", BatteryCloud.points("01:00=40", "02:00=4", "03:00=50", "04:00=3", "05:00=2"));

        BatteryDetailsActivity screen = open(BatteryDetailsActivity.class,
                new Intent(MyApp.getInstance(), BatteryDetailsActivity.class).putExtra("batteryId", cloud.battery.id));
        View root = screen.getWindow().getDecorView();
        until(() -> texts(root).contains("[" + text(R.string.soc_upper_case) + "] [60%]"));
        assertTrue(texts(root), texts(root).contains("[" + text(R.string.capacity) + "] [10kWh]"));

        // Tab index 1 is Health and index 2 is Expected life; the idle after each selection lets
        // the tab switch settle before the texts are polled.
        TabLayout tabs = screen.findViewById(R.id.tab_layout_device);
        tabs.getTabAt(1).select();
        idle(500);
        // 90 % of the energy taken came back
        until(() -> texts(root).contains("[" + text(R.string.remaining_round_trip_efficiency) + "] [90%]"));
        assertTrue(texts(root), texts(root).contains("[" + text(R.string.battery_remain_capacity) + "] [9.5kWh]"));

        tabs.getTabAt(2).select();
        idle(500);
        until(() -> texts(root).contains("[" + text(R.string.number_full_equivalent_cycles) + "]"));
        // Clicking tv_general must bring the battery's module and its date into view; the figures
        // are checked after this, so the whole tab has loaded by then.
        click(screen.findViewById(R.id.tv_general));
        until(() -> texts(root).contains("[MOD0001] [2023-04-01]"));
        // 900 kWh given back by a 10 kWh battery; the SoC fell to 5 % or below twice
        assertTrue(texts(root), texts(root).contains("[" + text(R.string.number_full_equivalent_cycles) + "] [90]"));
        assertTrue(texts(root), texts(root).contains("[" + text(R.string.number_deep_discharge_event) + "] [2]"));
        assertTrue(texts(root), texts(root).contains("[" + text(R.string.c_capacity_throughput) + "] [20000Ah]"));
    }

    @Test
    public void turningThePhoneShowsEachFigureOnce() {
        BatteryCloud cloud = BatteryCloud.eu();
        ActivityController<BatteryDetailsActivity> screen = Robolectric.buildActivity(BatteryDetailsActivity.class,
                new Intent(MyApp.getInstance(), BatteryDetailsActivity.class).putExtra("batteryId", cloud.battery.id)).setup();
        String soc = "[" + text(R.string.soc_upper_case) + "] [60%]";
        until(() -> texts(screen.get().getWindow().getDecorView()).contains(soc));
        // Recreating builds the screen again as a turned phone would, so the SoC pair is awaited
        // again while the new screen reloads its data.
        screen.recreate();
        until(() -> texts(screen.get().getWindow().getDecorView()).contains(soc));
        String shown = texts(screen.get().getWindow().getDecorView());
        // The first and last index of the pair are equal only when it appears exactly once.
        assertEquals(shown, shown.indexOf(soc), shown.lastIndexOf(soc));
        // The controller is taken through pause, stop and destroy so the activity does not outlive
        // the test.
        screen.pause().stop().destroy();
    }
}
