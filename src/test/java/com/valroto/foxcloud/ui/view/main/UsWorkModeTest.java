/*
 * Drives the US work-mode screens under Robolectric against a BatteryCloud whose inverter settings
 * come from usInverter, then checks what each screen shows and what the fake cloud stored. Each
 * test opens a screen through forInverter and acts through the AccountScreens helpers. It waits
 * with until for a stored setting to change, then reads it back with us or offGrid. Both readers
 * hold the monitor of cloud.host.state(), so a read never interleaves with other code that locks
 * that object. pick and row reach into RecyclerViews in dialogs and plan lists, which are laid out
 * first so their view holders exist.
 */
package com.valroto.foxcloud.ui.view.main;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.follow;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.laidOut;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.settle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.started;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.text;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.ui.view.main.device.BatteryCloud;
import com.valroto.foxcloud.ui.view.main.workmode.MandatoryActivity;
import com.valroto.foxcloud.ui.view.main.workmode.SelfPowerActivity;
import com.valroto.foxcloud.ui.view.main.workmode.TOUActivity;
import com.valroto.foxcloud.ui.view.main.workmode.TOUPlantEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * A US inverter's work modes: the one it runs and another chosen, the self-use reserve, the
 * mandatory operation, the TOU price plan and the editing of that plan's periods, and the forced
 * off-grid switch.
 */
@RunWith(RobolectricTestRunner.class)
public class UsWorkModeTest {

    /** A US inverter running TOU; its plan 3 has one peak period, 4 PM to 9 PM, all year. */
    private static BatteryCloud usInverter() {
        // Builds the US settings: mode tou, and reserves 20, 30 and 25 for self-use, mandatory and
        // TOU. touEdit3 is plan order 3, and its summer runs from month 1 to 12. Peak slot 0 holds
        // 4 PM to 9 PM in every season and day type. Peak slot 1 and both off-peak slots hold the
        // 12:00 AM to 12:00 AM period.
        BatteryCloud cloud = BatteryCloud.us();
        // A 12:00 AM to 12:00 AM period marks a slot with nothing in it; the off-peak list is
        // expected to start with no rows, as the wait for one row after adding shows.
        String none = "{\"start\": {\"hour\": \"12\", \"minute\": \"00\", \"meridiem\": \"AM\"}, \"end\": {\"hour\": \"12\", \"minute\": \"00\", \"meridiem\": \"AM\"}}";
        String evening = "{\"start\": {\"hour\": \"4\", \"minute\": \"00\", \"meridiem\": \"PM\"}, \"end\": {\"hour\": \"9\", \"minute\": \"00\", \"meridiem\": \"PM\"}}";
        String empty = "{\"summer\": {\"weekday\": " + none + ", \"weekend\": " + none + "}, \"winter\": {\"weekday\": " + none + ", \"weekend\": " + none + "}}";
        String peak = "{\"summer\": {\"weekday\": " + evening + ", \"weekend\": " + evening + "}, \"winter\": {\"weekday\": " + evening + ", \"weekend\": " + evening + "}}";
        cloud.inverter.settings.add("us", JsonParser.parseString("{\"mode\": \"tou\","
                + " \"selfUse\": {\"backupReserve\": \"20\"},"
                + " \"mandatory\": {\"backupReserve\": \"30\", \"operation\": \"charging\", \"power\": \"3\"},"
                + " \"tou\": {\"backupReserve\": \"25\", \"touPlan\": \"loadPriority\", \"electricityPrice\": \"plan1\"},"
                + " \"touEdit3\": {\"order\": 3, \"summer\": {\"startMonth\": \"1\", \"endMonth\": \"12\"}, \"weekendEnable\": false,"
                + " \"peak\": [" + peak + ", " + empty + "], \"offPeak\": [" + empty + ", " + empty + "]}}"));
        return cloud;
    }

    /**
     * Returns us.name when section is null, or else us.section.name, read while holding the host
     * state's monitor.
     */
    private static JsonElement us(BatteryCloud cloud, String section, String name) {
        synchronized (cloud.host.state()) {
            JsonObject us = cloud.inverter.settings.getAsJsonObject("us");
            return section == null ? us.get(name) : us.getAsJsonObject(section).get(name);
        }
    }

    /**
     * An intent for any of these screens, carrying the inverter's id under deviceID.
     */
    private static Intent forInverter(Class<?> screen, BatteryCloud cloud) {
        return new Intent(MyApp.getInstance(), screen).putExtra("deviceID", cloud.inverter.id);
    }

    @Test
    public void theModeRunningIsCheckedAndAnotherOneChosenRuns() {
        BatteryCloud cloud = usInverter();
        WorkModeActivityUS screen = open(WorkModeActivityUS.class, forInverter(WorkModeActivityUS.class, cloud));
        settle(screen);
        // TOU is the seeded mode, so its box starts checked.
        assertTrue(((android.widget.CheckBox) screen.findViewById(R.id.check_box_tou)).isChecked());

        click(screen.findViewById(R.id.check_box_mandatory));

        // Checking the mandatory box alone must change the stored mode; the boxes are read again
        // only after mode reads mandatory.
        until(() -> "mandatory".equals(us(cloud, null, "mode").getAsString()));
        settle(screen);
        assertTrue(((android.widget.CheckBox) screen.findViewById(R.id.check_box_mandatory)).isChecked());
        // The boxes act as a single choice: once mandatory runs, the TOU box is expected to be
        // cleared.
        assertFalse(((android.widget.CheckBox) screen.findViewById(R.id.check_box_tou)).isChecked());
    }

    @Test
    public void theSelfUseReserveTypedInIsKept() {
        BatteryCloud cloud = usInverter();
        WorkModeActivityUS modes = open(WorkModeActivityUS.class, forInverter(WorkModeActivityUS.class, cloud));
        settle(modes);
        click(modes.findViewById(R.id.layout_self_power));
        // The self-use row opens SelfPowerActivity, which follow picks up from the work-mode
        // screen.
        SelfPowerActivity screen = follow(modes, SelfPowerActivity.class);
        settle(screen);
        TextView reserve = screen.findViewById(R.id.tv_backup_reserve);
        // 20 is the seeded selfUse reserve.
        assertEquals("20", reserve.getText().toString());

        click(screen.findViewById(R.id.cl_backup_reserve));
        // Tapping the reserve row opens an input dialog, which is the latest dialog at this point.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText("35");
        click(input.findViewById(R.id.tv_confirm));

        until(() -> "35".equals(us(cloud, "selfUse", "backupReserve").getAsString()));
        // The same TextView taken before the edit now shows 35, so the screen updates in place
        // without being reopened.
        assertEquals("35", reserve.getText().toString());
    }

    @Test
    public void theMandatoryOperationPickedIsKeptAndShown() {
        BatteryCloud cloud = usInverter();
        MandatoryActivity screen = open(MandatoryActivity.class, forInverter(MandatoryActivity.class, cloud));
        settle(screen);
        TextView operation = screen.findViewById(R.id.tv_operation);
        // The seeded operation charging is shown through its string resource, and power 3 as
        // stored.
        assertEquals(text(R.string.charging), operation.getText().toString());
        assertEquals("3", ((TextView) screen.findViewById(R.id.tv_power)).getText().toString());

        click(screen.findViewById(R.id.ll_operation));
        // Position 1 of the sheet is stored as discharging, as the check below expects.
        pick(1);

        until(() -> "discharging".equals(us(cloud, "mandatory", "operation").getAsString()));
        assertEquals(text(R.string.discharging), operation.getText().toString());
        // Changing the operation leaves the mandatory reserve at its seeded 30.
        assertEquals("30", us(cloud, "mandatory", "backupReserve").getAsString());
    }

    @Test
    public void aPricePlanPickedIsKeptAndItsPeriodsEditedAndSaved() {
        BatteryCloud cloud = usInverter();
        TOUActivity tou = open(TOUActivity.class, forInverter(TOUActivity.class, cloud));
        settle(tou);
        // The seeded touPlan loadPriority shows as the load_priority string.
        assertEquals(text(R.string.load_priority), ((TextView) tou.findViewById(R.id.tv_tou_plan)).getText().toString());

        click(tou.findViewById(R.id.electricity_price_layout));
        // Position 2 of the price sheet is stored as plan3.
        pick(2);
        until(() -> "plan3".equals(us(cloud, "tou", "electricityPrice").getAsString()));

        click(tou.findViewById(R.id.edit_plan_layout));
        // Edit plan starts TOUPlantEditActivity. started returns the intent it fired, so the test
        // opens that screen itself.
        Intent edit = started(tou, TOUPlantEditActivity.class);
        // Index 3 matches the plan3 just picked and the seeded touEdit3.
        assertEquals(3, edit.getIntExtra("index", 0));
        TOUPlantEditActivity plan = open(TOUPlantEditActivity.class, edit);
        settle(plan);
        assertEquals("4:00 PM-9:00 PM", row(plan, R.id.rv_peak, 0));
        // Shoulder rows are the gaps around the peak. With a peak of 4:00 PM-9:00 PM, the shoulder
        // list shows 12:00 AM-4:00 PM and 9:00 PM-11:59 PM, with the day's end written as 11:59
        // PM.
        assertEquals("12:00 AM-4:00 PM", row(plan, R.id.rv_shoulder, 0));
        assertEquals("9:00 PM-11:59 PM", row(plan, R.id.rv_shoulder, 1));

        // the period picker opens on 12:00 AM to 12:30 AM
        click(plan.findViewById(R.id.iv_off_peak_add));
        // Confirming the picker unchanged adds the period it opened on.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_time_ok));
        until(() -> laidOut(plan, R.id.rv_off_peak).getAdapter().getItemCount() == 1);
        assertEquals("12:00 AM-12:30 AM", row(plan, R.id.rv_off_peak, 0));
        // The new off-peak period moves the start of the first shoulder gap to 12:30 AM.
        assertEquals("12:30 AM-4:00 PM", row(plan, R.id.rv_shoulder, 0));

        click(plan.findViewById(R.id.btn_save));
        // touEdit3 is read back only once saving has finished the screen.
        until(plan::isFinishing);
        JsonObject kept = us(cloud, null, "touEdit3").getAsJsonObject();
        // Off-peak slot 0 is read at summer weekday, and its hour, minute and meridiem are joined
        // the way the rows format them.
        JsonObject offPeak = kept.getAsJsonArray("offPeak").get(0).getAsJsonObject().getAsJsonObject("summer").getAsJsonObject("weekday");
        assertEquals("12:30 AM", offPeak.getAsJsonObject("end").get("hour").getAsString() + ":"
                + offPeak.getAsJsonObject("end").get("minute").getAsString() + " " + offPeak.getAsJsonObject("end").get("meridiem").getAsString());
        JsonObject peak = kept.getAsJsonArray("peak").get(0).getAsJsonObject().getAsJsonObject("summer").getAsJsonObject("weekday");
        // Peak slot 0 still starts at hour 4, so saving kept the period that was not edited.
        assertEquals("4", peak.getAsJsonObject("start").get("hour").getAsString());
    }

    @Test
    public void editPlanWithNoPricePlanShownStaysOnTheScreen() {
        BatteryCloud cloud = usInverter();
        // Blanks the stored price plan before the screen opens; tapping edit plan is then expected
        // to leave TOUActivity running.
        cloud.inverter.settings.getAsJsonObject("us").getAsJsonObject("tou").addProperty("electricityPrice", "");
        TOUActivity tou = open(TOUActivity.class, forInverter(TOUActivity.class, cloud));
        settle(tou);

        click(tou.findViewById(R.id.edit_plan_layout));
        assertFalse(tou.isFinishing());
    }

    @Test
    public void peakPeriodsDeletedAndAddedAreSavedAsShown() {
        BatteryCloud cloud = usInverter();
        String morning = "{\"start\": {\"hour\": \"6\", \"minute\": \"00\", \"meridiem\": \"AM\"}, \"end\": {\"hour\": \"8\", \"minute\": \"00\", \"meridiem\": \"AM\"}}";
        // Puts 6 AM to 8 AM into peak slot 1, which the setup left empty, so the plan opens with
        // two peak rows.
        cloud.inverter.settings.getAsJsonObject("us").getAsJsonObject("touEdit3").getAsJsonArray("peak").set(1, JsonParser.parseString(
                "{\"summer\": {\"weekday\": " + morning + ", \"weekend\": " + morning + "}, \"winter\": {\"weekday\": " + morning + ", \"weekend\": " + morning + "}}"));
        TOUPlantEditActivity plan = open(TOUPlantEditActivity.class,
                forInverter(TOUPlantEditActivity.class, cloud).putExtra("deviceId", cloud.inverter.id).putExtra("index", 3));
        settle(plan);
        assertEquals("6:00 AM-8:00 AM", row(plan, R.id.rv_peak, 1));

        // delete 4 PM to 9 PM, add 12:00 AM to 12:30 AM, then delete 6 AM to 8 AM: only the new one is left
        click(laidOut(plan, R.id.rv_peak).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete));
        click(plan.findViewById(R.id.iv_peak_add));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_time_ok));
        // Waits for the added row to be there before row 0 is deleted again.
        until(() -> laidOut(plan, R.id.rv_peak).getAdapter().getItemCount() == 2);
        click(laidOut(plan, R.id.rv_peak).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete));
        assertEquals("12:00 AM-12:30 AM", row(plan, R.id.rv_peak, 0));

        click(plan.findViewById(R.id.btn_save));
        until(plan::isFinishing);
        JsonArray peaks = us(cloud, null, "touEdit3").getAsJsonObject().getAsJsonArray("peak");
        JsonObject first = peaks.get(0).getAsJsonObject().getAsJsonObject("summer").getAsJsonObject("weekday");
        JsonObject second = peaks.get(1).getAsJsonObject().getAsJsonObject("summer").getAsJsonObject("weekday");
        // Slot 0 is saved as the kept period, ending at minute 30. Slot 1, with no period left, is
        // saved with start hour 12, the form the setup uses for empty slots.
        assertEquals("30", first.getAsJsonObject("end").get("minute").getAsString());
        assertEquals("12", second.getAsJsonObject("start").get("hour").getAsString());
    }

    @Test
    public void aPlanThatCannotBeFetchedKeepsNoneOfThePlanShownBefore() {
        BatteryCloud cloud = usInverter();
        TOUPlantEditActivity plan = open(TOUPlantEditActivity.class,
                forInverter(TOUPlantEditActivity.class, cloud).putExtra("deviceId", cloud.inverter.id).putExtra("index", 3));
        settle(plan);
        assertEquals("4:00 PM-9:00 PM", row(plan, R.id.rv_peak, 0));

        // the inverter holds no plan 4
        click(plan.findViewById(R.id.iv_plan_right));
        settle(plan);
        // Moving to a plan that cannot be fetched must empty the peak list rather than keep plan
        // 3's 4:00 PM-9:00 PM row.
        assertEquals(0, laidOut(plan, R.id.rv_peak).getAdapter().getItemCount());
    }

    /** Picks a row of the key/value list sheet on screen. */
    private static void pick(int position) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.rv_time_zone);
        // The sheet's list is measured and laid out at a fixed 1080 by 2000, because RecyclerView
        // returns no view holder for a position it has not laid out.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static String row(TOUPlantEditActivity plan, int list, int position) {
        // Text of the time label in one row of a plan list, taken from the list laidOut returns.
        return ((TextView) laidOut(plan, list).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_time)).getText().toString();
    }

    @Test
    public void forcedOffGridIsSwitchedOnAndTheScreenThenOffersTheWayBack() {
        BatteryCloud cloud = usInverter();
        // Seeds the network settings at version 1 with AAems__Aforced_offgrid at Disable, so the
        // screen starts out offering off-grid mode.
        cloud.inverter.settings.add("network", JsonParser.parseString(
                "{\"version\": \"1\", \"values\": {\"AAems__Aforced_offgrid\": \"Disable\"}}"));
        ActiveConnectionActivity screen = open(ActiveConnectionActivity.class, forInverter(ActiveConnectionActivity.class, cloud));
        settle(screen);
        TextView toggle = screen.findViewById(R.id.ic_connection);
        assertEquals(text(R.string.off_gird_mode), toggle.getText().toString());

        // A single tap is expected to store Enable and turn the label to the back-to-on-grid text.
        click(toggle);

        until(() -> "Enable".equals(offGrid(cloud)));
        settle(screen);
        assertEquals(text(R.string.back_to_on_grid), toggle.getText().toString());
        // the setting is sent with the version the device reported it at
        RecordedRequest set;
        // Takes recorded requests in order, skipping those made while the screen loaded, until it
        // reaches the network set call.
        do {
            set = cloud.host.takeRequestNow();
        } while (!set.getRequestUrl().encodedPath().endsWith("/network/set"));
        assertTrue(set.getBody().readUtf8().contains("\"version\":\"1\""));
    }

    /**
     * The current forced off-grid value, read under the host state's monitor like us.
     */
    private static String offGrid(BatteryCloud cloud) {
        synchronized (cloud.host.state()) {
            return cloud.inverter.settings.getAsJsonObject("network").getAsJsonObject("values")
                    .get("AAems__Aforced_offgrid").getAsString();
        }
    }
}
