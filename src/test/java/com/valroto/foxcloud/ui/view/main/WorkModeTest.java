/*
 * Checks the EU work-mode screen, and the peak-shaving screen it leads to, against a BatteryCloud
 * seeded by inverterRunning. Work modes live in the inverter's realtime data. Peak-shaving values
 * live in its settings, with their limits given by settingUi. Tests read both back under the host
 * state's monitor through running and setting, after waiting with until for the stored value to
 * change.
 */
package com.valroto.foxcloud.ui.view.main;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.follow;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.settle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.toast;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.text;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.ui.view.main.device.BatteryCloud;
import com.valroto.foxcloud.ui.view.main.workmode.PeakShavingActivity;
import com.xw.repo.BubbleSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The inverter's work mode as the quick settings open it: the modes it offers, the one it runs,
 * switching to another, and the peak-shaving limits kept on the inverter.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkModeTest {

    /**
     * An EU inverter whose realtime data lists the offered modes in order under workModes and
     * names the running one under workMode. Nothing here checks that running is among the offered
     * modes.
     */
    private static BatteryCloud inverterRunning(String running, String... offered) {
        BatteryCloud cloud = BatteryCloud.eu();
        JsonArray modes = new JsonArray();
        for (String mode : offered) {
            modes.add(mode);
        }
        cloud.inverter.realtime.add("workModes", modes);
        cloud.inverter.realtime.addProperty("workMode", running);
        return cloud;
    }

    /**
     * The running mode, read under the host state's monitor so the read does not interleave with
     * other code that locks that object.
     */
    private static String running(BatteryCloud cloud) {
        synchronized (cloud.host.state()) {
            return cloud.inverter.realtime.get("workMode").getAsString();
        }
    }

    private static CheckBox box(WorkModeActivity screen, int row) {
        // The CheckBox that PlantCloud.find returns from inside the given row view.
        return PlantCloud.find(screen.findViewById(row), CheckBox.class);
    }

    @Test
    public void theModeRunningIsCheckedAndAnotherOneChosenRunsOnTheInverter() {
        BatteryCloud cloud = inverterRunning("SelfUse", "SelfUse", "Feedin", "PeakShaving");
        WorkModeActivity screen = open(WorkModeActivity.class,
                new Intent(MyApp.getInstance(), WorkModeActivity.class).putExtra("deviceID", cloud.inverter.id));
        settle(screen);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cl_feedin).getVisibility());
        // Feedin is offered, so its row is shown; no backup mode is offered, so its row is
        // expected to be gone.
        assertEquals(View.GONE, screen.findViewById(R.id.cl_backup).getVisibility());
        assertTrue(box(screen, R.id.cl_self_use).isChecked());

        click(box(screen, R.id.cl_feedin));

        until(() -> "Feedin".equals(running(cloud)));
        settle(screen);
        // The switch is reported with the success toast, and the boxes swap so that only the new
        // mode is checked.
        assertEquals(text(R.string.success), toast());
        assertTrue(box(screen, R.id.cl_feedin).isChecked());
        assertFalse(box(screen, R.id.cl_self_use).isChecked());
    }

    @Test
    public void theImportLimitTypedInIsKeptWithTheThresholdAndAnOutOfRangeOneIsRefused() {
        BatteryCloud cloud = inverterRunning("PeakShaving", "SelfUse", "PeakShaving");
        // The import limit may range from -100 to 100 and the threshold SOC from 10 to 100; the
        // screen is expected to check typed values against these bounds.
        cloud.inverter.settingUi.add(JsonParser.parseString("{\"key\": \"peak_shaving_set\", \"properties\": ["
                + "{\"key\": \"peak_shaving_set__import_limit\", \"range\": {\"lo\": -100, \"hi\": 100, \"enable\": true}},"
                + "{\"key\": \"peak_shaving_set__thresholdsoc\", \"range\": {\"lo\": 10, \"hi\": 100, \"enable\": true}}]}"));
        cloud.inverter.settings.addProperty("peak_shaving_set__import_limit", "5");
        cloud.inverter.settings.addProperty("peak_shaving_set__thresholdsoc", "30");
        WorkModeActivity modes = open(WorkModeActivity.class,
                new Intent(MyApp.getInstance(), WorkModeActivity.class).putExtra("deviceID", cloud.inverter.id));
        settle(modes);
        click(modes.findViewById(R.id.iv_peak_shaving_edit));
        PeakShavingActivity screen = follow(modes, PeakShavingActivity.class);
        settle(screen);
        EditText limit = PlantCloud.find(screen.findViewById(android.R.id.content), EditText.class);
        assertEquals("5", limit.getText().toString());
        // The stored threshold 30 appears as the seek bar's progress.
        assertEquals(30, PlantCloud.find(screen.findViewById(android.R.id.content), BubbleSeekBar.class).getProgress());

        limit.setText("120");
        click(screen.findViewById(R.id.tv_sure));
        // 120 is above the hi of 100, so confirming only shows the range prompt.
        assertEquals(text(R.string.prompt_peak_shaving_limit_power_range), toast());

        limit.setText("7.5");
        click(screen.findViewById(R.id.tv_sure));
        // 7.5 is within range and is stored as typed; the threshold goes along unchanged at 30.
        until(() -> "7.5".equals(setting(cloud, "peak_shaving_set__import_limit")));
        assertEquals("30", setting(cloud, "peak_shaving_set__thresholdsoc"));
    }

    @Test
    public void aThresholdSentAsDecimalTextOrLeftUnsetIsShownOnTheSeekBar() {
        BatteryCloud cloud = inverterRunning("PeakShaving", "SelfUse", "PeakShaving");
        // The properties carry no ranges here, since only the seek bar is checked.
        cloud.inverter.settingUi.add(JsonParser.parseString("{\"key\": \"peak_shaving_set\", \"properties\": ["
                + "{\"key\": \"peak_shaving_set__import_limit\"}, {\"key\": \"peak_shaving_set__thresholdsoc\"}]}"));
        // The threshold is stored as the text 30.0, and it is still expected to show as progress
        // 30.
        cloud.inverter.settings.addProperty("peak_shaving_set__thresholdsoc", "30.0");
        Intent intent = new Intent(MyApp.getInstance(), PeakShavingActivity.class).putExtra("deviceID", cloud.inverter.id);
        PeakShavingActivity screen = open(PeakShavingActivity.class, intent);
        settle(screen);
        assertEquals(30, PlantCloud.find(screen.findViewById(android.R.id.content), BubbleSeekBar.class).getProgress());

        synchronized (cloud.host.state()) {
            // Removed under the host state's monitor. The second screen, opened on the same
            // intent, then finds no threshold and is expected to show 0.
            cloud.inverter.settings.remove("peak_shaving_set__thresholdsoc");
        }
        PeakShavingActivity unset = open(PeakShavingActivity.class, intent);
        settle(unset);
        assertEquals(0, PlantCloud.find(unset.findViewById(android.R.id.content), BubbleSeekBar.class).getProgress());
    }

    /**
     * One settings value as a string, read under the host state's monitor.
     */
    private static String setting(BatteryCloud cloud, String key) {
        synchronized (cloud.host.state()) {
            JsonObject settings = cloud.inverter.settings;
            return settings.get(key).getAsString();
        }
    }
}
