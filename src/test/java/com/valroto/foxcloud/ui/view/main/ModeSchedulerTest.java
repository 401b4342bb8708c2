/*
 * Tests the battery timing screens under Robolectric against a BatteryCloud whose inverter
 * settings the screens read and write. Each test opens a screen for the inverter by its deviceID
 * and waits for it to settle. It then edits rows through wheels, switches and input popups. Where
 * an editor is involved, the editor's result is handed back to the list screen with receiveResult,
 * because the two activities are opened separately. The saved data is then checked in the
 * inverter's settings, read under the server state's lock.
 */
package com.valroto.foxcloud.ui.view.main;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.laidOut;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.settle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.started;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.text;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.toast;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.suke.widget.SwitchButton;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.net.model.device.DeviceSchedulerModel;
import com.valroto.foxcloud.ui.view.main.device.BatteryCloud;
import com.valroto.foxcloud.ui.view.main.quicksetting.ChargingEditTimeActivity;
import com.valroto.foxcloud.ui.view.main.quicksetting.ChargingTimeActivity;
import com.valroto.foxcloud.ui.view.main.quicksetting.ModeSchedulerActivity;
import com.valroto.foxcloud.ui.view.main.quicksetting.ModeSchedulerEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The battery's timing from the quick settings: its charging windows, the mode scheduler on or
 * off, and the manual scheduler's periods with the rules of the period editor.
 */
@RunWith(RobolectricTestRunner.class)
public class ModeSchedulerTest {

    /** An inverter whose scheduler runs four modes and reports min SOC on grid, cut-off SOC and power. */
    static BatteryCloud schedulingInverter() {
        BatteryCloud cloud = BatteryCloud.eu();
        // These are the modes the period editor can offer; the period test below picks ForceCharge
        // from them.
        cloud.inverter.realtime.add("schedulerModes", JsonParser.parseString("[\"SelfUse\", \"Feedin\", \"ForceCharge\", \"ForceDischarge\"]"));
        // The field names match the keys the saved periods carry, e.g. minsocongrid and fdsoc in
        // the submitted list.
        cloud.inverter.realtime.add("schedulerFields", JsonParser.parseString(
                "[{\"fieldName\": \"minsocongrid\", \"unit\": \"%\"}, {\"fieldName\": \"fdsoc\", \"unit\": \"%\"}, {\"fieldName\": \"fdpwr\", \"unit\": \"kW\"}]"));
        return cloud;
    }

    private static JsonObject scheduler(BatteryCloud cloud) {
        // The server changes these settings from its own thread, so reads lock its state and
        // return a deep copy. An empty object stands for "no scheduler yet", so has("manual")
        // returns false instead of throwing.
        synchronized (cloud.host.state()) {
            JsonObject scheduler = cloud.inverter.settings.getAsJsonObject("scheduler");
            return scheduler == null ? new JsonObject() : scheduler.deepCopy();
        }
    }

    private static Intent forInverter(Class<?> screen, BatteryCloud cloud) {
        // Every screen here finds its inverter by the deviceID extra.
        return new Intent(MyApp.getInstance(), screen).putExtra("deviceID", cloud.inverter.id);
    }

    @Test
    public void aChargingWindowEditedOnTheWheelsIsSavedWithItsGridFlag() {
        BatteryCloud cloud = BatteryCloud.eu();
        ChargingTimeActivity screen = open(ChargingTimeActivity.class, forInverter(ChargingTimeActivity.class, cloud));
        settle(screen);
        click(row(screen, R.id.rv_charging_time, 0));
        Intent edit = started(screen, ChargingEditTimeActivity.class);
        ChargingEditTimeActivity editor = open(ChargingEditTimeActivity.class, edit);
        // Wheel indexes equal their values here. Start hour 9 with end hour 2 puts the end before
        // the start, so saving is refused with a toast and no result is set.
        wheel(editor, R.id.include_time_picker_start, R.id.hour).setCurrentItem(9);
        wheel(editor, R.id.include_time_picker_end, R.id.hour).setCurrentItem(2);
        click(editor.findViewById(R.id.tv_save));
        assertEquals(text(R.string.prompt_select_time_range_data_invalid), toast());
        assertNull(shadowOf(editor).getResultIntent());

        // Start hour 1, minute 30 and end hour 5 give the 01:30-05:00 window asserted below, saved
        // with the grid switch on.
        wheel(editor, R.id.include_time_picker_start, R.id.hour).setCurrentItem(1);
        wheel(editor, R.id.include_time_picker_start, R.id.min).setCurrentItem(30);
        wheel(editor, R.id.include_time_picker_end, R.id.hour).setCurrentItem(5);
        ((SwitchButton) editor.findViewById(R.id.sw_charging_time)).setChecked(true);
        click(editor.findViewById(R.id.tv_save));
        // The editor was opened on its own, so its result is passed back by hand, and row 0
        // updates from it.
        shadowOf(screen).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        assertEquals("01:30-05:00", ((TextView) row(screen, R.id.rv_charging_time, 0).findViewById(R.id.tv_charging_time)).getText().toString());

        click(screen.findViewById(R.id.tv_submit));
        // Submitting saves asynchronously, so the test waits until chargingTimes appears, checking
        // under the same lock the server writes with.
        until(() -> {
            synchronized (cloud.host.state()) {
                return cloud.inverter.settings.has("chargingTimes");
            }
        });
        JsonObject window = cloud.inverter.settings.getAsJsonObject("chargingTimes").getAsJsonArray("times").get(0).getAsJsonObject();
        assertEquals(1, window.getAsJsonObject("startTime").get("hour").getAsInt());
        assertEquals(30, window.getAsJsonObject("startTime").get("minute").getAsInt());
        assertEquals(5, window.getAsJsonObject("endTime").get("hour").getAsInt());
        assertTrue(window.get("gridEnable").getAsBoolean());
    }

    @Test
    public void theManualSchedulerIsSwitchedOnAndOctopusIsRefusedWithoutATariff() {
        BatteryCloud cloud = schedulingInverter();
        ModeSchedulerActivity screen = open(ModeSchedulerActivity.class, forInverter(ModeSchedulerActivity.class, cloud));
        settle(screen);
        // Each checkbox is found by type inside its own row layout.
        CheckBox manual = PlantCloud.find(screen.findViewById(R.id.cl_manually_scheduler), CheckBox.class);
        CheckBox octopus = PlantCloud.find(screen.findViewById(R.id.cl_octopus_agile), CheckBox.class);
        assertFalse(manual.isChecked());

        click(manual);
        // The click alone must send manual=true to the server; the checkbox is read as checked
        // only after the screen settles again.
        until(() -> scheduler(cloud).has("manual") && scheduler(cloud).get("manual").getAsBoolean());
        settle(screen);
        assertTrue(manual.isChecked());

        click(octopus);
        settle(screen);
        // The plant has no tariff, so the second scheduler is refused, and the saved state keeps
        // manual on and octopus off.
        assertEquals("the plant has no Octopus Agile tariff", toast());
        assertTrue(scheduler(cloud).get("manual").getAsBoolean());
        assertFalse(scheduler(cloud).get("octopus").getAsBoolean());
    }

    @Test
    public void aPeriodAddedWithItsModeTimesAndSocIsSubmittedWithTheOthers() {
        BatteryCloud cloud = schedulingInverter();
        JsonObject scheduler = new JsonObject();
        scheduler.addProperty("manual", true);
        scheduler.addProperty("octopus", false);
        scheduler.add("list", JsonParser.parseString("[{\"enable\": true, \"startHour\": 6, \"startMinute\": 0, \"endHour\": 8, \"endMinute\": 0,"
                + " \"workMode\": \"Feedin\", \"minsocongrid\": 20, \"fdsoc\": 30, \"fdpwr\": 2}]"));
        // Preloads one Feedin period from 06:00 to 08:00 with minsocongrid 20, so the list shows
        // one row with the add footer at position 1.
        cloud.inverter.settings.add("scheduler", scheduler);
        ModeSchedulerManuallySettingActivity screen = open(ModeSchedulerManuallySettingActivity.class,
                forInverter(ModeSchedulerManuallySettingActivity.class, cloud));
        settle(screen);
        View first = row(screen, R.id.rv_scheduler, 0);
        assertEquals("06:00-08:00", ((TextView) first.findViewById(R.id.tv_time)).getText().toString());
        // The max SOC label is hidden, while min SOC reads 20 with its percent sign.
        assertEquals(View.GONE, first.findViewById(R.id.tv_max_soc).getVisibility());
        assertEquals(text(R.string.min_soc) + ": 20%", ((TextView) first.findViewById(R.id.tv_min_soc)).getText().toString());

        // Row 1 is the add footer, and its click listener sits on a child view, hence
        // clickable(...).
        click(clickable(row(screen, R.id.rv_scheduler, 1)));
        Intent add = started(screen, ModeSchedulerEditActivity.class);
        assertTrue(add.getBooleanExtra("showMinSoc", false));
        ModeSchedulerEditActivity editor = open(ModeSchedulerEditActivity.class, add);
        // linear_three opens the mode popup, where layout_force_charge picks ForceCharge.
        click(editor.findViewById(R.id.linear_three));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.layout_force_charge));
        wheel(editor, R.id.time_start_binding, R.id.hour).setCurrentItem(1);
        wheel(editor, R.id.time_start_binding, R.id.min).setCurrentItem(0);
        wheel(editor, R.id.time_end_binding, R.id.hour).setCurrentItem(5);
        wheel(editor, R.id.time_end_binding, R.id.min).setCurrentItem(0);
        // A min SOC on grid of 15 shows in text_four; the cut-off of 25 typed next is above it and
        // so is accepted.
        type(editor, R.id.linear_two, "15");
        assertEquals("15", ((TextView) editor.findViewById(R.id.text_four)).getText().toString());
        // the discharge cut-off may not fall below the minimum SOC on grid
        type(editor, R.id.layout_two, "25");
        click(editor.findViewById(R.id.confirm_button));
        // Hands the new period back to the list before the whole list is submitted.
        shadowOf(screen).receiveResult(add, Activity.RESULT_OK, shadowOf(editor).getResultIntent());

        click(screen.findViewById(R.id.tv_submit));
        // The submitted list must hold the old period first and the new one appended second.
        until(() -> scheduler(cloud).getAsJsonArray("list").size() == 2);
        JsonArray list = scheduler(cloud).getAsJsonArray("list");
        JsonObject added = list.get(1).getAsJsonObject();
        assertEquals("ForceCharge", added.get("workMode").getAsString());
        assertEquals(1, added.get("startHour").getAsInt());
        assertEquals(5, added.get("endHour").getAsInt());
        assertEquals(15, added.get("minsocongrid").getAsInt());
        assertEquals(25, added.get("fdsoc").getAsInt());
        assertEquals("Feedin", list.get(0).getAsJsonObject().get("workMode").getAsString());
    }

    @Test
    public void thePeriodEditorRefusesAnOutOfRangeSocAndAPeriodEndingBeforeItStarts() {
        // A SelfUse period whose min SOC of 20 shows in text_four; moving its start to hour 10
        // below puts the start after the end.
        DeviceSchedulerModel.Scheduler period = new DeviceSchedulerModel.Scheduler(8, 0, 9, 0, "SelfUse", 20, 20, 0, true, 90);
        ModeSchedulerEditActivity editor = open(ModeSchedulerEditActivity.class,
                new Intent(MyApp.getInstance(), ModeSchedulerEditActivity.class).putExtra("modeScheduler", period)
                        .putExtra("showMinSoc", true).putExtra("schedulerList", new ArrayList<>(Arrays.asList("SelfUse"))));
        // With showMinSoc set, the min SOC row is visible and layout_one is gone.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.linear_two).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.layout_one).getVisibility());

        // 5 is outside the 10 to 100 range, so a toast names the range and text_four keeps 20.
        type(editor, R.id.linear_two, "5");
        assertEquals(MyApp.getInstance().getString(R.string.input_range, 10f, 100f), toast());
        assertEquals("20", ((TextView) editor.findViewById(R.id.text_four)).getText().toString());

        // Start hour 10 comes after the 09:00 end, so confirming is refused and no result is set.
        wheel(editor, R.id.time_start_binding, R.id.hour).setCurrentItem(10);
        click(editor.findViewById(R.id.confirm_button));
        assertEquals(text(R.string.prompt_select_time_range_data_invalid), toast());
        assertNull(shadowOf(editor).getResultIntent());
    }

    /** Types a value into the input popup that the row opens and confirms it. */
    private static void type(Activity screen, int row, String value) {
        // The popup is a dialog, taken as the latest one shown right after the click.
        click(screen.findViewById(row));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText(value);
        click(input.findViewById(R.id.tv_confirm));
    }

    /** The view of the row that takes clicks (the list wraps its footer). */
    private static View clickable(View row) {
        // Searches depth first, the view itself and then each child in order; the first view with
        // a click listener wins, and null comes back when none has one.
        if (row.hasOnClickListeners()) {
            return row;
        }
        if (row instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                View found = clickable(((ViewGroup) row).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View row(Activity screen, int list, int position) {
        // laidOut makes sure the holders exist; a position that is not laid out would give a null
        // holder and fail here.
        return laidOut(screen, list).findViewHolderForAdapterPosition(position).itemView;
    }

    private static WheelView wheel(Activity screen, int picker, int column) {
        // Looks up the picker include first, because each include has its own hour and min columns
        // with the same ids.
        return screen.findViewById(picker).findViewById(column);
    }
}
