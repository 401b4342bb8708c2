/*
 * Tests the tariff scheduler, its price list and the US plan screens against a BatteryCloud whose
 * inverter settings the screens load and save. The tariff tests build an EU inverter whose plant
 * is linked to a tariff account with half-hour import and export rates for yesterday, today and
 * tomorrow. The US tests seed the nem3 and smart circuit settings. Each test opens a screen by
 * deviceID, settles it, checks what it shows and edits through popups. It then polls until the
 * saved settings change and reads them with setting(...), which copies them under the server
 * state's lock.
 */
package com.valroto.foxcloud.ui.view.main;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.closeAll;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.follow;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.row;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.settle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.started;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.toast;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.ui.view.main.device.BatteryCloud;
import com.valroto.foxcloud.ui.view.main.quicksetting.ModeSchedulerActivity;
import com.valroto.foxcloud.ui.view.main.quicksetting.OctopusAgileTodayPriceActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * The plans a battery runs by: the Octopus Agile schedule and today's Agile prices, and on a US
 * inverter the NEM 3.0 forced charge and discharge, the smart circuits and a circuit's time plan.
 */
@RunWith(RobolectricTestRunner.class)
public class PlansTest {

    @After
    public void leave() {
        // Closes the screens still open, so one test's activities don't carry over into the next.
        closeAll();
    }

    /**
     * An EU inverter with a mode scheduler, its plant on an Agile tariff with export; each day
     * around today has three half hours: 00:00 at 12p (export 5p), 00:30 at 8p (6p), 01:00 at 20p (9p).
     */
    private static BatteryCloud agileInverter() {
        BatteryCloud cloud = BatteryCloud.eu();
        // Only these three modes are offered; the schedule that the tariff mode writes uses
        // ForceCharge.
        cloud.inverter.realtime.add("schedulerModes", JsonParser.parseString("[\"SelfUse\", \"ForceCharge\", \"ForceDischarge\"]"));
        // Account A-100 carries the key and the import and export product codes; the rates are
        // stored under those codes below.
        cloud.host.state().octopusAccounts.put("A-100", JsonParser.parseString(
                "{\"apiKey\": \"sk_agile\", \"imp\": {\"code\": \"AGILE-IMP\"}, \"exp\": {\"code\": \"AGILE-EXP\"}}").getAsJsonObject());
        List<JsonObject> imports = new ArrayList<>();
        List<JsonObject> exports = new ArrayList<>();
        // yesterday and tomorrow too, so that a run across midnight still finds its day
        for (int offset = -1; offset <= 1; offset++) {
            String day = LocalDate.now().plusDays(offset).toString();
            // Each slot is start, end, import price, export price. The import prices average
            // (12+8+20)/3 = 13.3 and the export prices (5+6+9)/3 = 6.7, as the price screen test
            // expects.
            String[][] slots = {{"00:00", "00:30", "12", "5"}, {"00:30", "01:00", "8", "6"}, {"01:00", "01:30", "20", "9"}};
            for (String[] slot : slots) {
                imports.add(rate(day, slot[0], slot[1], slot[2]));
                exports.add(rate(day, slot[0], slot[1], slot[3]));
            }
        }
        cloud.host.state().octopusRates.put("AGILE-IMP", imports);
        cloud.host.state().octopusRates.put("AGILE-EXP", exports);
        // Links the plant to account A-100 and its key.
        cloud.plant.octopus.addProperty("number", "A-100");
        cloud.plant.octopus.addProperty("apiKey", "sk_agile");
        return cloud;
    }

    private static JsonObject rate(String day, String start, String end, String price) {
        // Start and end are the day and the time joined by a space, e.g. today's date then 00:30;
        // the price is a plain number.
        return JsonParser.parseString("{\"start\": \"" + day + " " + start + "\", \"end\": \"" + day + " " + end + "\", \"price\": " + price + "}")
                .getAsJsonObject();
    }

    private static JsonElement setting(BatteryCloud cloud, String... path) {
        synchronized (cloud.host.state()) {
            JsonElement at = cloud.inverter.settings;
            for (String name : path) {
                // Names made only of digits index arrays, and other names read object members,
                // e.g. circult, 0, circultEnable. A missing step gives null, and every later step
                // stays null.
                at = at == null ? null : name.matches("\\d+") ? at.getAsJsonArray().get(Integer.parseInt(name)) : at.getAsJsonObject().get(name);
            }
            // Copied under the lock, so the caller reads a snapshot the server thread cannot
            // change.
            return at == null ? null : at.deepCopy();
        }
    }

    private static String shown(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Types a value into the input popup that the view opens and confirms it. */
    private static void type(View opener, String value) {
        click(opener);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText(value);
        click(input.findViewById(R.id.tv_confirm));
    }

    @Test
    public void theAgileScheduleIsShownAndTheTimeSlotModeChosenIsSet() {
        BatteryCloud cloud = agileInverter();
        // Mode 1 with buy price 10, two buy periods and max SOC 90, which the screen must show in
        // its price, SOC and periods fields.
        cloud.inverter.settings.add("octopus", JsonParser.parseString("{\"mode\": 1, \"buyPrice\": 10, \"buyPeriods\": 2, \"maxSoc\": 90,"
                + " \"sellPrice\": 15, \"sellPeriods\": 1, \"minSoc\": 20, \"triggerIsExport\": false, \"timeIsExport\": false}"));
        ModeSchedulerActivity modes = open(ModeSchedulerActivity.class,
                new Intent(MyApp.getInstance(), ModeSchedulerActivity.class).putExtra("deviceID", cloud.inverter.id));
        settle(modes);
        click(modes.findViewById(R.id.iv_octopus_agile_edit));
        ModeSchedulerOctopusAgileActivity screen = follow(modes, ModeSchedulerOctopusAgileActivity.class);
        settle(screen);
        View root = screen.getWindow().getDecorView();
        assertEquals("10", shown(root, R.id.tv_price));
        assertEquals("90", shown(root, R.id.tv_soc_time_slot));
        assertEquals("2", shown(root, R.id.tv_periods));

        // Ticking the time-slot box switches to mode 2, and periods is set to 1 before submitting.
        click(screen.findViewById(R.id.checkbox_octo_time_slot));
        type(screen.findViewById(R.id.tv_periods), "1");
        click(screen.findViewById(R.id.tv_submit));

        // Waits for mode 2 on the server, then settles so that the success toast has been shown.
        until(() -> setting(cloud, "octopus", "mode").getAsInt() == 2);
        settle(screen);
        assertEquals("Success!", toast());
        assertEquals(1, setting(cloud, "octopus", "buyPeriods").getAsInt());
        assertEquals(90, setting(cloud, "octopus", "maxSoc").getAsInt());
        // the one cheapest half hour of today is charged in
        JsonArray periods = setting(cloud, "scheduler", "list").getAsJsonArray();
        assertEquals(1, periods.size());
        assertEquals("ForceCharge", periods.get(0).getAsJsonObject().get("workMode").getAsString());
        // Of today's import prices 12, 8 and 20, the cheapest is 8 at 00:30, so the single charge
        // period starts at minute 30.
        assertEquals(30, periods.get(0).getAsJsonObject().get("startMinute").getAsInt());
    }

    @Test
    public void anAgileBuyingPriceTypedWithoutItsLeadingZeroIsTaken() {
        BatteryCloud cloud = agileInverter();
        ModeSchedulerOctopusAgileActivity agile = open(ModeSchedulerOctopusAgileActivity.class,
                new Intent(MyApp.getInstance(), ModeSchedulerOctopusAgileActivity.class).putExtra("deviceID", cloud.inverter.id));
        settle(agile);
        // ".5" must be accepted as typed and shown unchanged, not rejected for lacking a leading
        // zero.
        type(agile.findViewById(R.id.tv_price), ".5");
        assertEquals(".5", shown(agile.getWindow().getDecorView(), R.id.tv_price));
    }

    @Test
    public void todaysAgilePricesAreListedWithTheirAverages() {
        BatteryCloud cloud = agileInverter();
        ModeSchedulerOctopusAgileActivity agile = open(ModeSchedulerOctopusAgileActivity.class,
                new Intent(MyApp.getInstance(), ModeSchedulerOctopusAgileActivity.class).putExtra("deviceID", cloud.inverter.id));
        settle(agile);
        click(agile.findViewById(R.id.btn_view_rates));
        OctopusAgileTodayPriceActivity screen = follow(agile, OctopusAgileTodayPriceActivity.class);
        settle(screen);

        // 13.3 and 6.7 are the averages of today's three import and three export prices, rounded
        // to one decimal.
        assertEquals("13.3", shown(screen.getWindow().getDecorView(), R.id.average_price_text));
        assertEquals("6.7", shown(screen.getWindow().getDecorView(), R.id.average_export_price_text));
        // Row 1 is the 00:30 half hour, priced 8 to import and 6 to export, shown with two
        // decimals and down and up arrows.
        View second = row(screen, R.id.m_recycler_view, 1);
        assertEquals("00:30-01:00", shown(second, R.id.tv_time));
        assertEquals("8.00 \u2193", shown(second, R.id.tv_import_price));
        assertEquals("6.00 \u2191", shown(second, R.id.tv_export_price));
    }

    private static String time(String hour, String minute, String meridiem) {
        // Hour, minute and meridiem all go in as JSON strings, the way the US settings hold them.
        return "{\"hour\": \"" + hour + "\", \"minute\": \"" + minute + "\", \"meridiem\": \"" + meridiem + "\"}";
    }

    private static Intent forInverter(Class<?> screen, BatteryCloud cloud) {
        return new Intent(MyApp.getInstance(), screen).putExtra("deviceID", cloud.inverter.id);
    }

    @Test
    public void theNemForcedChargeEditedIsSavedWithTheEffectiveDate() {
        BatteryCloud cloud = BatteryCloud.us();
        // Charge runs 1:00-5:00 AM at power 5 and SOC 90; discharge runs 4:00-9:00 PM at power 6
        // and SOC 20; all values are strings.
        cloud.inverter.settings.add("us", JsonParser.parseString("{\"nem3\": {\"enable\": true,"
                + " \"effectiveDate\": {\"startYear\": \"2024\", \"period\": \"20\", \"begin\": \"01-01\", \"end\": \"12-31\"},"
                + " \"forced\": {\"charge\": {\"enable\": true, \"start\": " + time("1", "00", "AM") + ", \"end\": " + time("5", "00", "AM")
                + ", \"power\": \"5\", \"soc\": \"90\"},"
                + " \"discharge\": {\"enable\": true, \"start\": " + time("4", "00", "PM") + ", \"end\": " + time("9", "00", "PM")
                + ", \"power\": \"6\", \"soc\": \"20\"}}}}"));
        NemSetActivity screen = open(NemSetActivity.class, forInverter(NemSetActivity.class, cloud));
        settle(screen);
        View root = screen.getWindow().getDecorView();
        // The hour is shown without a leading zero, with the meridiem in its own field.
        assertEquals("1:00", shown(root, R.id.tv_charge_start));
        assertEquals("AM", shown(root, R.id.tv_charge_start_meridiem));
        assertEquals("5", shown(root, R.id.tv_charge_power));

        type(screen.findViewById(R.id.tv_charge_power), "4");
        ((EditText) screen.findViewById(R.id.tv_effective_period)).setText("25");
        click(screen.findViewById(R.id.tv_sure));

        // Both edits must arrive, while the untouched discharge keeps its SOC of 20 and its end
        // hour of 9.
        until(() -> "4".equals(setting(cloud, "us", "nem3", "forced", "charge", "power").getAsString()));
        assertEquals("25", setting(cloud, "us", "nem3", "effectiveDate", "period").getAsString());
        assertEquals("20", setting(cloud, "us", "nem3", "forced", "discharge", "soc").getAsString());
        assertEquals("9", setting(cloud, "us", "nem3", "forced", "discharge", "end", "hour").getAsString());
    }

    /** A US inverter with three circuits, the first named, and the first circuit's time plan. */
    private static BatteryCloud circuits() {
        BatteryCloud cloud = BatteryCloud.us();
        // Twelve AM to twelve AM fills the unused second and third slots of the plan.
        String off = time("12", "00", "AM");
        // Only the second circuit, index 1, starts switched on; the first plan has one 6 PM to 10
        // PM slot and an SOC threshold of 30.
        cloud.inverter.settings.add("us", JsonParser.parseString("{\"smartCircult\": {\"mergeEnable\": false, \"circult\": ["
                + "{\"circultEnable\": false, \"timePlanEnable\": false}, {\"circultEnable\": true, \"timePlanEnable\": false},"
                + " {\"circultEnable\": false, \"timePlanEnable\": false}]},"
                + " \"smartCircultPlan1\": {\"order\": 1, \"timingEnable\": true, \"startDate\": \"2024-05-01\", \"cyclePeriod\": \"1\","
                + " \"socThreshold\": \"30\", \"exectionTime\": [{\"start\": " + time("6", "00", "PM") + ", \"end\": " + time("10", "00", "PM") + "},"
                + " {\"start\": " + off + ", \"end\": " + off + "}, {\"start\": " + off + ", \"end\": " + off + "}]}}"));
        // Names the first circuit; the others have no stored name.
        cloud.inverter.settings.add("args", JsonParser.parseString("{\"remoteSet\": {\"circult1\": \"Pool pump\"}}"));
        return cloud;
    }

    private static View circuit(Activity screen, int index) {
        // Circuit rows are the children of ll_circuits in order, with index 0 the first circuit.
        return ((ViewGroup) screen.findViewById(R.id.ll_circuits)).getChildAt(index);
    }

    private static Intent forCircuits(BatteryCloud cloud) {
        // The circuit screen also gets the inverter's sn as an extra.
        return forInverter(SmartCircultActivity.class, cloud).putExtra("sn", cloud.inverter.sn);
    }

    @Test
    public void aCircuitSwitchedOnAfterConfirmingIsKept() {
        BatteryCloud cloud = circuits();
        SmartCircultActivity screen = open(SmartCircultActivity.class, forCircuits(cloud));
        settle(screen);
        assertEquals("Pool pump", shown(circuit(screen, 0), R.id.tv_name));
        // The third circuit has no stored name, so it shows a default label numbered from 1: Name
        // 3.
        assertEquals("Name 3", shown(circuit(screen, 2), R.id.tv_name));

        click(circuit(screen, 0).findViewById(R.id.iv_power));
        // Switching on asks first, and the change reaches the server only once the dialog is
        // confirmed.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));

        // Circuit 0 must turn on, while circuit 1 stays on, circuit 2 stays off and mergeEnable
        // stays false.
        until(() -> setting(cloud, "us", "smartCircult", "circult", "0", "circultEnable").getAsBoolean());
        assertTrue(setting(cloud, "us", "smartCircult", "circult", "1", "circultEnable").getAsBoolean());
        assertFalse(setting(cloud, "us", "smartCircult", "circult", "2", "circultEnable").getAsBoolean());
        assertFalse(setting(cloud, "us", "smartCircult", "mergeEnable").getAsBoolean());
    }

    @Test
    public void aTimePlanGivenASlotAndANameIsSavedAndTheCircuitShowsTheName() {
        BatteryCloud cloud = circuits();
        SmartCircultActivity circuits = open(SmartCircultActivity.class, forCircuits(cloud));
        settle(circuits);
        click(circuit(circuits, 0).findViewById(R.id.iv_clock_set));
        Intent edit = started(circuits, TimePlanActivity.class);
        TimePlanActivity plan = open(TimePlanActivity.class, edit);
        settle(plan);
        View root = plan.getWindow().getDecorView();
        assertEquals("Pool pump", shown(root, R.id.tv_name));
        assertEquals("30", shown(root, R.id.et_soc));
        // The plan's first slot, stored as hour 6, minute 00, PM, is shown as 6:00 PM.
        assertEquals("6:00 PM", shown(row(plan, R.id.recyTime, 0), R.id.tv_start_time));

        click(plan.findViewById(R.id.iv_peak_add));
        // A slot added with iv_peak_add ends at 11:59 PM, which is saved below as end hour 11.
        assertEquals("11:59 PM", shown(row(plan, R.id.recyTime, 1), R.id.tv_end_time));
        type(plan.findViewById(R.id.iv_name_edit), "Heater");
        click(plan.findViewById(R.id.btn_save));

        // Saving finishes the plan screen, so the test waits for that before reading the settings.
        until(plan::isFinishing);
        assertEquals("11", setting(cloud, "us", "smartCircultPlan1", "exectionTime", "1", "end", "hour").getAsString());
        assertEquals("10", setting(cloud, "us", "smartCircultPlan1", "exectionTime", "0", "end", "hour").getAsString());
        // The new name is stored in remoteSet under circult1, the same key that supplied Pool
        // pump.
        assertEquals("Heater", setting(cloud, "args", "remoteSet", "circult1").getAsString());

        // The plan screen was opened on its own, so the circuit list is told by hand that it
        // returned OK, and the test then checks that the list shows the new name.
        shadowOf(circuits).receiveResult(edit, Activity.RESULT_OK, new Intent());
        settle(circuits);
        assertEquals("Heater", shown(circuit(circuits, 0), R.id.tv_name));
    }
}
