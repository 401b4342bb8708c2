/*
 * Robolectric tests of OverviewHeatPumpDetailActivity against the cloud server from
 * AccountScreens, with a signed-in account and one heat pump whose realtime JSON is seeded before
 * each test. detail() opens the screen with the pump's id and serial and waits until the view
 * model holds the pump; tests then click controls, broadcast dial moves or hand back activity
 * results, and check both the screen's texts and the pump's heatPump JSON on the server (zones,
 * masterModel, slaveModel). Screens the detail starts are checked through the intent it fired, via
 * started, and opened by hand only where their result is needed.
 */
package com.valroto.foxcloud.ui.view.main.device;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.closeAll;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.account;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.idle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.popupWith;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.row;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.signIn;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.started;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.text;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.toast;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.device;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.plant;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.ui.view.login.AccountScreens;
import com.valroto.foxcloud.ui.view.main.HeatPump.DisinfectionActivity;
import com.valroto.foxcloud.ui.view.main.HeatPump.EcoOrSilentActivity;
import com.valroto.foxcloud.ui.view.main.HeatPump.HolidayModeActivity;
import com.valroto.foxcloud.ui.view.main.HeatPump.ModeSelectActivity;
import com.valroto.foxcloud.ui.view.main.HeatPump.PumpDataActivity;
import com.valroto.foxcloud.ui.view.main.HeatPump.ScheduleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import cloud.CloudServer;
import cloud.CloudState;

/**
 * The heat pump's detail screen: what the pump reports for the chosen zone, its power, mode and
 * temperature sent to the pump (a temperature outside the mode's range refused), its units, and
 * the rows leading to the pump's other screens.
 */
@RunWith(RobolectricTestRunner.class)
public class HeatPumpDetailTest {

    private CloudServer cloud;
    /**
     * The pump as the server keeps it; its realtime, heatPump and status fields are what the
     * screen reads and what its commands change.
     */
    private CloudState.Device pump;

    @Before
    public void aHeatPumpInTheHouse() throws IOException {
        cloud = AccountScreens.cloud();
        CloudState.Account owner = account(cloud, "hanna", "warm-house", 1);
        signIn(cloud, owner);
        pump = device(cloud, plant(cloud, owner, "House"), "heatpump", "HP0001", 1);
        // These values drive the detail: water 45.5 shows as pump_energy_number, outdoor 7 as
        // pump_room_number, and the unit serials appear in the more-info popup.
        pump.realtime.addProperty("waterTemp", 45.5);
        pump.realtime.addProperty("outdoorTemp", 7);
        pump.realtime.addProperty("outdoorSn", "OUT0001");
        pump.realtime.addProperty("indoorSn", "IN0001");
        pump.realtime.addProperty("displaySn", "DSP0001");
    }

    /**
     * Opens the detail with the pump's "deviceID" and "deviceSN", waits until heatPumpDevice holds
     * a value, and calls idle(0) once more before returning it.
     */
    private OverviewHeatPumpDetailActivity detail() {
        OverviewHeatPumpDetailActivity screen = open(OverviewHeatPumpDetailActivity.class,
                new Intent(MyApp.getInstance(), OverviewHeatPumpDetailActivity.class)
                        .putExtra("deviceID", pump.id).putExtra("deviceSN", pump.sn));
        until(() -> screen.viewModel.heatPumpDevice.getValue() != null);
        idle(0);
        return screen;
    }

    /**
     * Reads zones[index] from the server's heatPump JSON on every call, so waits that poll it see
     * each change; it throws if zones is missing or the index is out of range.
     */
    private JsonObject zone(int index) {
        return pump.heatPump.getAsJsonArray("zones").get(index).getAsJsonObject();
    }

    private static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @After
    public void leaveTheScreens() {
        closeAll();
    }

    @Test
    public void theZoneIsShownAndItsPowerReachesThePump() {
        OverviewHeatPumpDetailActivity screen = detail();
        // The serial is shown with a trailing ">", and rang1 shows 20℃, the low end of the heating
        // range that the refusal message reports as 20-85.
        assertEquals("HP0001>", shown(screen, R.id.tv_device_summary_all));
        assertEquals("45.5℃", shown(screen, R.id.pump_energy_number));
        assertEquals("7℃", shown(screen, R.id.pump_room_number));
        assertEquals("Heating", shown(screen, R.id.current_mode));
        assertEquals("20℃", shown(screen, R.id.rang1));

        // btn_pump turns zone 0 on: its button becomes true on the server, and the reloaded device
        // then reports status "on".
        click(screen.findViewById(R.id.btn_pump));
        until(() -> zone(0).get("button").getAsBoolean());
        until(() -> "on".equals(screen.viewModel.heatPumpDevice.getValue().getData().getStatus()));
    }

    @Test
    public void theDialDrawsOnceTheModeIsLoaded() {
        OverviewHeatPumpDetailActivity screen = detail();
        // Draws the dial into a 300x300 bitmap; the test passes as long as drawing after the mode
        // is loaded throws nothing.
        screen.findViewById(R.id.tasks_view).draw(new Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void theModeAndTheEcoModeChosenOnTheirScreensAreSet() {
        OverviewHeatPumpDetailActivity screen = detail();
        click(screen.findViewById(R.id.mode_heating));
        // The mode screen is asked with the current mode "Heating" in mCurrentHeatingMode.
        Intent asked = started(screen, ModeSelectActivity.class);
        assertEquals("Heating", asked.getStringExtra("mCurrentHeatingMode"));
        ModeSelectActivity modes = open(ModeSelectActivity.class, asked);
        click(modes.findViewById(R.id.cooling_item));
        click(modes.findViewById(R.id.iv_top_back));
        // Choosing cooling and leaving by the back arrow finishes the mode screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(modes).getResultCode());

        // Robolectric does not pass results between activities by itself, so receiveResult hands
        // the mode screen's result to the detail, which then sets masterModel to Cooling on the
        // server.
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, shadowOf(modes).getResultIntent());
        until(() -> "Cooling".equals(pump.heatPump.get("masterModel").getAsString()));
        until(() -> "Cooling".equals(shown(screen, R.id.current_mode)));
        // the cooling range of the zone's temperature
        assertEquals("5℃", shown(screen, R.id.rang1));

        // The eco choice follows the same route: Silent is written as slaveModel and then shown in
        // current_eco.
        click(screen.findViewById(R.id.mode_eco));
        Intent eco = started(screen, EcoOrSilentActivity.class);
        EcoOrSilentActivity ecoModes = open(EcoOrSilentActivity.class, eco);
        click(ecoModes.findViewById(R.id.silent_layout));
        click(ecoModes.findViewById(R.id.iv_top_back));
        shadowOf(screen).receiveResult(eco, Activity.RESULT_OK, shadowOf(ecoModes).getResultIntent());
        until(() -> "Silent".equals(pump.heatPump.get("slaveModel").getAsString()));
        until(() -> "Silent".equals(shown(screen, R.id.current_eco)));
    }

    @Test
    public void theDialsTemperatureIsSentWithinTheModesRange() {
        OverviewHeatPumpDetailActivity screen = detail();
        // what the dial broadcasts when it is let go at a temperature
        screen.sendBroadcast(new Intent("DeviceHeatPump_move").putExtra("progress", 48).putExtra("isStopNsv", "canNsv"));
        // Letting go at 48 with "canNsv" stores 48 as zone 0's temperature.
        until(() -> zone(0).get("temp").getAsInt() == 48);

        // 90 lies above the heating range's top of 85, so the reply carries a non-zero errno, its
        // message is toasted, and the zone keeps 48.
        screen.sendBroadcast(new Intent("DeviceHeatPump_move").putExtra("progress", 90).putExtra("isStopNsv", "canNsv"));
        until(() -> screen.viewModel.tempResult.getValue() != null && screen.viewModel.tempResult.getValue().getErrno() != 0);
        assertEquals("temperature is out of range 20-85", toast());
        assertEquals(48, zone(0).get("temp").getAsInt());
    }

    @Test
    public void moreInfoShowsTheUnitsWhileThePumpReports() {
        OverviewHeatPumpDetailActivity screen = detail();
        // pump_sn opens a popup with the outdoor unit's serial in text_info2 and the indoor unit's
        // in text_label2.
        click(screen.findViewById(R.id.pump_sn));
        Dialog popup = popupWith(R.id.text_info2);
        assertEquals("OUT0001", ((TextView) popup.findViewById(R.id.text_info2)).getText().toString());
        assertEquals("IN0001", ((TextView) popup.findViewById(R.id.text_label2)).getText().toString());
        popup.dismiss();

        // With status 0 the same click only toasts the prompt that an offline device cannot be
        // operated.
        pump.status = 0;
        click(screen.findViewById(R.id.pump_sn));
        until(() -> text(R.string.prompt_device_cannot_be_operated_offline).equals(toast()));
    }

    @Test
    public void theHotWaterZoneLeadsToDisinfectionAndTheRowsToTheirScreens() {
        OverviewHeatPumpDetailActivity screen = detail();
        // Choosing the zone at tab row 3 shows the disinfection entry and hides the heating mode.
        click(row(screen, R.id.rv_tab, 3).findViewById(R.id.tv_zone_name));
        until(() -> screen.findViewById(R.id.mode_disinfection).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.mode_heating).getVisibility());
        click(screen.findViewById(R.id.mode_disinfection));
        // Disinfection, schedule and pump data screens all get the pump's serial as "sn"; the
        // holiday screen gets zoneId "4" instead.
        assertEquals("HP0001", started(screen, DisinfectionActivity.class).getStringExtra("sn"));

        click(screen.findViewById(R.id.mode_schedule));
        assertEquals("HP0001", started(screen, ScheduleActivity.class).getStringExtra("sn"));
        click(screen.findViewById(R.id.mode_slient));
        assertEquals("4", started(screen, HolidayModeActivity.class).getStringExtra("zoneId"));
        // pump_get opens a menu dialog whose ic_data entry leads to the pump data screen.
        click(screen.findViewById(R.id.pump_get));
        Dialog menu = ShadowDialog.getLatestDialog();
        assertNotNull(menu);
        click(menu.findViewById(R.id.ic_data));
        assertEquals("HP0001", started(screen, PumpDataActivity.class).getStringExtra("sn"));
    }
}
