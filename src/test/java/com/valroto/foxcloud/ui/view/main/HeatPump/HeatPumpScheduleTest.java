/*
 * Each test signs in an owner with one heat pump on a local cloud server and opens the schedule
 * screen with the pump's sn. From there it opens the add editor, picks a zone, a mode and a
 * temperature, and saves. Results are checked in the pump's daily or weekly JSON, where each zone
 * keeps a "times" array of slots and a save fills the fourth. The editor's result is handed back
 * to the list with receiveResult so the list reloads. Lists inside fragments are measured and laid
 * out by hand so their rows can be found.
 */
package com.valroto.foxcloud.ui.view.main.HeatPump;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.closeAll;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.account;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.idle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.request;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.signIn;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.started;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.text;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.toast;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.device;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.plant;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.ui.view.fragment.ScheduleDailyFragment;
import com.valroto.foxcloud.ui.view.fragment.ScheduleWeeklyFragment;
import com.valroto.foxcloud.ui.view.login.AccountScreens;
import com.valroto.foxcloud.utils.SimpleSlideSeekBar;
import com.yanzhenjie.recyclerview.SwipeMenuView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;

import cloud.CloudServer;
import cloud.CloudState;

/**
 * The heat pump's schedules: a daily slot added in the editor, shown on the list, switched off
 * and deleted there, and the zone's schedule switched on; a weekly slot with its days; a slot
 * that ends before it starts refused by the editor.
 */
@RunWith(RobolectricTestRunner.class)
// Android's own graphics, which refuse an empty bitmap (the seek bars scale their thumbs) as a phone does
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HeatPumpScheduleTest {

    private CloudServer cloud;
    private CloudState.Device pump;

    @Before
    public void aHeatPump() throws IOException {
        cloud = AccountScreens.cloud();
        CloudState.Account owner = account(cloud, "hanna", "warm-house", 1);
        signIn(cloud, owner);
        pump = device(cloud, plant(cloud, owner, "House"), "heatpump", "HP0001", 1);
    }

    private ScheduleActivity schedules() {
        // Only the sn extra is passed; the daily and weekly tabs live inside this one screen.
        return open(ScheduleActivity.class, new Intent(MyApp.getInstance(), ScheduleActivity.class).putExtra("sn", pump.sn));
    }

    /** The slot the editor fills: the zone's last free one (the pump has four a zone). */
    private static final int LAST = 4;

    /** The slot of the first zone with this code, as the pump keeps it. */
    private JsonObject slot(String kind, int code) {
        // Codes count from 1 and the array from 0, so LAST (4) reads element 3.
        return pump.heatPump.getAsJsonObject(kind).getAsJsonObject("1").getAsJsonArray("times").get(code - 1).getAsJsonObject();
    }

    /**
     * Finds the first fragment of the given tab class and returns its cy_zone list. It fails the
     * test with an AssertionError if the screen holds no such fragment.
     */
    private static RecyclerView list(Activity screen, Class<? extends Fragment> tab) {
        for (Fragment page : ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(page)) {
                RecyclerView list = page.requireView().findViewById(R.id.cy_zone);
                // Laying the list out 1080 wide and at most 4000 tall gives it rows that
                // findViewHolderForAdapterPosition can return.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
                list.layout(0, 0, 1080, list.getMeasuredHeight());
                return list;
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /** The editor the add button opens, with the zones it may use loaded. */
    private AddAndEditScheduleActivity editor(ScheduleActivity schedules, Intent[] asked) {
        // The launch intent goes back through asked[0], so the caller can later deliver the
        // editor's result for that same intent.
        click(schedules.findViewById(R.id.icon_left));
        asked[0] = started(schedules, AddAndEditScheduleActivity.class);
        AddAndEditScheduleActivity editor = open(AddAndEditScheduleActivity.class, asked[0]);
        // The editor lists four zone tabs once loaded; the wait and the idle both come before any
        // tab is tapped.
        until(() -> ((RecyclerView) editor.findViewById(R.id.ry_tab)).getAdapter().getItemCount() == 4);
        idle(0);
        return editor;
    }

    /** The first zone, heating at the temperature, as the user picks them in the editor. */
    private static void heatFirstZone(AddAndEditScheduleActivity editor, int temperature) {
        RecyclerView tabs = editor.findViewById(R.id.ry_tab);
        // Tab 0 is the first zone; the heating mode is chosen before the slider is set.
        click(tabs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_zone_name));
        click(editor.findViewById(R.id.cl_heating));
        ((SimpleSlideSeekBar) editor.findViewById(R.id.schedule_seekbar)).setProgress(temperature);
    }

    /**
     * Depth-first search that returns the first child of the first SwipeMenuView that has
     * children. Its result is null when the tree holds none, and the daily test taps it to delete
     * a slot.
     */
    private static View swipeMenuItem(View row) {
        if (row instanceof SwipeMenuView && ((SwipeMenuView) row).getChildCount() > 0) {
            return ((SwipeMenuView) row).getChildAt(0);
        }
        if (row instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                View item = swipeMenuItem(((ViewGroup) row).getChildAt(i));
                if (item != null) {
                    return item;
                }
            }
        }
        return null;
    }

    @After
    public void leaveTheScreens() {
        closeAll();
    }

    @Test
    public void aDailySlotIsAddedShownSwitchedOffAndDeleted() {
        ScheduleActivity schedules = schedules();
        // The daily list must show its four zones before the editor is opened.
        until(() -> list(schedules, ScheduleDailyFragment.class).getAdapter().getItemCount() == 4);
        Intent[] asked = new Intent[1];
        AddAndEditScheduleActivity editor = editor(schedules, asked);
        heatFirstZone(editor, 45);
        click(editor.findViewById(R.id.schedule_save));
        // With the time wheels untouched, the saved slot spans 00:00-01:00.
        until(() -> slot("daily", LAST).get("display").getAsBoolean());
        assertEquals("00:00", slot("daily", LAST).get("beginTime").getAsString());
        assertEquals("01:00", slot("daily", LAST).get("endTime").getAsString());
        assertEquals("Heating", slot("daily", LAST).get("model").getAsString());
        assertEquals("45", slot("daily", LAST).get("temp").getAsString());
        // The editor sets OK as its result after the save.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

        // The editor's own result intent is passed back, so the list reloads as it would on
        // return.
        shadowOf(schedules).receiveResult(asked[0], Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        View zone = zoneRow(schedules);
        RecyclerView slots = zone.findViewById(R.id.cy_zonelist);
        View row = slots.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("00:00-01:00", ((TextView) row.findViewById(R.id.tv_schedule_time)).getText().toString());

        // The row's switch turns off timeEnable, while the slot stays displayed until it is
        // deleted.
        click(row.findViewById(R.id.iv_schedule_switch));
        until(() -> !slot("daily", LAST).get("timeEnable").getAsBoolean());
        // The first swipe menu item in the zone's slot list removes the slot, which the pump
        // records by clearing display.
        click(swipeMenuItem(zoneRow(schedules).findViewById(R.id.cy_zonelist)));
        until(() -> !slot("daily", LAST).get("display").getAsBoolean());

        // The zone-level switch on the daily list sets zoneEnable for zone 1.
        click(list(schedules, ScheduleDailyFragment.class).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_switch_home_zone));
        until(() -> pump.heatPump.getAsJsonObject("daily").getAsJsonObject("1").get("zoneEnable").getAsBoolean());
    }

    /** The first zone's row of the daily list once it shows a slot. */
    private static View zoneRow(ScheduleActivity schedules) {
        // Polls until the first zone's nested list has at least one slot, then fetches the row
        // afresh after laying the list out again.
        until(() -> {
            RecyclerView.ViewHolder zone = list(schedules, ScheduleDailyFragment.class).findViewHolderForAdapterPosition(0);
            return zone != null && ((RecyclerView) zone.itemView.findViewById(R.id.cy_zonelist)).getAdapter().getItemCount() > 0;
        });
        return list(schedules, ScheduleDailyFragment.class).findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void aWeeklySlotKeepsItsDays() {
        ScheduleActivity schedules = schedules();
        // label_text3 switches to the weekly tab, whose list must load before the editor is
        // opened.
        click(schedules.findViewById(R.id.label_text3));
        until(() -> list(schedules, ScheduleWeeklyFragment.class).getAdapter().getItemCount() == 4);
        AddAndEditScheduleActivity editor = editor(schedules, new Intent[1]);
        // Opened from the weekly tab, the editor receives index 1.
        assertEquals(1, editor.getIntent().getIntExtra("index", -1));
        heatFirstZone(editor, 40);
        RecyclerView days = editor.findViewById(R.id.rv_weeks);
        // The weekday list is laid out by hand, 1080 wide and at most 2000 tall, so its rows can
        // be tapped.
        days.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        days.layout(0, 0, 1080, days.getMeasuredHeight());
        // Positions 0 and 2 are the first and third days, stored as "Mon.,Wed.".
        click(days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_week));
        click(days.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_week));
        click(editor.findViewById(R.id.schedule_save));
        until(() -> slot("weekly", LAST).get("display").getAsBoolean());
        assertEquals("Mon.,Wed.", slot("weekly", LAST).get("weekdays").getAsString());
        // The weekly save leaves the daily slot in the same position undisplayed.
        assertFalse(slot("daily", LAST).get("display").getAsBoolean());
    }

    /** Saves a slot for the first zone with the mode and slider as the editor has them. */
    private void saveForFirstZone(AddAndEditScheduleActivity editor) {
        // Only the zone is chosen, so the mode stays at what the editor starts with, checked to be
        // Cooling.
        click(((RecyclerView) editor.findViewById(R.id.ry_tab)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_zone_name));
        click(editor.findViewById(R.id.schedule_save));
        until(() -> slot("daily", LAST).get("display").getAsBoolean());
        assertEquals("Cooling", slot("daily", LAST).get("model").getAsString());
    }

    @Test
    public void anUntouchedSliderSendsTheCoolingLowestItShows() {
        saveForFirstZone(editor(schedules(), new Intent[1]));
        // With the slider never moved, the cooling slot is saved at 5.
        assertEquals("5", slot("daily", LAST).get("temp").getAsString());
    }

    @Test
    public void theSliderKeepsToTheCoolingRangeBeforeAModeIsTapped() {
        // The slider is pushed to 100 before any mode is tapped, and the saved temperature is
        // expected to be 30.
        AddAndEditScheduleActivity editor = editor(schedules(), new Intent[1]);
        ((SimpleSlideSeekBar) editor.findViewById(R.id.schedule_seekbar)).setProgress(100);
        saveForFirstZone(editor);
        assertEquals("30", slot("daily", LAST).get("temp").getAsString());
    }

    @Test
    public void aSlotEndingBeforeItStartsIsNotSent() {
        ScheduleActivity schedules = schedules();
        AddAndEditScheduleActivity editor = editor(schedules, new Intent[1]);
        heatFirstZone(editor, 45);
        ((WheelView) editor.findViewById(R.id.include_time_picker_start).findViewById(R.id.hour)).setCurrentItem(2);
        // Start hour 2 with the default end of 01:00 makes the slot end before it starts, so
        // saving shows the error toast.
        click(editor.findViewById(R.id.schedule_save));
        assertEquals(text(R.string.start_time_shall_not_be_the_same_as_end_time), toast());
        // After half a second of queued work, still no add request has reached the server and the
        // editor is still open.
        idle(500);
        assertNull(request(cloud, "/hot/c/v0/device/schedule/time/add"));
        assertFalse(editor.isFinishing());
    }
}
