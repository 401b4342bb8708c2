/*
 * Opens the US backup-remaining screen for an inverter from BatteryCloud, after feeding it a
 * load-power history, and checks the three backup times shown. The expected values are 5 kWh
 * divided by each load: 5 / 2 = 2.5h, 5 / (8 / 3) ≈ 1.875 which shows as 1.9h, and 5 / 5 = 1h, for
 * load points of 1, 2 and 5.
 */
package com.valroto.foxcloud.ui.view.main;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.ui.view.main.device.BatteryCloud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * US backup remaining: how long the batteries behind the inverter carry the home at the present,
 * the average and the highest load.
 */
@RunWith(RobolectricTestRunner.class)
public class BackUpRemainingActivityTest {

    @Test
    public void showsTheBackupTimeAtEachLoad() {
        BatteryCloud cloud = BatteryCloud.us();
        // 10 kWh at 60 % above the factory reserve of 10 % hold 5 kWh
        cloud.inverter.history.add("loadsPower", BatteryCloud.points("10:00=1", "11:00=2", "12:00=5"));

        BackUpRemainingActivity screen = open(BackUpRemainingActivity.class,
                new Intent(MyApp.getInstance(), BackUpRemainingActivity.class).putExtra("SN", cloud.inverter.sn));
        TextView now = screen.findViewById(R.id.text_one);
        // Waits until the first value is written in hours; the other two are read only after that.
        until(() -> now.getText().toString().endsWith("h"));

        assertEquals("2.5h", now.getText().toString());
        assertEquals("1.9h", ((TextView) screen.findViewById(R.id.text_two)).getText().toString());
        assertEquals("1h", ((TextView) screen.findViewById(R.id.text_three)).getText().toString());
    }
}
