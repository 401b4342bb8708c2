/*
 * Seeds weekly windows into the charger's cycle array, opens the schedule list through the detail
 * screen, and opens the setting screen from that list. Each test checks both the cloud's copy and
 * the rows the list shows. The seeded window object is kept by reference, so the test sees the
 * cloud change its enable flag directly. Robolectric does not carry a result between activities,
 * so the setting screen's result intent is handed to the list with receiveResult.
 */
package com.valroto.foxcloud.ui.view.main.charger;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.closeAll;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.laidOut;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.request;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.row;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.settle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.started;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.text;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.valroto.foxapp.two.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.ui.view.login.AccountScreens;
import com.valroto.foxcloud.ui.view.main.device.ChargerDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cloud.CloudServer;
import unnamed.ChargerTimeAdapter;

/**
 * A charger's schedules: a weekly window added on the setting screen reaches the charger and the
 * list, and switches off there; the setting screen refuses a weekly window without days and one
 * that ends when it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargerScheduleTest {

    private CloudServer cloud;
    private ChargerCloud garage;

    @Before
    public void aChargerInTheGarage() {
        cloud = AccountScreens.cloud();
        garage = ChargerCloud.garage(cloud);
    }

    /**
     * Sets a picker by wheel position: the hour wheel's index is the hour and the minute wheel's
     * index is the minute, so 22 and 30 save as 22:30.
     */
    private static void time(Activity screen, int picker, int hour, int minute) {
        ((WheelView) screen.findViewById(picker).findViewById(R.id.hour)).setCurrentItem(hour);
        ((WheelView) screen.findViewById(picker).findViewById(R.id.min)).setCurrentItem(minute);
    }

    private static JsonObject window(int fromHour, int toHour, boolean enable) {
        // Builds a cycle entry in the shape the cloud stores it. The timerID is made from the
        // start hour, begin and end fall on the hour, and weeks is seven flags with the first five
        // true and the last two false.
        JsonObject timer = new JsonObject();
        timer.addProperty("timerID", "t-" + fromHour);
        JsonObject bg = new JsonObject();
        bg.addProperty("hour", fromHour);
        bg.addProperty("minute", 0);
        JsonObject ed = new JsonObject();
        ed.addProperty("hour", toHour);
        ed.addProperty("minute", 0);
        timer.add("bg", bg);
        timer.add("ed", ed);
        timer.add("weeks", com.google.gson.JsonParser.parseString("[true,true,true,true,true,false,false]"));
        timer.addProperty("enable", enable);
        return timer;
    }

    @After
    public void leaveTheScreens() {
        closeAll();
    }

    @Test
    public void weeklyWindowsAreListedSwitchedOffAndAdded() {
        JsonObject workdays = window(1, 5, true);
        // The cycle array is created here, so workdays is entry 0 and the window saved later lands
        // at index 1.
        garage.charger.charger.add("cycle", new com.google.gson.JsonArray());
        garage.charger.charger.getAsJsonArray("cycle").add(workdays);
        ChargerDetailsActivity details = garage.details();
        click(details.findViewById(R.id.layout9));
        ChargerScheduleActivity list = open(ChargerScheduleActivity.class, started(details, ChargerScheduleActivity.class));
        list.findViewById(R.id.cycle_tab).performClick();
        // Windows show as HH:mm-HH:mm, so hours 1 to 5 read 01:00-05:00.
        assertEquals("01:00-05:00", ((TextView) row(list, R.id.cycle_recycler_view, 0).findViewById(R.id.tv_time)).getText().toString());

        // The switch turns enable off on the same JsonObject the list was built from, and the
        // adapter's item follows it.
        click(row(list, R.id.cycle_recycler_view, 0).findViewById(R.id.iv_time_switch));
        settle(list);
        assertFalse(workdays.get("enable").getAsBoolean());
        assertFalse(((ChargerTimeAdapter) ((SwipeRecyclerView) laidOut(list, R.id.cycle_recycler_view)).getOriginAdapter()).getItem(0).isEnable());

        click(list.findViewById(R.id.add_button));
        Intent add = started(list, ScheduleSettingActivity.class);
        ScheduleSettingActivity setting = open(ScheduleSettingActivity.class, add);
        time(setting, R.id.include_time_picker_start, 22, 30);
        // The end, 06:00, is earlier than the start, 22:30, and the window is still accepted as
        // running past midnight.
        time(setting, R.id.include_time_picker_end, 6, 0);
        // Rows 5 and 6 of the week list set the last two flags. No day starts chosen, so the
        // result is false five times, then true twice.
        click(row(setting, R.id.rv_weeks, 5).findViewById(R.id.tv_week));
        click(row(setting, R.id.rv_weeks, 6).findViewById(R.id.tv_week));
        click(setting.findViewById(R.id.tv_save));
        settle(setting);

        JsonObject weekend = garage.charger.charger.getAsJsonArray("cycle").get(1).getAsJsonObject();
        assertEquals(22, weekend.getAsJsonObject("bg").get("hour").getAsInt());
        assertEquals(30, weekend.getAsJsonObject("bg").get("minute").getAsInt());
        assertEquals(6, weekend.getAsJsonObject("ed").get("hour").getAsInt());
        assertEquals("[false,false,false,false,false,true,true]", weekend.get("weeks").toString());
        assertTrue(setting.isFinishing());
        // The setting screen finishes on a good save. Its result intent is passed to the list as
        // the activity result, so the new window shows at row 1 as 22:30-06:00.
        shadowOf(list).receiveResult(add, Activity.RESULT_OK, shadowOf(setting).getResultIntent());
        assertEquals("22:30-06:00", ((TextView) row(list, R.id.cycle_recycler_view, 1).findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void aWeeklyWindowNeedsADayAndDifferentStartAndEnd() {
        // Opened directly with isAdd true and no day chosen.
        ScheduleSettingActivity setting = open(ScheduleSettingActivity.class, new Intent(MyApp.getInstance(), ScheduleSettingActivity.class)
                .putExtra("mChargerId", garage.charger.id).putExtra("isAdd", true));

        // The first save has no day and is refused. The second has one day but equal start and
        // end, and is refused too. Neither save sends a set request or gives the charger a cycle
        // array.
        click(setting.findViewById(R.id.tv_save));
        assertEquals(text(R.string.cycle_cannot_be_empty), toast());

        click(row(setting, R.id.rv_weeks, 2).findViewById(R.id.tv_week));
        time(setting, R.id.include_time_picker_start, 8, 0);
        time(setting, R.id.include_time_picker_end, 8, 0);
        click(setting.findViewById(R.id.tv_save));
        assertEquals(text(R.string.start_time_shall_not_be_the_same_as_end_time), toast());
        assertNull(request(cloud, "/dew/v0/charger/operate/set"));
        assertFalse(garage.charger.charger.has("cycle"));
    }
}
