/*
 * Robolectric test of the US battery detail screen fed by a BatteryCloud built on its US host. It
 * opens the screen with the battery's id, waits for the SoC, the temperature and the backup time,
 * and then follows the backup-remaining link.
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
import com.valroto.foxcloud.ui.view.main.BackUpRemainingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * One battery's detail screen in the US version: its figures from the US host, the backup time
 * behind its inverter, and the way on to the backup remaining screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OverviewBatteryDetailActivityUSTest {

    @Test
    public void showsTheBatteryAndItsBackupTime() {
        BatteryCloud cloud = BatteryCloud.us();
        OverviewBatteryDetailActivityUS screen = open(OverviewBatteryDetailActivityUS.class,
                new Intent(MyApp.getInstance(), OverviewBatteryDetailActivityUS.class).putExtra("batteryID", cloud.battery.id));
        TextView soc = screen.findViewById(R.id.tv_soc);
        // SoC 60 is waited for first, so the temperature read right after it is already bound.
        until(() -> "60".contentEquals(soc.getText()));
        assertEquals("24.5", ((TextView) screen.findViewById(R.id.tv_temperature)).getText().toString());
        // 5 kWh above the reserve at a load of 2 kW
        TextView backup = screen.findViewById(R.id.tv_reserved);
        until(() -> "2.5h".contentEquals(backup.getText()));

        click(screen.findViewById(R.id.tv_backup_remaining));
        // The backup screen is keyed by the inverter's serial, not the battery's.
        assertEquals(cloud.inverter.sn, started(screen, BackUpRemainingActivity.class).getStringExtra("SN"));
    }
}
