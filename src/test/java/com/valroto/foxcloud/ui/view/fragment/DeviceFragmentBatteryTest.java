/*
 * Drives MainActivity under Robolectric to the Device tab's battery page, set up against a
 * BatteryCloud for an EU or US installer, and checks what the page shows and what it sends.
 * batteryPage opens the main screen, waits for the plant list, and switches to the Device tab. It
 * then selects the tab whose label matches and polls shownBattery until a battery fragment has a
 * view, so each test reads its widgets from that view. storedReserve reads the reserve the cloud
 * holds. Tests use it to tell a value that reached the cloud from one that only changed on screen.
 * Each test builds its cloud before calling batteryPage, so the cloud is in place when the
 * activity first opens.
 */
package com.valroto.foxcloud.ui.view.fragment;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.idle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.toast;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.ui.view.main.BackUpRemainingActivity;
import com.valroto.foxcloud.ui.view.main.MainActivity;
import com.valroto.foxcloud.ui.view.main.device.BatteryCloud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The battery page of the Device tab, reached as an installer reaches it: the battery's figures and
 * settings as the battery reports them, a reserve capacity typed in, kept on the battery or
 * refused when out of its range, and the US page with the backup time behind the inverter.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceFragmentBatteryTest {

    /** The main screen on the Device tab with the battery tab chosen, once the battery shows. */
    static View batteryPage(String tabText) {
        MainActivity main = open(MainActivity.class);
        // The Device button is only clicked once the plant list is non-empty, so the tab has a
        // plant to load devices for.
        until(() -> !main.getViewModel().plantList.isEmpty());
        click(main.findViewById(R.id.rb_device));
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // The tabs appear only after the device categories arrive, so the tab is waited for before
        // it is selected.
        until(() -> tab(tabs, tabText) != null);
        tab(tabs, tabText).select();
        // A fragment can be attached before onCreateView has run, so both the fragment and its
        // view must be present.
        until(() -> shownBattery(main) != null && shownBattery(main).getView() != null);
        return shownBattery(main).getView();
    }

    /**
     * Matches on the tv_tab text of each tab's custom view and skips tabs without one. It returns
     * null when nothing matches, which keeps until waiting; contentEquals compares any
     * CharSequence, styled text included.
     */
    private static TabLayout.Tab tab(TabLayout tabs, String text) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            View custom = tab.getCustomView();
            if (custom != null && text.contentEquals(((TextView) custom.findViewById(R.id.tv_tab)).getText())) {
                return tab;
            }
        }
        return null;
    }

    private static Fragment shownBattery(MainActivity main) {
        // Called over and over by until, so each look first lets 50 ms of queued main-thread work
        // run.
        idle(50);
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            // Children of a fragment that is not added are skipped, since asking such a fragment
            // for its child FragmentManager throws IllegalStateException.
            for (Fragment page : tab.isAdded() ? tab.getChildFragmentManager().getFragments() : java.util.Collections.<Fragment>emptyList()) {
                // Both the EU and the US page classes are accepted, so one helper serves all three
                // tests.
                if (page instanceof DeviceFragmentBattery || page instanceof DeviceFragmentBatteryUS) {
                    return page;
                }
            }
        }
        return null;
    }

    private static int storedReserve(BatteryCloud cloud) {
        // Locking the host's state object keeps this read in step with code that changes the
        // settings under the same lock. It returns -1 while the settings hold no "minSoc", meaning
        // no reserve was ever stored.
        synchronized (cloud.host.state()) {
            JsonObject soc = cloud.battery.settings.getAsJsonObject("minSoc");
            return soc == null ? -1 : soc.get("minGridSOC").getAsInt();
        }
    }

    @Test
    public void theBatteryPageShowsTheBatteryAndAReserveTypedInIsKept() {
        BatteryCloud cloud = BatteryCloud.eu().asInstaller();
        View page = batteryPage(MyApp.getInstance().getString(R.string.battery));
        TextView soc = page.findViewById(R.id.tv_soc);
        // Only the state of charge is waited for; the other fields are read straight after,
        // without waiting.
        until(() -> "60".contentEquals(soc.getText()));
        assertEquals("1.5", ((TextView) page.findViewById(R.id.tv_current_power)).getText().toString());
        assertEquals(MyApp.getInstance().getString(R.string.charging), ((TextView) page.findViewById(R.id.tv_battery_status)).getText().toString());
        TextView reserve = page.findViewById(R.id.tv_battery_reserve_capacity);
        until(() -> "10%".contentEquals(reserve.getText()));
        RecyclerView windows = page.findViewById(R.id.rv_charging_time);
        assertEquals(2, windows.getAdapter().getItemCount());

        // Tapping the reserve row opens an input dialog, which the shadow hands back as the latest
        // one shown.
        click(page.findViewById(R.id.ll_battery_reserve_capacity));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText("30");
        click(input.findViewById(R.id.tv_confirm));
        // The cloud's value is checked before the label, so the test proves 30 was stored and not
        // only shown.
        until(() -> storedReserve(cloud) == 30);
        until(() -> "30%".contentEquals(reserve.getText()));
    }

    @Test
    public void aReserveOutOfTheBatterysRangeIsNotSent() {
        BatteryCloud cloud = BatteryCloud.eu().asInstaller();
        View page = batteryPage(MyApp.getInstance().getString(R.string.battery));
        TextView reserve = page.findViewById(R.id.tv_battery_reserve_capacity);
        until(() -> "10%".contentEquals(reserve.getText()));

        click(page.findViewById(R.id.ll_battery_reserve_capacity));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText("5");
        // 5 is below the range 10 to 100 that the prompt is formatted with, so a toast should
        // appear and the dialog should stay open.
        click(input.findViewById(R.id.tv_confirm));

        assertEquals(MyApp.getInstance().getString(R.string.prompt_quick_setting_min_soc_on_grid_range, 10, 100), toast());
        assertTrue(input.isShowing());
        // The pause gives any request time to land, so the check that nothing was stored cannot
        // pass only because a send was still on its way.
        idle(500);
        assertEquals(-1, storedReserve(cloud));
        assertEquals("10%", reserve.getText().toString());
    }

    @Test
    public void theUsBatteryPageShowsTheBackupTimeAndLeadsToItsDetail() {
        BatteryCloud cloud = BatteryCloud.us().asInstaller();
        View page = batteryPage(MyApp.getInstance().getString(R.string.battery));
        TextView soc = page.findViewById(R.id.tv_soc);
        until(() -> "60".contentEquals(soc.getText()));
        // 5 kWh above the reserve at a load of 2 kW
        RecyclerView cards = page.findViewById(R.id.rv_device);
        // A holder for position 0 exists only once the list has laid out the card, so it is
        // checked for null before its text is read.
        until(() -> cards.findViewHolderForAdapterPosition(0) != null
                && "2.5h".contentEquals(((TextView) cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_reserved)).getText()));

        click(page.findViewById(R.id.tv_backup_remaining));
        // The application's shadow records the intent the click started; its SN extra must be the
        // serial of the cloud's inverter.
        android.content.Intent next = org.robolectric.Shadows.shadowOf(MyApp.getInstance()).getNextStartedActivity();
        assertEquals(BackUpRemainingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(cloud.inverter.sn, next.getStringExtra("SN"));
    }
}
