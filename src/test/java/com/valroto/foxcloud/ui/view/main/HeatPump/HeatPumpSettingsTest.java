/*
 * Each test signs in an owner with one heat pump on a local cloud server, opens a settings screen
 * with the pump's sn, and settles it before acting. Values typed into popups and switches tapped
 * are then checked where the pump stores them. Generic settings are kept in pump.settings under
 * keys prefixed "y100__", and zone, disinfection and weather data in pump.heatPump. Some tests
 * also check for the presence or absence of server requests or launched intents. closeAll runs
 * after each test.
 */
package com.valroto.foxcloud.ui.view.main.HeatPump;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.closeAll;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.account;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.idle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.request;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.row;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.settle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.signIn;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.started;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.text;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.toast;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.device;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.plant;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.base.MyBaseActivity;
import com.valroto.foxcloud.ui.view.login.AccountScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import cloud.CloudServer;
import cloud.CloudState;

/**
 * The heat pump's settings: the other settings' switches, an advanced group set item by item and
 * a linked group held back while a value is missing, a zone renamed, disinfection kept within its
 * temperatures, and a zone's weather compensation and heating curve.
 */
@RunWith(RobolectricTestRunner.class)
public class HeatPumpSettingsTest {

    private CloudServer cloud;
    private CloudState.Device pump;

    @Before
    public void aHeatPump() throws IOException {
        cloud = AccountScreens.cloud();
        CloudState.Account owner = account(cloud, "hanna", "warm-house", 1);
        signIn(cloud, owner);
        pump = device(cloud, plant(cloud, owner, "House"), "heatpump", "HP0001", 1);
    }

    /**
     * Adds the pump's sn to any intent, opens the screen and settles it before returning it.
     */
    private <A extends MyBaseActivity<?, ?>> A screen(Class<A> kind, Intent intent) {
        A screen = open(kind, intent.putExtra("sn", pump.sn));
        settle(screen);
        return screen;
    }

    private <A extends MyBaseActivity<?, ?>> A screen(Class<A> kind) {
        return screen(kind, new Intent(MyApp.getInstance(), kind));
    }

    private String setting(String name) {
        // Prefixes the key: "maintenancesetup__antifreeze" reads
        // "y100__maintenancesetup__antifreeze".
        return pump.settings.get("y100__" + name).getAsString();
    }

    private static void typeAndConfirm(String text) {
        // Finds the popup that holds an et_input field, types into it and confirms.
        Dialog input = AccountScreens.popupWith(R.id.et_input);
        ((EditText) input.findViewById(R.id.et_input)).setText(text);
        click(input.findViewById(R.id.tv_confirm));
    }

    @After
    public void leaveTheScreens() {
        closeAll();
    }

    @Test
    public void theOtherSettingsSwitchesReachThePump() {
        PumpSettingsActivity settings = screen(PumpSettingsActivity.class);
        // The solar heating range reads "xx-xx" after the range label.
        assertEquals(text(R.string.hp_range) + "xx-xx", ((TextView) settings.findViewById(R.id.tv_solar_heat_range)).getText().toString());
        click(settings.findViewById(R.id.btn_linkage_swtich));
        // Only the tapped switch changes: linkage becomes "enable" while interlock stays
        // "disable".
        until(() -> "enable".equals(setting("other_setting__linkage_switch")));
        assertEquals("disable", setting("other_setting__interlock_switch"));
        settle(settings); // the screen reloads what the pump keeps
        click(settings.findViewById(R.id.tv_solar_heat_num));
        typeAndConfirm("55");
        until(() -> "55".equals(setting("other_setting__solar_heating_value")));

        click(settings.findViewById(R.id.cl_advanced));
        // Each of the two entries must launch its own screen; started is used only to check that
        // the launch happened.
        started(settings, PumpAdvancedSettingsActivity.class);
        click(settings.findViewById(R.id.cl_change_terminal_name));
        started(settings, ChangeTerminNameActivity.class);
    }

    @Test
    public void anAdvancedGroupIsSetItemByItemAndALinkedGroupWaitsForItsValues() {
        // The Pump group below is marked as a block and its speed is a ranged input. The Display
        // group has no properties at all.
        pump.settingUi.add(JsonParser.parseString("{key: 'y100__maintenancesetup', name: 'Maintenance', tips: '', block: false, disable: false,"
                + " properties: [{key: 'y100__maintenancesetup__antifreeze', name: 'Antifreeze', level: 0, elemType: {uiType: 'switch'}}]}"));
        pump.settingUi.add(JsonParser.parseString("{key: 'y100__advancedconfiguration', name: 'Pump', tips: '', block: true, disable: false,"
                + " properties: [{key: 'y100__advancedconfiguration__pump_speed', name: 'Pump speed', unit: '%', level: 0,"
                + " range: {lo: 30, hi: 100, enable: true}, elemType: {uiType: 'input'}}]}"));
        pump.settingUi.add(JsonParser.parseString("{key: 'y100__display', name: 'Display', tips: '', block: false, disable: false, properties: []}"));
        // Antifreeze starts as "false", so one tap on its switch must turn it to "true".
        pump.settings.addProperty("y100__maintenancesetup__antifreeze", "false");

        PumpAdvancedSettingsActivity groups = screen(PumpAdvancedSettingsActivity.class);
        // Two group rows are expected: Maintenance at 0 and the Pump group at 1.
        assertEquals(2, AccountScreens.laidOut(groups, R.id.rv_settings).getAdapter().getItemCount());
        click(row(groups, R.id.rv_settings, 0).findViewById(R.id.cl_advanced_detail));
        PumpAdvancedSettingsDetailActivity maintenance = screen(PumpAdvancedSettingsDetailActivity.class,
                started(groups, PumpAdvancedSettingsDetailActivity.class));
        click(row(maintenance, R.id.rv_list, 0).findViewById(R.id.ll_switch));
        until(() -> "true".equals(setting("maintenancesetup__antifreeze")));
        // Setting a single item sends a setting request that the server records.
        assertNotNull(request(cloud, "/hot/c/v0/device/setting/set"));

        click(row(groups, R.id.rv_settings, 1).findViewById(R.id.cl_advanced_detail));
        PumpAdvancedSettingsDetailActivity pumpGroup = screen(PumpAdvancedSettingsDetailActivity.class,
                started(groups, PumpAdvancedSettingsDetailActivity.class));
        // Confirming the block group while its speed is empty shows the item's name followed by
        // the empty-value message.
        click(pumpGroup.findViewById(R.id.tv_sure));
        assertEquals("Pump speed" + text(R.string.cannot_be_empty), toast());
        idle(300);
        // Even after 300 ms of queued work no setting request has been sent, so the whole group is
        // held back.
        assertNull(request(cloud, "/hot/c/v0/device/setting/set"));
    }

    @Test
    public void aZoneIsRenamed() {
        ChangeTerminNameActivity names = screen(ChangeTerminNameActivity.class);
        // Row 1 of the zone list starts with the name "zone2".
        assertEquals("zone2", ((TextView) row(names, R.id.g, 1).findViewById(R.id.tv_input_changeTermin)).getText().toString());
        click(row(names, R.id.g, 1).findViewById(R.id.btn_zone_change_termin));
        typeAndConfirm("Bedrooms");
        // The new name lands on element 1 of the pump's zones and then shows on the same row.
        until(() -> "Bedrooms".equals(pump.heatPump.getAsJsonArray("zones").get(1).getAsJsonObject().get("zoneName").getAsString()));
        until(() -> "Bedrooms".equals(((TextView) row(names, R.id.g, 1).findViewById(R.id.tv_input_changeTermin)).getText().toString()));
    }

    @Test
    public void disinfectionIsKeptWithinItsTemperatures() {
        DisinfectionActivity disinfection = screen(DisinfectionActivity.class);
        assertEquals("30", ((TextView) disinfection.findViewById(R.id.tv_duration_num)).getText().toString());
        click(disinfection.findViewById(R.id.tv_disinfection_temp_num));
        // 90 is refused with the temperature range toast; the popup then accepts 75.
        typeAndConfirm("90");
        assertEquals(text(R.string.hp_temp_range), toast());
        typeAndConfirm("75");
        click(disinfection.findViewById(R.id.iv_automatic_disinfection_switch));
        click(disinfection.findViewById(R.id.disinfection_save));
        JsonObject kept = pump.heatPump.getAsJsonObject("disinfection");
        // The save carries both the typed temperature and the automatic switch into the pump's
        // disinfection object.
        until(() -> "75".equals(kept.get("temp").getAsString()));
        assertEquals(true, kept.get("automaticEnable").getAsBoolean());
    }

    @Test
    public void aZonesWeatherCompensationAndHeatingCurveAreSet() {
        WeatherCurveActivity curves = screen(WeatherCurveActivity.class);
        assertEquals("zone1", ((TextView) curves.findViewById(R.id.tv_zone1_curve)).getText().toString());
        click(curves.findViewById(R.id.btn_zone1_swtich));
        JsonObject zone1 = pump.heatPump.getAsJsonObject("weather").getAsJsonObject("1");
        // The zone 1 switch stores its state as "button" in the weather data for zone "1".
        until(() -> zone1.get("button").getAsBoolean());
        click(curves.findViewById(R.id.btn_zone1_curve));
        Intent mode = started(curves, WeatherCurveModeActivity.class);
        // The zone's name travels to the curve mode screen as the zoneName extra.
        assertEquals("zone1", mode.getStringExtra("zoneName"));

        WeatherHeatingCurveActivity heating = screen(WeatherHeatingCurveActivity.class,
                new Intent(MyApp.getInstance(), WeatherHeatingCurveActivity.class).putExtra("zoneName", "zone1"));
        click(heating.findViewById(R.id.text_s));
        click(heating.findViewById(R.id.title_k));
        // Tapping text_s and then title_k saves the zone's level as "Low".
        until(() -> "Low".equals(zone1.get("level").getAsString()));
        // the curve's ranges went back as the pump had them
        assertEquals("-20.0", zone1.getAsJsonObject("heating").get("outMinTemp").getAsString());
        // Temperatures go back as decimal strings, so -20 and 55 are expected as "-20.0" and
        // "55.0".
        assertEquals("55.0", zone1.getAsJsonObject("heating").get("waterMaxTemp").getAsString());
    }
}
