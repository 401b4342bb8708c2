/*
 * Checks the installer fault screen against a CloudServer seeded with two plants, each holding one
 * device with one current alarm. The "now" tab lists both alarms, narrows them by a typed SN on
 * the search action, and copies a row's SN. The "history" tab starts with today only, opens a
 * calendar limited to 15 days, and reloads for the range it returns. The helpers find a tab's
 * fragment view, force a RecyclerView layout so view holders exist, and build dates relative to
 * now.
 */
package com.valroto.foxcloud.ui.view.main.service;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.account;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.idle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.signIn;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.started;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.text;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.toast;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.alarm;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.device;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.plant;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.DateBeanModel;
import com.valroto.foxcloud.ui.view.fragment.service.FaultFragmentHistory;
import com.valroto.foxcloud.ui.view.fragment.service.FaultFragmentNow;
import com.valroto.foxcloud.ui.view.login.AccountScreens;
import com.valroto.foxcloud.ui.view.main.CalendarPortActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import cloud.CloudServer;
import cloud.CloudState;

/**
 * The faults of every plant the installer looks after: current ones, filtered by a device SN, and
 * past ones within the days picked.
 */
@RunWith(RobolectricTestRunner.class)
public class FaultTest {

    /**
     * Kept as fields so the history test can add past alarms to each device after setup.
     */
    private CloudState.Device inverter;
    private CloudState.Device battery;

    @Before
    public void twoPlantsWithFaults() {
        CloudServer cloud = AccountScreens.cloud();
        // Type 2 is the installer account; both plants below belong to this account.
        CloudState.Account installer = account(cloud, "ian", "tool-belt", 2);
        signIn(cloud, installer);
        inverter = device(cloud, plant(cloud, installer, "Roof A"), "device", "INV0001", 2);
        inverter.alarms.add(alarm("E101", "Grid lost"));
        battery = device(cloud, plant(cloud, installer, "Barn B"), "battery", "BAT0002", 2);
        battery.alarms.add(alarm("E202", "Cell over temperature"));
    }

    /** A past fault of the device, days ago. */
    private static void past(CloudState.Device device, String code, int daysAgo) {
        // Dates are counted back from the real current day, so the history screen's default range
        // of today includes a fault added with daysAgo 0.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        JsonObject alarm = alarm(code, "Fault " + code);
        // The time of day is fixed at 08:00, and Locale.ROOT keeps the digits and format the same
        // on any default locale.
        alarm.addProperty("time", new SimpleDateFormat("yyyy-MM-dd 08:00:00", Locale.ROOT).format(day.getTime()));
        // The module SN is derived from the code, so a test can check the module column for a
        // known fault.
        alarm.addProperty("moduleSN", "MOD-" + code);
        device.pastAlarms.add(alarm);
    }

    private static DateBeanModel day(int daysAgo) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        // Calendar months start at 0, so 1 is added. For example, a day in May gives month 5.
        return new DateBeanModel(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
    }

    private static View tab(FaultActivity faults, Class<? extends Fragment> page) {
        // Picks the first attached fragment of the given class; get() throws if that tab has not
        // been created yet.
        return faults.getSupportFragmentManager().getFragments().stream().filter(page::isInstance)
                .findFirst().get().requireView();
    }

    private static RecyclerView list(View tab, int id) {
        RecyclerView recycler = tab.findViewById(id);
        // Robolectric does not lay views out by itself. Measuring and laying out at a fixed 1080
        // by 4000 makes the list bind its rows, so findViewHolderForAdapterPosition does not
        // return null.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        return recycler;
    }

    private static int rows(RecyclerView list) {
        // Counts the adapter's data rather than bound views, so the count does not depend on how
        // many rows fit.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static String cell(RecyclerView list, int position, int id) {
        // Only works on a list passed through list() first, since it needs a bound view holder.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void currentFaultsAreFilteredByTheSnTypedAndTheSnCopies() {
        FaultActivity faults = open(FaultActivity.class);
        // The data arrives through the view model asynchronously; idle(0) then runs the UI work
        // that binds it.
        until(() -> faults.viewModel.currentFault.getValue() != null);
        idle(0);
        View now = tab(faults, FaultFragmentNow.class);
        // One current fault per plant.
        assertEquals(2, rows(list(now, R.id.rv_warning_current)));

        EditText search = now.findViewById(R.id.et_search);
        // The lower-case partial text still selects BAT0002, so the filter is not an exact match.
        search.setText("bat");
        // The filter runs on the search editor action, not as the text changes.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(() -> rows(list(now, R.id.rv_warning_current)) == 1);
        RecyclerView shown = list(now, R.id.rv_warning_current);
        assertEquals("BAT0002", cell(shown, 0, R.id.tv_sn));
        assertEquals("E202", cell(shown, 0, R.id.tv_code));
        assertEquals("Barn B", cell(shown, 0, R.id.tv_plant_name));

        click(shown.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_copy_sn));
        assertEquals(text(R.string.prompt_copy_succeed), toast());
        ClipboardManager clipboard = (ClipboardManager) faults.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("BAT0002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void pastFaultsFollowTheDaysPicked() {
        // One past fault today and one five days ago, on different devices.
        past(inverter, "E301", 0);
        past(battery, "E302", 5);
        FaultActivity faults = open(FaultActivity.class);
        ((TabLayout) faults.findViewById(R.id.tab_layout)).getTabAt(1).select();
        until(() -> faults.viewModel.historyFault.getValue() != null);
        idle(500);
        View history = tab(faults, FaultFragmentHistory.class);
        // today by default
        assertEquals(1, rows(list(history, R.id.recycler_view)));
        assertEquals("E301", cell(list(history, R.id.recycler_view), 0, R.id.tv_code));

        click(history.findViewById(R.id.root_layout));
        Intent calendar = started(faults, CalendarPortActivity.class);
        // The calendar is opened with a 15-day limit on the range.
        assertEquals(15, calendar.getIntExtra("maxDay", 0));
        shadowOf(faults).receiveResult(calendar, Activity.RESULT_OK, new Intent()
                .putExtra("startDate", day(6)).putExtra("endDate", day(4)));
        until(() -> rows(list(history, R.id.recycler_view)) == 1
                && "E302".equals(cell(list(history, R.id.recycler_view), 0, R.id.tv_code)));
        assertEquals("MOD-E302", cell(list(history, R.id.recycler_view), 0, R.id.tv_module_sn));
        // The title joins the two picked days' DateBeanModel text with " - ".
        assertEquals(day(6) + " - " + day(4), ((TextView) history.findViewById(R.id.title_text)).getText().toString());
    }
}
