/*
 * Robolectric tests of the alarm screens, run against a fake cloud server. The set-up method
 * builds a signed-in account with a plant and one inverter that carries a current alarm. Each test
 * then adds past alarms, dated relative to today, before it opens a screen. A test waits with
 * until for the screen's live data, then calls idle before reading list rows. Navigation is
 * checked through the intent a click started, and results go back through
 * shadowOf(...).receiveResult, so the next screen never has to run. The calendar test uses fixed
 * March 2024 days, so it does not depend on the current date.
 */
package com.valroto.foxcloud.ui.view.main;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.account;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.idle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.row;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.signIn;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.started;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.toast;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.alarm;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.net.model.CalendarDayModel;
import com.valroto.foxcloud.net.model.DateBeanModel;
import com.valroto.foxcloud.ui.view.login.AccountScreens;
import com.valroto.foxcloud.utils.DateUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import cloud.CloudServer;
import cloud.CloudState;

/**
 * A plant's alarms, current and past; one device's alarms between two days; and the calendar
 * that picks those days within the longest range allowed.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

    /**
     * Rebuilt before every test, together with the plant and device below, so alarms added in one
     * test never reach another.
     */
    private CloudServer cloud;
    private CloudState.Plant roof;
    /**
     * Tests add to this device's alarm lists before opening a screen, so the data is already in
     * place when the screen first asks for it.
     */
    private CloudState.Device inverter;

    @Before
    public void roofWithAnAlarmingInverter() throws IOException {
        cloud = AccountScreens.cloud();
        CloudState.Account owner = account(cloud, "olga", "green-roof", 1);
        signIn(cloud, owner);
        roof = plant(cloud, owner, "Roof A");
        inverter = device(cloud, roof, "device", "INV0001", 1);
        // The one current alarm, which the first test expects in row 0 of the current list.
        inverter.alarms.add(alarm("E101", "Grid lost"));
    }

    /** A past alarm of the inverter, days ago. */
    private void past(String code, int daysAgo) {
        // The day is relative to now, so an alarm stays inside or outside the default range
        // whatever day the tests run.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        JsonObject alarm = alarm(code, "Alarm " + code);
        // The digits in the pattern are literal text, so only the date varies: five days before
        // 2024-03-10 formats as "2024-03-05 08:00:00". Locale.ROOT keeps the digits ASCII.
        alarm.addProperty("time", new SimpleDateFormat("yyyy-MM-dd 08:00:00", Locale.ROOT).format(day.getTime()));
        inverter.pastAlarms.add(alarm);
    }

    private static String text(Activity screen, int list, int position, int id) {
        // Throws if the row has no view with that id, or if that view is not a TextView.
        return ((TextView) row(screen, list, position).findViewById(id)).getText().toString();
    }

    /** The rows of a paged list, without its load-more footer. */
    private static int count(Activity screen, int list) {
        // Counts the adapter's data list, because getItemCount would also count the footer row.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(list)).getAdapter()).getData().size();
    }

    @Test
    public void thePlantsCurrentAndPastAlarmsLeadToADevicesHistory() {
        // Two past alarms on the same inverter; the history row for that inverter later shows the
        // count "2".
        past("E201", 5);
        past("E202", 1);
        AlarmActivity alarms = open(AlarmActivity.class, new Intent(MyApp.getInstance(), AlarmActivity.class)
                .putExtra("plantID", roof.id).putExtra("plantName", "Roof A"));
        // Row 0 is read only after the current alarms have arrived in the view model.
        until(() -> alarms.viewModel.plantWarningCurrent.getValue() != null);
        idle(0);
        assertEquals("E101", text(alarms, R.id.alarm_list, 0, R.id.tv_code));
        assertEquals("INV0001", text(alarms, R.id.alarm_list, 0, R.id.tv_sn));

        ((TabLayout) alarms.findViewById(R.id.tab_layout)).getTabAt(1).select();
        until(() -> alarms.viewModel.plantWarningHistory.getValue() != null);
        idle(500);
        // Finds the history fragment among those attached; get() throws if that tab was never
        // created.
        RecyclerView history = alarms.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.valroto.foxcloud.ui.view.fragment.WarningFragmentHistory)
                .findFirst().get().requireView().findViewById(R.id.alarm_list);
        // A RecyclerView only binds view holders after measure and layout, so without these calls
        // findViewHolderForAdapterPosition returns null.
        history.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        history.layout(0, 0, 1080, 4000);
        assertEquals("2", ((TextView) history.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_count)).getText().toString());
        click(history.findViewHolderForAdapterPosition(0).itemView);
        // Returns the intent the click started; the device history screen itself is not run here.
        Intent device = started(alarms, AlarmHistoryActivity.class);
        assertEquals("INV0001", device.getStringExtra("SN"));
        assertEquals(inverter.id, device.getStringExtra("ID"));
    }

    @Test
    public void aDevicesHistoryCoversTheDaysPicked() {
        // One alarm ten days ago and one a day ago; only E202 falls inside the default range.
        past("E201", 10);
        past("E202", 1);
        AlarmHistoryActivity history = open(AlarmHistoryActivity.class, new Intent(MyApp.getInstance(), AlarmHistoryActivity.class)
                .putExtra("SN", inverter.sn).putExtra("ID", inverter.id));
        until(() -> history.viewModel.deviceWarningHistory.getValue() != null);
        idle(0);
        // the last three days by default
        assertEquals(1, count(history, R.id.recycler_view));
        assertEquals("E202", text(history, R.id.recycler_view, 0, R.id.tv_code));

        click(history.findViewById(R.id.select_date_view));
        Intent calendar = started(history, CalendarPortActivity.class);
        // The screen asks the calendar for ranges of at most seven days.
        assertEquals(7, calendar.getIntExtra("maxDay", 0));
        Calendar from = Calendar.getInstance();
        // From 12 days ago to 6 days ago is 12 - 6 + 1 = 7 days counting both ends, exactly the
        // limit; E201 at 10 days falls inside and E202 at 1 day falls outside.
        from.add(Calendar.DAY_OF_MONTH, -12);
        Calendar to = Calendar.getInstance();
        to.add(Calendar.DAY_OF_MONTH, -6);
        // Calendar months start at 0, while DateBeanModel takes months from 1 (March is 3
        // elsewhere in this class), hence the + 1.
        shadowOf(history).receiveResult(calendar, Activity.RESULT_OK, new Intent()
                .putExtra("startDate", new DateBeanModel(from.get(Calendar.YEAR), from.get(Calendar.MONTH) + 1, from.get(Calendar.DAY_OF_MONTH)))
                .putExtra("endDate", new DateBeanModel(to.get(Calendar.YEAR), to.get(Calendar.MONTH) + 1, to.get(Calendar.DAY_OF_MONTH))));
        // Waits for the reload caused by the new range, since the old data already satisfied the
        // earlier wait.
        until(() -> history.viewModel.deviceWarningHistory.getValue().getData().stream().anyMatch(a -> "E201".equals(a.getCode())));
        idle(0);
        // E202 is gone from the list and E201 is the only row.
        assertEquals(1, count(history, R.id.recycler_view));
        assertEquals("E201", text(history, R.id.recycler_view, 0, R.id.tv_code));
    }

    /** Taps the day of March 2024 in the calendar's month grid. */
    private static void tap(CalendarPortActivity calendar, int day) {
        // The grid may show days of the months on either side; only cells flagged current belong
        // to March. The index i is used as the adapter position, so the list order must match
        // rv_calendar's. A day that is not found is silently not tapped.
        List<CalendarDayModel> cells = DateUtil.getMonthDatas(2024, 3);
        for (int i = 0; i < cells.size(); i++) {
            if (cells.get(i).isCurrentFlag() && cells.get(i).getDay() == day) {
                click(row(calendar, R.id.rv_calendar, i));
                return;
            }
        }
    }

    @Test
    public void theCalendarReturnsARangeNoLongerThanAllowed() {
        // The calendar opens with 2 to 4 March already picked and a limit of seven days.
        CalendarPortActivity calendar = open(CalendarPortActivity.class, new Intent(MyApp.getInstance(), CalendarPortActivity.class)
                .putExtra("startDate", new DateBeanModel(2024, 3, 2)).putExtra("endDate", new DateBeanModel(2024, 3, 4))
                .putExtra("maxDay", 7));
        // After a single tap, confirming is refused with the chasrt_msg_one toast.
        tap(calendar, 1);
        click(calendar.findViewById(R.id.tv_sure));
        assertEquals(calendar.getString(R.string.chasrt_msg_one), toast());

        // 1 to 20 March spans 20 days, which is over the limit of 7, so the toast names the limit
        // and the screen stays open.
        tap(calendar, 20);
        click(calendar.findViewById(R.id.tv_sure));
        assertEquals(String.format(calendar.getString(R.string.chasrt_msg_four), "7"), toast());
        assertTrue(!calendar.isFinishing());

        // 3 to 9 March is 9 - 3 + 1 = 7 days, equal to the limit, so it is accepted and the screen
        // finishes with RESULT_OK.
        tap(calendar, 3);
        tap(calendar, 9);
        click(calendar.findViewById(R.id.tv_sure));
        assertTrue(calendar.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(calendar).getResultCode());
        Intent picked = shadowOf(calendar).getResultIntent();
        // DateBeanModel's toString pads the month and day to two digits, as the expected strings
        // show.
        assertEquals("2024-03-03", picked.getParcelableExtra("startDate").toString());
        assertEquals("2024-03-09", picked.getParcelableExtra("endDate").toString());
    }
}
