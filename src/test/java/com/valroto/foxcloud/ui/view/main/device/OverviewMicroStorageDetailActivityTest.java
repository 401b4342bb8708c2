/*
 * Robolectric test of a micro storage's detail screen opened with its "deviceID". It waits for the
 * SoC to bind, then checks the live values read from the same response, and finally that the
 * settings link opens MicroStorageSettingActivity for the same storage.
 */
package com.valroto.foxcloud.ui.view.main.device;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.started;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cloud.CloudState;

/**
 * One micro (balcony) storage's detail screen, as the Device tab's list opens it: its live values
 * and the way on to its settings.
 */
@RunWith(RobolectricTestRunner.class)
public class OverviewMicroStorageDetailActivityTest {

    @Test
    public void showsTheStorageAndOpensItsSettings() {
        BatteryCloud cloud = BatteryCloud.eu();
        CloudState.Device storage = cloud.microStorage();
        OverviewMicroStorageDetailActivity screen = open(OverviewMicroStorageDetailActivity.class,
                new Intent(MyApp.getInstance(), OverviewMicroStorageDetailActivity.class).putExtra("deviceID", storage.id));
        TextView soc = screen.findViewById(R.id.tv_battery_soc);
        // SoC 80 is waited for first; the serial, power, temperature and update time below are
        // asserted without waiting, once it is bound.
        until(() -> "80".contentEquals(soc.getText()));
        assertEquals(storage.sn, ((TextView) screen.findViewById(R.id.tv_sn)).getText().toString());
        assertEquals("0.3", ((TextView) screen.findViewById(R.id.tv_power_value)).getText().toString());
        assertEquals("30", ((TextView) screen.findViewById(R.id.tv_temperature_value)).getText().toString());
        assertEquals("2024-05-01 10:00:00", ((TextView) screen.findViewById(R.id.tv_update_time)).getText().toString());

        click(screen.findViewById(R.id.tv_settings));
        // The settings screen receives the same "deviceID" key that
        // MicroStorageSettingActivityTest opens it with.
        assertEquals(storage.id, started(screen, MicroStorageSettingActivity.class).getStringExtra("deviceID"));
    }
}
