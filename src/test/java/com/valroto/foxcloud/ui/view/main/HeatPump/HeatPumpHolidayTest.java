/*
 * Each test gives a signed-in owner a plant with one heat pump on a local cloud server. It then
 * opens a holiday screen with the pump's sn and zone 1 and drives its views by id. Outcomes are
 * mostly checked against the holiday JSON the server keeps for the pump, polled with until because
 * the requests answer asynchronously. Where a test stands in for returning from the editor, it
 * hands the result back to the list screen itself with receiveResult. closeAll runs after every
 * test so no screen carries into the next.
 */
package com.valroto.foxcloud.ui.view.main.HeatPump;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.closeAll;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.account;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.idle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.settle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.signIn;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.started;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.device;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.plant;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.ui.view.login.AccountScreens;
import com.valroto.foxcloud.utils.SimpleSlideSeekBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Calendar;

import cloud.CloudServer;
import cloud.CloudState;

/**
 * Holidays of the heat pump: the home and away holidays switched on, a home holiday's days and a
 * heating period added to a zone, edited from the list and switched off, and the away holiday's
 * heating kept.
 */
@RunWith(RobolectricTestRunner.class)
// Android's own graphics, which refuse an empty bitmap (the seek bars scale their thumbs) as a phone does
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HeatPumpHolidayTest {

    private CloudServer cloud;
    /**
     * The heat pump created for each test; its heatPump JSON holds the holidays that the
     * assertions read.
     */
    private CloudState.Device pump;

    @Before
    public void aHeatPump() throws IOException {
        cloud = AccountScreens.cloud();
        CloudState.Account owner = account(cloud, "hanna", "warm-house", 1);
        signIn(cloud, owner);
        pump = device(cloud, plant(cloud, owner, "House"), "heatpump", "HP0001", 1);
    }

    private <A extends Activity> A screen(Class<A> kind) {
        // Every screen in these tests gets the same two extras: the pump's sn and zone "1".
        A screen = open(kind, new Intent(MyApp.getInstance(), kind).putExtra("sn", pump.sn).putExtra("zoneId", "1"));
        // settle takes a MyBaseActivity, so the cast requires each holiday screen to extend it.
        settle((com.valroto.foxcloud.base.MyBaseActivity<?, ?>) screen);
        return screen;
    }

    private JsonObject holiday(String kind) {
        // Looked up anew on each call, so a poll repeated by until sees values the server has
        // written since.
        return pump.heatPump.getAsJsonObject(kind);
    }

    /** Confirms the day picker as it opens: from a week ago to today. */
    private static String confirmDays() {
        // The picker opens asynchronously after the header tap, so the test waits for a showing
        // dialog before pressing its confirm button.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Calendar today = Calendar.getInstance();
        // Calendar months start at 0, hence the +1. No part is zero-padded, so single-digit months
        // and days appear as one digit.
        return today.get(Calendar.YEAR) + "." + (today.get(Calendar.MONTH) + 1) + "." + today.get(Calendar.DATE);
    }

    @After
    public void leaveTheScreens() {
        closeAll();
    }

    @Test
    public void theHolidaysAreSwitchedOnAndLeadToTheirSettings() {
        HolidayModeActivity mode = screen(HolidayModeActivity.class);
        // Switch 1 is for the home holiday and switch 2 for the away holiday; each is checked
        // through its enable flag on the pump.
        click(mode.findViewById(R.id.iv_switch1));
        until(() -> holiday("home").get("enable").getAsBoolean());
        click(mode.findViewById(R.id.iv_switch2));
        until(() -> holiday("away").get("enable").getAsBoolean());
        // The screen is settled again before the edit icons are tapped.
        settle(mode);

        click(mode.findViewById(R.id.ic_edit));
        // started returns the intent the screen launched, so its extras can be checked.
        assertTrue(started(mode, HolidayHomeActivity.class).getBooleanExtra("isButton", false));
        click(mode.findViewById(R.id.ic_edit_away));
        assertTrue(started(mode, HolidayAwayActivity.class).getBooleanExtra("isButton", false));
    }

    @Test
    public void aHomeHolidayGetsItsDaysAndAHeatingPeriod() {
        HolidayHomeActivity home = screen(HolidayHomeActivity.class);
        click(home.findViewById(R.id.header_layout));
        String today = confirmDays();
        // The chosen end day must reach both the pump's holiday and the screen's end text.
        until(() -> today.equals(holiday("home").get("endDay").getAsString()));
        until(() -> today.equals(((TextView) home.findViewById(R.id.end_text)).getText().toString()));

        click(home.findViewById(R.id.add_button));
        Intent asked = started(home, AddAndEditHolidayActivity.class);
        AddAndEditHolidayActivity editor = open(AddAndEditHolidayActivity.class, asked);
        RecyclerView tabs = editor.findViewById(R.id.ry_tab);
        // The editor's four zone tabs must have loaded before the first one is tapped.
        until(() -> tabs.getAdapter().getItemCount() == 4);
        // Queued work runs before row 0 is looked up, because findViewHolderForAdapterPosition
        // returns null until a row is laid out.
        idle(0);
        click(tabs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_zone_name));
        click(editor.findViewById(R.id.cl_heating));
        ((SimpleSlideSeekBar) editor.findViewById(R.id.schedule_seekbar)).setProgress(30);
        click(editor.findViewById(R.id.schedule_save));
        // This slot object is captured once, and the later polls read it again. The edit below
        // must therefore change the same slot rather than fill a new one.
        JsonObject period = holiday("home").getAsJsonObject("zones").getAsJsonObject("1").getAsJsonArray("times").get(3).getAsJsonObject(); // the zone's last free slot
        until(() -> period.get("display").getAsBoolean());
        assertEquals("Heating", period.get("model").getAsString());
        assertEquals("30", period.get("temp").getAsString());

        // Hands the home screen an OK result for the editor's intent, as returning from the editor
        // would.
        shadowOf(home).receiveResult(asked, Activity.RESULT_OK, new Intent());
        // A period added with untouched time wheels spans 00:00-01:00, so that is the row to open
        // for editing.
        click(period(home, "00:00-01:00").findViewById(R.id.cl_holiday_home));
        Intent edit = started(home, AddAndEditHolidayActivity.class);
        // The wheels are set by item index: start hour 2, end hour 5 and end minute 30. Together
        // they give the 02:00-05:30 that the list is expected to show after saving.
        AddAndEditHolidayActivity edits = open(AddAndEditHolidayActivity.class, edit);
        ((WheelView) edits.findViewById(R.id.include_time_picker_start).findViewById(R.id.hour)).setCurrentItem(2);
        ((WheelView) edits.findViewById(R.id.include_time_picker_end).findViewById(R.id.hour)).setCurrentItem(5);
        ((WheelView) edits.findViewById(R.id.include_time_picker_end).findViewById(R.id.min)).setCurrentItem(30);
        click(edits.findViewById(R.id.cl_heating));
        ((SimpleSlideSeekBar) edits.findViewById(R.id.schedule_seekbar)).setProgress(45);
        click(edits.findViewById(R.id.schedule_save));
        // The new temperature and begin time land on the captured slot, so editing replaced the
        // period in place.
        until(() -> "45".equals(period.get("temp").getAsString()));
        assertEquals("02:00", period.get("beginTime").getAsString());
        shadowOf(home).receiveResult(edit, Activity.RESULT_OK, new Intent());
        View row = period(home, "02:00-05:30");
        // The row label joins the mode with the temperature and a degree sign.
        assertEquals("Heating 45°", ((TextView) row.findViewById(R.id.tv_zone_mode)).getText().toString());
        click(row.findViewById(R.id.iv_home_switch));
        // The row's switch turns the period off through timeEnable while it stays displayed.
        until(() -> !period.get("timeEnable").getAsBoolean());
    }

    @Test
    public void anUntouchedSliderSendsTheCoolingLowestItShows() {
        HolidayHomeActivity home = screen(HolidayHomeActivity.class);
        // Neither a mode nor the slider is touched before saving: the saved slot is expected to be
        // Cooling at 5.
        click(home.findViewById(R.id.add_button));
        AddAndEditHolidayActivity editor = open(AddAndEditHolidayActivity.class, started(home, AddAndEditHolidayActivity.class));
        RecyclerView tabs = editor.findViewById(R.id.ry_tab);
        until(() -> tabs.getAdapter().getItemCount() == 4);
        idle(0);
        click(tabs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_zone_name));
        click(editor.findViewById(R.id.schedule_save));
        JsonObject period = holiday("home").getAsJsonObject("zones").getAsJsonObject("1").getAsJsonArray("times").get(3).getAsJsonObject();
        until(() -> period.get("display").getAsBoolean());
        assertEquals("Cooling", period.get("model").getAsString());
        assertEquals("5", period.get("temp").getAsString());
    }

    /** The first zone's first period in the home holiday's list, once it shows these times. */
    private static View period(HolidayHomeActivity home, String times) {
        // The list is measured 1080 wide and at most 4000 tall, then laid out, on every poll. This
        // makes the nested holders exist; the one-slot array carries the found row out of the
        // lambda.
        RecyclerView zones = home.findViewById(R.id.holiday_list);
        View[] row = new View[1];
        until(() -> {
            zones.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            zones.layout(0, 0, 1080, zones.getMeasuredHeight());
            RecyclerView.ViewHolder zone = zones.findViewHolderForAdapterPosition(0);
            RecyclerView.ViewHolder first = zone == null ? null : ((RecyclerView) zone.itemView.findViewById(R.id.cy_zonelist)).findViewHolderForAdapterPosition(0);
            row[0] = first == null ? null : first.itemView;
            // The loop holds only once the first zone's first period shows the expected times, so
            // a list not yet reloaded is waited out.
            return row[0] != null && times.equals(((TextView) row[0].findViewById(R.id.tv_zone_time)).getText().toString());
        });
        return row[0];
    }

    @Test
    public void theAwayHolidayKeepsItsDaysAndHeating() {
        HolidayAwayActivity away = screen(HolidayAwayActivity.class);
        // Heating is switched on before the days and the 12 on the slider are chosen. A single
        // save then sends all three.
        click(away.findViewById(R.id.heat_switch_image));
        click(away.findViewById(R.id.header_layout));
        String today = confirmDays();
        ((SimpleSlideSeekBar) away.findViewById(R.id.heating_seek_bar)).setProgress(12);
        click(away.findViewById(R.id.save_button));
        // The end day is waited for first; heatingFlag and heatingTemp are checked afterwards, on
        // the same stored away holiday.
        until(() -> today.equals(holiday("away").get("endDay").getAsString()));
        assertTrue(holiday("away").get("heatingFlag").getAsBoolean());
        assertEquals(12, holiday("away").get("heatingTemp").getAsInt());
    }
}
