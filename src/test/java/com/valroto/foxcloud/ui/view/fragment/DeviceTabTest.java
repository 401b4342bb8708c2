/*
 * Exercises an owner's Device tab against a plant set up with one inverter and one hub. The
 * @Before step writes preference values, creates the account and plant, and fills the inverter's
 * realtime figures. It then signs in, opens MainActivity, switches to the Device tab and waits
 * until DeviceViewModel reports its categories loaded. The tests share the activity and that view
 * model. They reach pages through page, which searches the DeviceFragment's children. Rows are
 * found only after laidOut has measured the page, and swipe-menu actions through menuItem.
 */
package com.valroto.foxcloud.ui.view.fragment;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.account;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.idle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.prefs;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.signIn;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.started;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.device;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.plant;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.view.login.AccountScreens;
import com.valroto.foxcloud.ui.view.main.AddDeviceActivity;
import com.valroto.foxcloud.ui.view.main.MainActivity;
import com.valroto.foxcloud.ui.view.main.device.OverviewInverterDetailActivity;
import com.valroto.foxcloud.ui.viewModel.fragment.DeviceViewModel;
import com.yanzhenjie.recyclerview.SwipeMenuView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import cloud.CloudServer;
import cloud.CloudState;
import unnamed.DevicePagerAdapter;

/**
 * The Device tab of an owner: a page for each kind of device the plant has, the list of all its
 * devices leading to their detail screens and unbinding them, adding a device, the inverter's live figures and
 * new name, and the hub's figures.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceTabTest {

    private CloudServer cloud;
    private CloudState.Plant roof;
    private CloudState.Device inverter;
    private MainActivity main;
    private DeviceViewModel devices;

    @Before
    public void roofWithAnInverterAndAHub() throws IOException {
        cloud = AccountScreens.cloud();
        // commit writes synchronously, so these values are stored before the activity reads them
        // on open.
        prefs().edit().putString("old_version", "2.1.41").putBoolean("is_first_user_plant", false)
                .putBoolean("is_first_user_device", false).commit();
        CloudState.Account owner = account(cloud, "olga", "green-roof", 1);
        signIn(cloud, owner);
        roof = plant(cloud, owner, "Roof A");
        inverter = device(cloud, roof, "device", "INV0001", 1);
        // The inverter's live figures; pvPower, todayYield and generation are the 3.5, 12.4 and
        // 830 the inverter page is checked for.
        inverter.realtime.addProperty("pvPower", 3.5);
        inverter.realtime.addProperty("nominalPower", 5);
        inverter.realtime.addProperty("todayYield", 12.4);
        inverter.realtime.addProperty("generation", 830);
        // The hub's model is the H1-Hub that the hub page must show.
        device(cloud, roof, "hub", "HUB0001", 1).realtime.addProperty("model", "H1-Hub");

        main = open(MainActivity.class);
        until(() -> !main.getViewModel().plantList.isEmpty());
        click(main.findViewById(R.id.rb_device));
        // Asked of main's own store, this returns the one DeviceViewModel instance kept for that
        // activity, so the test reads the values the activity holds.
        devices = new ViewModelProvider(main).get(DeviceViewModel.class);
        until(() -> Boolean.TRUE.equals(devices.categoryLoaded.getValue()));
        // Leaves time for the tab pages to be built after the categories arrive.
        idle(500);
    }

    /** The view of the tab page of this class, once the stand-in answered what it asked. */
    private View page(Class<? extends Fragment> kind) {
        // get throws NoSuchElementException if the Device tab's fragment is not among the
        // activity's fragments.
        Fragment tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DeviceFragment).findFirst().get();
        // The pause lets a page created by the last tab selection attach before the children are
        // listed.
        idle(500);
        for (Fragment page : tab.getChildFragmentManager().getFragments()) {
            if (kind.isInstance(page)) {
                return page.requireView();
            }
        }
        throw new AssertionError("no page " + kind.getSimpleName());
    }

    private static View laidOut(View view) {
        // Measuring and laying out at a fixed 1080 by 2400 pixels makes a RecyclerView create and
        // bind its visible rows, so findViewHolderForAdapterPosition has holders to return.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 2400);
        return view;
    }

    /** The first item of the swipe menu a row holds. */
    private static View menuItem(View row) {
        // Depth-first: a SwipeMenuView gives its first child, other groups are searched child by
        // child, and null comes back if no swipe menu holds an item.
        if (row instanceof SwipeMenuView && ((SwipeMenuView) row).getChildCount() > 0) {
            return ((SwipeMenuView) row).getChildAt(0);
        }
        if (row instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                View item = menuItem(((ViewGroup) row).getChildAt(i));
                if (item != null) {
                    return item;
                }
            }
        }
        return null;
    }

    private void select(int tab) {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        // The pause lets the newly selected page attach and load before it is looked up.
        idle(500);
    }

    @Test
    public void theTabHasAPageForEachKindAndTheOverviewOpensADevice() {
        assertEquals("Roof A", ((TextView) main.findViewById(R.id.tv_plant_name)).getText().toString());
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // Three tabs, one per kind: the all-devices page, the inverter's and the hub's, at the
        // indexes 0, 1 and 2 that select uses.
        assertEquals(3, tabs.getTabCount());
        ViewPager2 pages = main.findViewById(R.id.view_pager);
        assertTrue(pages.getAdapter() instanceof DevicePagerAdapter);
        assertEquals(3, pages.getAdapter().getItemCount());

        until(() -> devices.deviceOverview.getValue() != null);
        RecyclerView all = laidOut(page(DeviceFragmentAll.class)).findViewById(R.id.rv_device);
        // rows: the group title, then the inverter
        View row = all.findViewHolderForAdapterPosition(1).itemView;
        // The click target is the image view's grandparent, the card that opens the detail screen.
        View card = (View) row.findViewById(R.id.iv_device_image).getParent().getParent();
        click(card);
        assertEquals(inverter.id, started(main, OverviewInverterDetailActivity.class).getStringExtra("deviceID"));

        // The add button must open AddDeviceActivity with the plant's id.
        click(main.findViewById(R.id.image_view));
        assertEquals(roof.id, started(main, AddDeviceActivity.class).getStringExtra("plantID"));
    }

    @Test
    public void unbindingADeviceFromTheOverviewTakesItOffThePlant() {
        until(() -> devices.deviceOverview.getValue() != null);
        RecyclerView all = laidOut(page(DeviceFragmentAll.class)).findViewById(R.id.rv_device);
        // Position 1 is the inverter's row; its first swipe-menu item asks for confirmation in a
        // dialog.
        click(menuItem(all.findViewHolderForAdapterPosition(1).itemView));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // After the unbind only the hub is left, so the plant keeps one device and the tab loses
        // the inverter's page, going from 3 to 2.
        until(() -> roof.devices.size() == 1);
        until(() -> ((TabLayout) main.findViewById(R.id.tab_layout)).getTabCount() == 2);
        assertFalse(roof.devices.contains(inverter));
    }

    @Test
    public void theInverterPageShowsItsLiveFiguresAndTakesANewName() {
        select(1);
        // The inverter page is read only after the view model holds the inverter, so the figures
        // below come from its realtime values.
        until(() -> inverter.id.equals(devices.device.getValue().getId()));
        View inverterPage = page(DeviceFragmentInverter.class);
        assertEquals("3.5", ((TextView) inverterPage.findViewById(R.id.tv_device_power)).getText().toString());
        assertEquals("12.4", ((TextView) inverterPage.findViewById(R.id.tv_today_yield)).getText().toString());
        assertEquals("830", ((TextView) inverterPage.findViewById(R.id.tv_total_yield)).getText().toString());

        RecyclerView cards = laidOut(inverterPage).findViewById(R.id.rv_device);
        click(cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_name_sn));
        // The name card opens a dialog with a list; its decor view is laid out so that list binds
        // rows, and row 1's icon opens the rename input.
        RecyclerView more = laidOut(ShadowDialog.getLatestDialog().getWindow().getDecorView()).findViewById(R.id.rv_time_zone);
        click(more.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_icon));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText("Roof inverter");
        click(input.findViewById(R.id.tv_confirm));
        // The name is checked first on the cloud's device, then in the view model, so both the
        // request and the screen's update are covered.
        until(() -> "Roof inverter".equals(inverter.name));
        until(() -> "Roof inverter".equals(devices.deviceName.getValue()));
    }

    @Test
    public void theHubPageShowsTheHubsFigures() {
        select(2);
        // Waits for the model as well as the hub value, since the page shows the model.
        until(() -> devices.hub.getValue() != null && devices.hub.getValue().getModel() != null);
        View hubPage = page(DeviceFragmentHub.class);
        assertEquals("H1-Hub", ((TextView) hubPage.findViewById(R.id.tv_model)).getText().toString());
    }
}
