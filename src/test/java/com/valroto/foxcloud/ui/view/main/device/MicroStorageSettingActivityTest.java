/*
 * Robolectric tests of the micro-storage settings screen against a BatteryCloud holding one micro
 * storage. Each test opens the screen with the storage's id, taps the backup-reserve row, types a
 * value into the input dialog and confirms it. It then checks the stored value on the cloud side
 * through stored and the percentage on screen. The cloud either keeps the value or refuses it with
 * a toast.
 */
package com.valroto.foxcloud.ui.view.main.device;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.toast;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cloud.CloudState;

/**
 * A micro-storage's settings: the backup reserve typed in is kept on the storage and shown, and
 * one the storage refuses leaves the kept one on screen with the cloud's reason.
 */
@RunWith(RobolectricTestRunner.class)
public class MicroStorageSettingActivityTest {

    @Test
    public void theBackupReserveTypedInIsKept() {
        // A fresh EU cloud per test, so the second test's minSoc block does not leak into the
        // first.
        BatteryCloud cloud = BatteryCloud.eu();
        CloudState.Device storage = cloud.microStorage();
        MicroStorageSettingActivity screen = open(MicroStorageSettingActivity.class,
                new Intent(MyApp.getInstance(), MicroStorageSettingActivity.class).putExtra("deviceID", storage.id));
        TextView reserve = screen.findViewById(R.id.tv_battery_reserve);
        // The screen starts at 10%, the reserve this cloud reports before any minSoc block is set.
        until(() -> "10%".contentEquals(reserve.getText()));

        click(screen.findViewById(R.id.layout_battery_reserve));
        // The reserve row opens an input dialog, which is the newest dialog shown.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText("40");
        click(input.findViewById(R.id.tv_confirm));

        // 40 reaches the storage as minGridSOC before the screen is checked for it.
        until(() -> stored(cloud, storage) == 40);
        until(() -> "40%".contentEquals(reserve.getText()));
    }

    /**
     * Returns the stored minGridSOC, or -1 while the storage has no minSoc block, so a wait for 40
     * cannot pass early on a missing block.
     */
    private static int stored(BatteryCloud cloud, CloudState.Device storage) {
        // Reads the settings while holding the host state's monitor.
        synchronized (cloud.host.state()) {
            JsonObject soc = storage.settings.getAsJsonObject("minSoc");
            return soc == null ? -1 : soc.get("minGridSOC").getAsInt();
        }
    }

    @Test
    public void aReserveBelowTheMinimumSocIsRefusedAndTheKeptOneStays() {
        BatteryCloud cloud = BatteryCloud.eu();
        CloudState.Device storage = cloud.microStorage();
        // Both minimums start at 30 within a 10 to 100 range, so a typed 20 is inside the range
        // yet below minSOC.
        JsonObject soc = new JsonObject();
        soc.addProperty("minSOC", 30);
        soc.addProperty("minGridSOC", 30);
        soc.add("minSOCRange", com.google.gson.JsonParser.parseString("{\"min\": 10, \"max\": 100}"));
        soc.add("minGridSOCRange", com.google.gson.JsonParser.parseString("{\"min\": 10, \"max\": 100}"));
        storage.settings.add("minSoc", soc);
        MicroStorageSettingActivity screen = open(MicroStorageSettingActivity.class,
                new Intent(MyApp.getInstance(), MicroStorageSettingActivity.class).putExtra("deviceID", storage.id));
        TextView reserve = screen.findViewById(R.id.tv_battery_reserve);
        until(() -> "30%".contentEquals(reserve.getText()));

        click(screen.findViewById(R.id.layout_battery_reserve));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText("20");
        click(input.findViewById(R.id.tv_confirm));

        // The cloud refuses 20 because 20 < minSOC 30, and the screen toasts the cloud's reason.
        until(() -> "minGridSOC is below minSOC".equals(toast()));
        // The refused value never reaches the storage, and the screen keeps showing 30%.
        assertEquals(30, stored(cloud, storage));
        assertEquals("30%", reserve.getText().toString());
    }
}
