/*
 * Drives the EMS settings screens under Robolectric against the cloud built by EmsCloud, and
 * checks both what the screens show and what the cloud stored. Each test starts from a fresh
 * EmsCloud and opens EmsSettingActivity through settings(), which waits for the RS485 page to
 * load. Tests then click and type through the AccountScreens helpers and use until() to wait for
 * the cloud's JSON to change. Lists must pass through laidOut before their rows exist, and dialogs
 * are fetched with popup after the main looper has run. closeAll after each test ends the screens
 * that were opened.
 */
package com.valroto.foxcloud.ui.view.main.ems;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.closeAll;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.idle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.request;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.text;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.toast;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.type;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.ui.view.fragment.ems.EmsRsFragment;
import com.valroto.foxcloud.ui.view.fragment.ems.EmsSystemDynamicsFragment;
import com.yanzhenjie.recyclerview.SwipeMenuView;

import unnamed.ParameterGridAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The EMS settings: the devices on its RS485 ports (listed, deleted, added, edited), the ports'
 * address assignment and serial settings, and its system-control parameters.
 */
@RunWith(RobolectricTestRunner.class)
public class EmsSettingTest {

    /**
     * Rebuilt before every test, so changes one test makes to the ports or settings never reach
     * another.
     */
    private EmsCloud works;

    @Before
    public void plantRunByAnEms() {
        works = new EmsCloud();
    }

    /**
     * Reads straight from the cloud's ems JSON, so it sees what the app saved rather than what the
     * screen shows. A missing port fails the test instead of returning null.
     */
    private JsonObject port(int number) {
        for (com.google.gson.JsonElement port : works.ems.ems.getAsJsonArray("ports")) {
            if (port.getAsJsonObject().get("portNumber").getAsInt() == number) {
                return port.getAsJsonObject();
            }
        }
        throw new AssertionError("no port " + number);
    }

    /**
     * Searches port 1 only and returns null when the serial is absent, which the delete test waits
     * for and the refused-add test asserts.
     */
    private JsonObject onPort(String sn) {
        for (com.google.gson.JsonElement device : port(1).getAsJsonArray("deviceList")) {
            if (sn.equals(device.getAsJsonObject().get("deviceSN").getAsString())) {
                return device.getAsJsonObject();
            }
        }
        return null;
    }

    private EmsSettingActivity settings() {
        EmsSettingActivity screen = open(EmsSettingActivity.class,
                new Intent(MyApp.getInstance(), EmsSettingActivity.class).putExtra("emsID", works.ems.id));
        // Waits until the RS485 page's list has rows, meaning the ports have loaded from the
        // cloud. It then calls idle(0) to let pending main-thread work run before the test touches
        // the screen.
        until(() -> ((RecyclerView) page(screen, EmsRsFragment.class).findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);
        idle(0);
        return screen;
    }

    private static View page(EmsSettingActivity screen, Class<? extends Fragment> kind) {
        // Takes the first fragment of the requested type; requireView throws if that page has no
        // view yet.
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(page)) {
                return page.requireView();
            }
        }
        throw new AssertionError("no page " + kind.getSimpleName());
    }

    private static View laidOut(View view) {
        // Robolectric runs no layout pass here, and a RecyclerView creates no view holders until
        // it is measured and laid out. Without this step, findViewHolderForAdapterPosition would
        // return null.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 2400);
        return view;
    }

    /** The first item of the swipe menu a row holds. */
    private static View menuItem(View row) {
        // Depth-first search: the first SwipeMenuView with children found under the row yields its
        // first child. The method returns null when the row holds none.
        if (row instanceof SwipeMenuView && ((SwipeMenuView) row).getChildCount() > 0) {
            return ((SwipeMenuView) row).getChildAt(0);
        }
        if (row instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                View found = menuItem(((ViewGroup) row).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Dialog popup() {
        // Lets half a second of main-thread work run so the dialog opened by the last click is
        // showing, then takes the most recently shown dialog.
        idle(500);
        return ShadowDialog.getLatestDialog();
    }

    @After
    public void leaveTheScreens() {
        closeAll();
    }

    @Test
    public void thePortListsItsDevicesAndASwipeDeletesOne() {
        EmsSettingActivity screen = settings();
        // The port label names port 1, the port onPort searches.
        assertEquals("485- 1", ((TextView) screen.findViewById(R.id.port_text)).getText().toString());
        RecyclerView list = (RecyclerView) laidOut(page(screen, EmsRsFragment.class).findViewById(R.id.recycler_view));
        assertEquals(2, list.getAdapter().getItemCount());

        // Row 1 is the second device on port 1, INV0002.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("INV0002", ((TextView) row.findViewById(R.id.tv_device_sn)).getText().toString());
        // The menu item is clicked directly, without a swipe gesture. The test then waits first
        // for the cloud to drop the device and then for the list to shrink to one row.
        click(menuItem(row));
        until(() -> onPort("INV0002") == null);
        until(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void fullAddressAssignmentNumbersTheRecognisingDevicesFromOne() {
        EmsSettingActivity screen = settings();
        click(page(screen, EmsRsFragment.class).findViewById(R.id.assign_button));
        Dialog assign = popup();
        // Chooses full assignment with at most five devices. After confirming, the two recognising
        // devices get addresses 1 and 2 in list order, so INV0002 moves from 7 to 2.
        click(assign.findViewById(R.id.ll_full_amount));
        ((EditText) assign.findViewById(R.id.et_max_device)).setText("5");
        click(assign.findViewById(R.id.tv_confirm));
        TextView mode = page(screen, EmsRsFragment.class).findViewById(R.id.address_assign_text);
        until(() -> text(R.string.full_amount).contentEquals(mode.getText()));
        assertEquals(1, onPort("INV0001").get("deviceAddress").getAsInt());
        assertEquals(2, onPort("INV0002").get("deviceAddress").getAsInt());
    }

    @Test
    public void theSerialSettingsAreShownAndABaudRateOffTheStepIsRefused() {
        EmsSettingActivity screen = settings();
        click(page(screen, EmsRsFragment.class).findViewById(R.id.rate_button));
        // Waits for a dialog that holds the baud field, since until the rate dialog appears the
        // latest dialog may be a different one.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_serial_baud_rate) != null);
        Dialog rate = popup();
        EditText baud = rate.findViewById(R.id.et_serial_baud_rate);
        // 9600 is port 1's rate in EmsCloud.
        assertEquals("9600", baud.getText().toString());

        // The app turns down 10000 itself: request() finds no call to the rate endpoint. After
        // that, 19200 is sent and stored, and dataBit stays 8, so the other serial values go back
        // unchanged.
        baud.setText("10000");
        click(rate.findViewById(R.id.tv_confirm));
        assertNull(request(works.cloud, "/dew/v0/ems/setting/rate/set"));
        baud.setText("19200");
        click(rate.findViewById(R.id.tv_confirm));
        until(() -> port(1).get("rate").getAsInt() == 19200);
        assertEquals(8, port(1).get("dataBit").getAsInt());
    }

    @Test
    public void aDeviceAddedToThePortTakesWhatWasTyped() {
        EmsSettingActivity screen = settings();
        click(page(screen, EmsRsFragment.class).findViewById(R.id.add_device_button));
        // The settings screen starts the add screen; the test takes that intent from the shadow
        // and opens it itself.
        Intent next = shadowOf(screen).getNextStartedActivity();
        // places 1 and 2 are taken: the new device gets the lowest free one
        assertEquals(3, next.getIntExtra("deviceAddr", 0));
        EmsSettingAddDeviceActivity add = open(EmsSettingAddDeviceActivity.class, next);
        until(() -> !add.isShowLoading());
        idle(0);
        assertEquals("H3-pro series", ((TextView) add.findViewById(R.id.tv_device_model)).getText().toString());
        type(add, R.id.et_sn, "INV0003");
        // An address of 300 is refused before any request reaches the cloud, while 9 with address
        // recognition on is accepted. The saved device keeps place 3 from the intent and address 9
        // from the form, and the form closes once the cloud has stored it.
        type(add, R.id.et_address, "300");
        click(add.findViewById(R.id.tv_confirm));
        assertNull(request(works.cloud, "/dew/v0/ems/setting/device"));

        type(add, R.id.et_address, "9");
        ((CompoundButton) add.findViewById(R.id.cb_address_recognition)).setChecked(true);
        click(add.findViewById(R.id.tv_confirm));
        until(() -> onPort("INV0003") != null);
        JsonObject added = onPort("INV0003");
        assertEquals(3, added.get("deviceAddr").getAsInt());
        assertEquals(9, added.get("deviceAddress").getAsInt());
        assertTrue(added.get("addressRecognition").getAsBoolean());
        until(add::isFinishing);
    }

    @Test
    public void theCloudRefusesADeviceInATakenPlaceAndTheFormStays() {
        // Opens the add form directly with place 2, which INV0002 already holds on port 1.
        EmsSettingAddDeviceActivity add = open(EmsSettingAddDeviceActivity.class,
                new Intent(MyApp.getInstance(), EmsSettingAddDeviceActivity.class)
                        .putExtra("emsID", works.ems.id).putExtra("port", 1).putExtra("deviceAddr", 2));
        until(() -> !add.isShowLoading());
        type(add, R.id.et_sn, "INV0003");
        type(add, R.id.et_address, "9");
        click(add.findViewById(R.id.tv_confirm));
        // The cloud's refusal shows as a toast mentioning "taken". The device is not stored, and
        // the form stays open for another try.
        until(() -> toast() != null && toast().contains("taken"));
        assertNull(onPort("INV0003"));
        assertFalse(add.isFinishing());
    }

    @Test
    public void aDeviceEditedOnThePortKeepsItsNewAddress() {
        EmsSettingActivity screen = settings();
        RecyclerView list = (RecyclerView) laidOut(page(screen, EmsRsFragment.class).findViewById(R.id.recycler_view));
        // A click on the row's content, not its swipe menu, opens the detail screen for INV0002.
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_ems_device));
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(EmsSettingDeviceDetailActivity.class.getName(), edit.getComponent().getClassName());
        EmsSettingDeviceDetailActivity detail = open(EmsSettingDeviceDetailActivity.class, edit);
        // The form starts with INV0002's address from EmsCloud, 7.
        assertEquals("7", ((EditText) detail.findViewById(R.id.et_device_address)).getText().toString());
        type(detail, R.id.et_device_address, "12");
        ((CompoundButton) detail.findViewById(R.id.switch_device_disable)).setChecked(true);
        click(detail.findViewById(R.id.tv_save));
        // Both the address and the disabled flag are saved, and the detail screen finishes only
        // after the cloud has stored them.
        until(() -> onPort("INV0002").get("deviceAddress").getAsInt() == 12);
        assertTrue(onPort("INV0002").get("deviceDisable").getAsBoolean());
        until(detail::isFinishing);
    }

    @Test
    public void aSystemControlParameterIsSavedWithItsEditedValue() {
        EmsSettingActivity screen = settings();
        click(screen.findViewById(R.id.system_dynamics_tab));
        idle(500);
        RecyclerView parameters = page(screen, EmsSystemDynamicsFragment.class).findViewById(R.id.recycler_view);
        // Waits until both system_control groups are loaded and the first group's first property
        // holds its value of 30. The generator group is not part of this list.
        until(() -> parameters.getAdapter().getItemCount() == 2
                && "30".equals(((ParameterGridAdapter) parameters.getAdapter()).getData().get(0).getProperties().get(0).getValue()));
        idle(500);
        laidOut(parameters);
        View export = parameters.findViewHolderForAdapterPosition(0).itemView;
        RecyclerView properties = export.findViewById(R.id.rv_properties);
        // The group's properties sit in a nested list, which needs its own layout pass before its
        // rows exist.
        laidOut(properties);
        View limit = properties.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("30", ((TextView) limit.findViewById(R.id.tv_value)).getText().toString());

        click(limit.findViewById(R.id.cl_item));
        Dialog input = popup();
        ((EditText) input.findViewById(R.id.et_input)).setText("150");
        click(input.findViewById(R.id.tv_confirm));
        assertTrue(toast().contains("100"));
        ((EditText) input.findViewById(R.id.et_input)).setText("50");
        click(input.findViewById(R.id.tv_confirm));
        idle(500);
        // Lays the list out again after the edit so the row read here is bound to the new value.
        View edited = ((RecyclerView) laidOut(parameters)).findViewHolderForAdapterPosition(0).itemView;
        // Saving the group sends every property in it, so export_enable is stored as enable
        // alongside the edited limit.
        click(edited.findViewById(R.id.tv_save));
        until(() -> works.ems.settings.has("export_limit"));
        assertEquals("50", works.ems.settings.get("export_limit").getAsString());
        assertEquals("enable", works.ems.settings.get("export_enable").getAsString());
    }
}
