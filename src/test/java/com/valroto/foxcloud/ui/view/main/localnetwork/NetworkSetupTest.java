/*
 * Drives the single-device Wi-Fi commissioning screens under Robolectric against simulated peers.
 * Bluetooth LE peers advertise a name. Hotspot peers listen on an address that is written to the
 * DeviceAddress.SETTING preference, where the hotspot screens read it. Each test reaches a device
 * from the scan list, from a popup offer, or from a typed SN, and gives an SSID and password. It
 * then checks what the peer received and which success screen follows, with which activityNum.
 * Setup and teardown frame each test. The private helpers wait past implicit intents, fetch the
 * network popup's list, and fake joining a hotspot.
 */
package com.valroto.foxcloud.ui.view.main.localnetwork;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.bluetoothOn;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.follow;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.idle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.popupWith;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.row;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.started;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.text;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.toast;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.type;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.ui.view.login.AccountScreens;
import com.valroto.foxcloud.ui.view.main.PlantCloud;
import com.valroto.foxcloud.ui.view.main.localnetwork.ap.EmsApOneActivity;
import com.valroto.foxcloud.ui.view.main.localnetwork.ap.EmsApTwoActivity;
import com.valroto.foxcloud.ui.view.main.localnetwork.ap.WxapOneActivity;
import com.valroto.foxcloud.ui.view.main.localnetwork.ap.WxapTwoActivity;
import com.valroto.foxcloud.ui.view.main.localnetwork.bl.ChargerWifiActivity;
import com.valroto.foxcloud.ui.view.main.localnetwork.bl.EMSBLActivity;
import com.valroto.foxcloud.ui.view.main.localnetwork.bl.SHBLActivity;
import com.valroto.foxcloud.ui.view.main.localnetwork.bl.WXBLActivity;
import com.valroto.foxcloud.ui.view.main.localnetwork.esp.EspMeterActivity;
import com.valroto.foxcloud.ui.view.main.service.BluetoothService;
import com.valroto.network.lib.DeviceAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWifiInfo;

import unnamed.BlufiManager;
import unnamed.DeviceWifiConnector;
import unnamed.EmsBlManager;
import unnamed.WxBlManager;

/**
 * Commissioning a device's Wi-Fi from the phone: the devices found over Bluetooth LE, the one the
 * user picks getting the router's name and password, the same over the device's own hotspot (the
 * device-host setting points the app at the stand-in device), and a typed serial number choosing
 * the flow. The phone is offline (it is next to the device, not on the router), with Bluetooth and
 * location on.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkSetupTest {

    @Before
    public void phoneNextToTheDevice() {
        // Bluetooth on and no active network: the phone looks offline but able to scan.
        bluetoothOn();
        shadowOf((ConnectivityManager) MyApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** The links the screens keep open (their managers live on) end with the test. */
    @After
    public void leaveTheDevice() {
        // All four managers are stopped after every test, whether or not that test used them.
        WxBlManager.getInstance().stopConnect();
        EmsBlManager.getInstance().stopConnect();
        DeviceWifiConnector.getInstance().closeConnect();
        BlufiManager.getInstance().stopConnect();
    }

    @Test
    public void aDongleFoundNearbyGetsTheRouterAndPasswordTheUserGives() {
        // The advertised name is what the scan list shows in the row's tv_name.
        FramePeer dongle = new FramePeer("00:11:22:33:44:55", "BLE_A1B2C3");
        // The Wi-Fi screen reads this preset SSID from the dongle and shows it before the user
        // changes it.
        dongle.ssid = "OldRouter";
        // the search animation runs the scan's five seconds as the screen opens
        dongle.advertise(null);
        NetworkSetActivity choose = open(NetworkSetActivity.class);
        TextView name = row(choose, R.id.rv_unconfgurated, 0).findViewById(R.id.tv_name);
        assertEquals("BLE_A1B2C3", name.getText().toString());

        // Selects the row first, then connects over BLE; for this dongle the screen opened is
        // WXBLActivity.
        click(row(choose, R.id.rv_unconfgurated, 0));
        click(choose.findViewById(R.id.tv_connect_ble));
        WXBLActivity wifi = follow(choose, WXBLActivity.class);
        TextView ssid = wifi.findViewById(R.id.tv_ssid);
        until(() -> "OldRouter".equals(ssid.getText().toString()));

        // The SSID is set straight on the field rather than picked from a list.
        ssid.setText("Garden");
        type(wifi, R.id.et_password, "s3cret-pass");
        click(wifi.findViewById(R.id.tv_next));
        // The write reaches the peer asynchronously, so the test polls until the new SSID is
        // there.
        until(() -> "Garden".equals(dongle.ssid));
        assertEquals("s3cret-pass", dongle.password);
        // activityNum is 2 after this Bluetooth flow; the dongle's hotspot flow below yields 3.
        assertEquals(2, startedLater(wifi, LocalSuccessActivity.class).getIntExtra("activityNum", 0));
    }

    @Test
    public void theTwoTabScreenSearchesNearbyAndListsADongle() {
        FramePeer dongle = new FramePeer("00:11:22:33:44:99", "BLE_D4E5F6");
        dongle.advertise(null);
        LocalNetworkNewActivity screen = open(LocalNetworkNewActivity.class);
        // Moves the clock past the five-second scan before the list is checked.
        idle(5000);
        until(() -> {
            // The tab's list may not exist yet, so null is treated as not ready rather than
            // failing.
            RecyclerView list = screen.findViewById(R.id.rv_unconfgurated);
            return list != null && list.getAdapter().getItemCount() == 1;
        });
        TextView name = row(screen, R.id.rv_unconfgurated, 0).findViewById(R.id.tv_name);
        assertEquals("BLE_D4E5F6", name.getText().toString());

        // searching again, the searching panel shows until the scan ends and the list's panel is back
        click(screen.findViewById(R.id.tv_search_again));
        // Checked right after the click, before any time passes: the searching panel is up at
        // once.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cl_loading_view).getVisibility());
        // Another five seconds ends the scan; then the loading panel is gone and cl_normal is
        // visible again.
        idle(5000);
        until(() -> screen.findViewById(R.id.cl_loading_view).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cl_normal).getVisibility());
    }

    @Test
    public void aDongleOnItsHotspotGetsTheRouterPickedFromTheNetworksItSees() throws Exception {
        HotspotPeer dongle = new HotspotPeer();
        dongle.networksInReach.add("Garden");
        dongle.networksInReach.add("Street");
        // listen() gives the address the screens must use. commit() writes it synchronously, so it
        // is stored before the activity reads the setting.
        AccountScreens.prefs().edit().putString(DeviceAddress.SETTING, dongle.listen()).commit();
        // The finally block stops the peer's listener even when an assertion fails.
        try {
            // Kept as a controller so that the pause and resume below can be driven by hand.
            ActivityController<WxapOneActivity> join = Robolectric.buildActivity(WxapOneActivity.class,
                    new Intent(MyApp.getInstance(), WxapOneActivity.class).putExtra("sn", "609W2A123456789")).setup();
            // Shows the last seven characters of the SN: "609W2A123456789" gives "3456789", the
            // same suffix as the hotspot name "W-3456789".
            assertEquals("3456789", ((TextView) join.get().findViewById(R.id.tv_wifi_sn)).getText().toString());
            click(join.get().findViewById(R.id.tv_text_one));
            // back from the system settings, on the dongle's hotspot
            onHotspot("W-3456789");
            // The screen notices the joined hotspot only when it resumes, so pause and resume
            // stand for coming back from settings.
            join.pause().resume();
            WxapTwoActivity send = follow(join.get(), WxapTwoActivity.class);
            assertEquals(text(R.string.lbl_ssid), ((TextView) send.findViewById(R.id.tv_ssid)).getHint().toString());

            ListView networks = listShown();
            assertEquals(2, networks.getAdapter().getCount());
            // A real row view from getView is passed. Position 1 is "Street", the second network
            // added.
            networks.performItemClick(networks.getAdapter().getView(1, null, networks), 1, 1);
            assertEquals("Street", ((TextView) send.findViewById(R.id.tv_ssid)).getText().toString());
            type(send, R.id.et_password, "street-pass");
            click(send.findViewById(R.id.btn_confirm));

            assertEquals(3, startedLater(send, LocalSuccessActivity.class).getIntExtra("activityNum", 0));
            assertEquals("Street", dongle.ssid);
            assertEquals("street-pass", dongle.password);
        } finally {
            dongle.stop();
        }
    }

    @Test
    public void anEmsGetsTheRouterPickedFromItsListAndShowsWhenItHasJoined() {
        // On this peer connecting opens EMSBLActivity. Its networks keep their order, so position
        // 0 below is "Garden".
        FramePeer ems = new FramePeer("00:11:22:33:44:66", "EMS_609K1A123456789");
        ems.networksInReach.add("Garden");
        ems.networksInReach.add("Street");
        ems.advertise(null);
        NetworkSetActivity choose = open(NetworkSetActivity.class);
        click(row(choose, R.id.rv_unconfgurated, 0));
        click(choose.findViewById(R.id.tv_connect_ble));
        EMSBLActivity wifi = follow(choose, EMSBLActivity.class);
        // The session must be open before the screen's controls are used.
        until(() -> ems.sessionOpen);

        // label_two opens the network list and label_one sends the choice.
        click(wifi.findViewById(R.id.label_two));
        ListView networks = listShown();
        networks.performItemClick(networks.getAdapter().getView(0, null, networks), 0, 0);
        type(wifi, R.id.input_field, "garden-pass");
        click(wifi.findViewById(R.id.label_one));
        until(() -> "Garden".equals(ems.ssid));
        assertEquals("garden-pass", ems.password);

        // The result screen is opened from the exact intent the Wi-Fi screen started.
        LocalResultActivity result = open(LocalResultActivity.class, startedLater(wifi, LocalResultActivity.class));
        TextView state = result.findViewById(R.id.tv_connect_state);
        // The state text turns to "successful" only once the device reports that it has joined.
        until(() -> text(R.string.successful).equals(state.getText().toString()));
        assertEquals(View.VISIBLE, result.findViewById(R.id.tv_success).getVisibility());
    }

    @Test
    public void anEmsOnItsHotspotIsLoggedInToAndGetsTheRouterPickedFromItsList() throws Exception {
        // Its listener is its server field, which is shut down in the finally block.
        EmsHotspotPeer ems = new EmsHotspotPeer();
        ems.networksInReach.add("Garden");
        AccountScreens.prefs().edit().putString(DeviceAddress.SETTING, ems.listen()).commit();
        try {
            // The phone is on the EMS hotspot before the screen opens. EmsApOneActivity then moves
            // on to EmsApTwoActivity with no click.
            onHotspot("ACME-EMS-6789");
            EmsApOneActivity join = open(EmsApOneActivity.class,
                    new Intent(MyApp.getInstance(), EmsApOneActivity.class).putExtra("sn", "609K1A123456789"));
            EmsApTwoActivity send = follow(join, EmsApTwoActivity.class);
            // The connect_success toast marks the login as done; the network list is used only
            // after it.
            until(() -> text(R.string.connect_success).equals(toast()));

            click(send.findViewById(R.id.tv_ssid));
            ListView networks = listShown();
            networks.performItemClick(networks.getAdapter().getView(0, null, networks), 0, 0);
            type(send, R.id.et_password, "garden-pass");
            click(send.findViewById(R.id.btn_confirm));

            // The EMS hotspot flow ends with activityNum 2, unlike the dongle's hotspot flow with
            // 3.
            assertEquals(2, startedLater(send, LocalSuccessActivity.class).getIntExtra("activityNum", 0));
            assertEquals("Garden", ems.ssid);
            assertEquals("garden-pass", ems.password);
        } finally {
            ems.server.shutdown();
        }
    }

    @Test
    public void anEsp32DeviceGetsTheRouterOverBlufiAndIsSeenToHaveJoinedIt() {
        // This peer records the network it joined in joined, not in ssid.
        BlufiPeer device = new BlufiPeer("00:11:22:33:44:77", "BL_A1B2C3D");
        device.networksInReach.add("Garden");
        device.advertise(null);
        NetworkSetActivity choose = open(NetworkSetActivity.class);
        click(row(choose, R.id.rv_unconfgurated, 0));
        click(choose.findViewById(R.id.tv_connect_ble));
        SHBLActivity wifi = follow(choose, SHBLActivity.class);
        // Waits for the Blufi link, signalled by the connect_success toast, before opening the
        // network list.
        until(() -> text(R.string.connect_success).equals(toast()));

        click(wifi.findViewById(R.id.tv_ssid));
        ListView networks = listShown();
        networks.performItemClick(networks.getAdapter().getView(0, null, networks), 0, 0);
        type(wifi, R.id.et_password, "garden-pass");
        click(wifi.findViewById(R.id.tv_next));

        assertEquals(2, startedLater(wifi, LocalSuccessActivity.class).getIntExtra("activityNum", 0));
        assertEquals("Garden", device.joined);
        assertEquals("garden-pass", device.password);
    }

    @Test
    public void anEmsNearbyIsOfferedOverTheOpenScreenAndConnectingOpensItsWifiScreen() {
        FramePeer ems = new FramePeer("00:11:22:33:44:88", "EMS_609K1A123456789");
        // Unlike the other peers this advertisement carries bytes. The offer appears only once
        // BluetoothService is created and started below.
        ems.advertise(new byte[]{0x44, 0x31, 0x02});
        NetworkInputActivity screen = open(NetworkInputActivity.class);
        // Creates the service and delivers one start command with flags 0 and start id 1.
        Robolectric.buildService(BluetoothService.class).create().startCommand(0, 1);

        // popupWith finds the dialog holding a view with this id.
        Dialog offer = popupWith(R.id.connect_button);
        click(offer.findViewById(R.id.connect_button));
        Intent connect = started(screen, EMSBLActivity.class);
        // The SN is the advertised name without its "EMS_" prefix: "EMS_609K1A123456789" gives
        // "609K1A123456789".
        assertEquals("609K1A123456789", connect.getStringExtra("sn"));
        // The device extra is the peer's own Bluetooth device object.
        assertEquals(ems.device, connect.getParcelableExtra("device"));
        open(EMSBLActivity.class, connect);
        until(() -> ems.sessionOpen);
    }

    @Test
    public void aTypedSerialNumberPicksTheFlowOfItsKindAndAnUnknownOneIsRefused() {
        NetworkSetActivity choose = open(NetworkSetActivity.class);
        click(choose.findViewById(R.id.ll_input_sn));
        NetworkInputActivity input = follow(choose, NetworkInputActivity.class);

        click(input.findViewById(R.id.tv_connect_input));
        // An empty SN is refused with a toast before any screen is chosen.
        assertEquals(text(R.string.hint_enter_the_sn), toast());

        type(input, R.id.et_sn, "609W2A123456789");
        click(input.findViewById(R.id.tv_connect_input));
        // A "609W2A" serial goes to the dongle's hotspot screen with the SN passed on.
        assertEquals("609W2A123456789", started(input, WxapOneActivity.class).getStringExtra("sn"));

        // A nine-digit number opens the meter's set-up, EspMeterActivity.
        type(input, R.id.et_sn, "123456789");
        click(input.findViewById(R.id.tv_connect_input));
        // with no Wi-Fi joined, the meter's set-up asks for one instead of starting
        EspMeterActivity meter = open(EspMeterActivity.class, started(input, EspMeterActivity.class));
        click(meter.findViewById(R.id.status_text));
        assertEquals(text(R.string.wifi), toast());
        // Nothing was started, so the time field stays empty.
        assertEquals("", ((TextView) meter.findViewById(R.id.time_text)).getText().toString());

        // a charger's set-up sends nothing until a network is chosen
        type(input, R.id.et_sn, "60A1B2C3D4E5F6G");
        click(input.findViewById(R.id.tv_connect_input));
        ChargerWifiActivity charger = open(ChargerWifiActivity.class, started(input, ChargerWifiActivity.class));
        assertEquals(text(R.string.lbl_ssid), ((TextView) charger.findViewById(R.id.hint_text)).getHint().toString());
        assertEquals(text(R.string.send), ((TextView) charger.findViewById(R.id.status_text)).getText().toString());
        click(charger.findViewById(R.id.status_text));
        assertEquals(text(R.string.please_choose_ssid), toast());

        // an EMS is looked for over Bluetooth first; none answering, its hotspot is used
        type(input, R.id.et_sn, "609K1A123456789");
        click(input.findViewById(R.id.tv_connect_input));
        // No peer advertises, so the Bluetooth search runs out its timeout; only then is the
        // hotspot screen started.
        idle(NetworkInputActivity.SCAN_TIMEOUT_TIME);
        assertEquals("609K1A123456789", started(input, EmsApOneActivity.class).getStringExtra("sn"));

        type(input, R.id.et_sn, "NOT-A-SERIAL");
        click(input.findViewById(R.id.tv_connect_input));
        // An unrecognised SN gets a dialog with sn_type_error instead of a screen.
        Dialog refused = popupWith(R.id.tv_change_work_mode);
        assertTrue(refused.isShowing());
        assertEquals(text(R.string.sn_type_error), ((TextView) refused.findViewById(R.id.tv_change_work_mode)).getText().toString());
        assertNull(shadowOf(input).peekNextStartedActivity());
    }

    @Test
    public void leavingWhileAnEmsIsLookedForOpensNothingOnceTheSearchEnds() {
        // Built with setup() and kept as a controller so it can be destroyed mid-search.
        ActivityController<LocalNetworkNewActivity> screen = Robolectric.buildActivity(LocalNetworkNewActivity.class).setup();
        ((ViewPager2) screen.get().findViewById(R.id.h)).setCurrentItem(1, false);
        idle(0);
        type(screen.get(), R.id.et_sn, "609K1A123456789");
        click(screen.get().findViewById(R.id.tv_connect_input));
        // The screen is destroyed before the search times out.
        screen.pause().stop().destroy();
        idle(NetworkInputActivity.SCAN_TIMEOUT_TIME);
        // Even after the full timeout, the destroyed screen has started nothing.
        assertNull(shadowOf(screen.get()).peekNextStartedActivity());
    }

    @Test
    public void leavingTheInputScreenWhileAnEmsIsLookedForOpensNothing() {
        NetworkSetActivity choose = open(NetworkSetActivity.class);
        click(choose.findViewById(R.id.ll_input_sn));
        // Built from the very intent NetworkSetActivity started, so the input screen gets the same
        // extras.
        ActivityController<NetworkInputActivity> screen = Robolectric.buildActivity(NetworkInputActivity.class, started(choose, NetworkInputActivity.class)).setup();
        type(screen.get(), R.id.et_sn, "609K1A123456789");
        click(screen.get().findViewById(R.id.tv_connect_input));
        screen.pause().stop().destroy();
        idle(NetworkInputActivity.SCAN_TIMEOUT_TIME);
        assertNull(shadowOf(screen.get()).peekNextStartedActivity());
    }

    /** The screen started once the device's answer has come (intents naming no screen passed over). */
    private static Intent startedLater(Activity from, Class<? extends Activity> screen) {
        until(() -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            // Started intents with no component, such as implicit ones, are taken off the queue
            // one by one. The next explicit screen is then the one checked.
            while (next != null && next.getComponent() == null) {
                shadowOf(from).getNextStartedActivity();
                next = shadowOf(from).peekNextStartedActivity();
            }
            return next != null;
        });
        // started() then asserts that the remaining intent targets the expected screen.
        return started(from, screen);
    }

    /** The list of networks the screen shows under its SSID field once the device has sent them. */
    private static ListView listShown() {
        until(() -> shadowOf(MyApp.getInstance()).getLatestPopupWindow() != null);
        // The network list may sit inside the popup's content rather than be the content itself,
        // so PlantCloud.find searches for it.
        return PlantCloud.find(shadowOf(MyApp.getInstance()).getLatestPopupWindow().getContentView(), ListView.class);
    }

    /** The phone has joined the device's hotspot. */
    private static void onHotspot(String name) {
        WifiManager wifi = (WifiManager) MyApp.getInstance().getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi enabled, plus the COMPLETED supplicant state, make the shadow connection info read
        // as a joined network.
        wifi.setWifiEnabled(true);
        WifiInfo hotspot = ShadowWifiInfo.newInstance();
        shadowOf(hotspot).setSSID(name);
        shadowOf(hotspot).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(wifi).setConnectionInfo(hotspot);
    }
}
