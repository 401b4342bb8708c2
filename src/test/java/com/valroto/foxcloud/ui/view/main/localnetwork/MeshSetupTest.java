/*
 * Drives the micro-inverter group set-up under Robolectric with simulated Bluetooth LE peers.
 * NetworkSetActivity hands off to MeshSetNewActivity. That screen reads the leader's router, shows
 * the members with their online status from the cloud, takes one added SN, and writes router,
 * password and member list back before it starts MeshProgressActivity. The later tests open
 * MeshProgressActivity and MeshResultActivity straight from hand-built intents. They check which
 * nearby peers count as joined, and how a rescan answers when Bluetooth or location is off. The
 * AccountScreens helpers click, type, and poll until a condition holds.
 */
package com.valroto.foxcloud.ui.view.main.localnetwork;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.account;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.bluetoothOn;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.cloud;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.follow;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.idle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.row;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.settle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.signIn;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.started;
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
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.ui.view.main.localnetwork.mirco.MeshProgressActivity;
import com.valroto.foxcloud.ui.view.main.localnetwork.mirco.MeshResultActivity;
import com.valroto.foxcloud.ui.view.main.localnetwork.mirco.MeshSetNewActivity;
import com.valroto.network.lib.error.ErrorMsg;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import cloud.CloudServer;

/**
 * Setting up a group of micro inverters: the group's leader found over Bluetooth LE gets the
 * router and the member list (one member added by its SN), the cloud tells which members are
 * online, and the members that joined are found nearby afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class MeshSetupTest {
    /**
     * The leader's serial. It is also the only member marked online in the cloud, and the member
     * that the progress test expects to find.
     */
    private static final String SN = "609M2A123456789";
    /**
     * The serial typed into the add dialog; the leader's stored member list ends up with it ahead
     * of SN.
     */
    private static final String ADDED = "609M2A000000002";

    @Before
    public void phoneNextToTheInverters() {
        // Runs before every test; the last test switches Bluetooth off and calls this again to
        // turn it back on.
        bluetoothOn();
    }

    @Test
    public void theGroupLeaderGetsTheRouterTheUserPicksAndTheMemberList() {
        // Signs in an account of type 2. Marking SN as connected in the EU cloud state, even with
        // an empty JSON object, is what gives row 0 the wifi-on status icon asserted below.
        CloudServer cloud = cloud();
        signIn(cloud, account(cloud, "installer@example.com", "Passw0rd!", 2));
        cloud.eu().state().connected.put(SN, new JsonObject());
        // The last three numbers come back as the meshId extra "5-12-7", joined by dashes.
        MeshPeer leader = new MeshPeer("00:11:22:33:44:66", SN, 5, 12, 7);
        leader.ssid = "OldRouter";
        leader.password = "old-pass";
        // The router popup lists these networks in this order, so position 1 is "Garden".
        leader.networksInReach.addAll(Arrays.asList("Street", "Garden"));

        // the search animation runs the scan's five seconds as the screen opens
        leader.advertise(1);
        NetworkSetActivity choose = open(NetworkSetActivity.class);
        MeshSetNewActivity mesh = follow(choose, MeshSetNewActivity.class);
        TextView router = mesh.findViewById(R.id.tv_wifi_name);
        // The hint is checked while the field may still be empty; the router name arrives from the
        // peer asynchronously, hence the polling on the next line.
        assertEquals(text(R.string.lbl_wifi_name), router.getHint().toString());
        until(() -> "OldRouter".equals(router.getText().toString()));
        // Lets the RecyclerView lay out its rows so that row() can find them.
        settle(mesh);
        ImageView online = row(mesh, R.id.rv_member, 0).findViewById(R.id.iv_status);
        assertEquals(SN, ((TextView) row(mesh, R.id.rv_member, 0).findViewById(R.id.tv_name)).getText().toString());
        // The drawable is identified by the resource it was created from, not compared as an
        // image.
        assertEquals(R.mipmap.icon_network_wifi_on, shadowOf(online.getDrawable()).getCreatedFromResId());

        click(mesh.findViewById(R.id.btn_add_sn));
        Dialog addSn = ShadowDialog.getLatestDialog();
        ((TextView) addSn.findViewById(R.id.et_sn)).setText(ADDED);
        click(addSn.findViewById(R.id.btn_ensure));
        assertFalse(addSn.isShowing());
        // The list changes asynchronously after the dialog closes. In the rows the added SN shows
        // second, while the list written to the leader has it first.
        until(() -> ((RecyclerView) mesh.findViewById(R.id.rv_member)).getAdapter().getItemCount() == 2);
        settle(mesh);
        assertEquals(SN, ((TextView) row(mesh, R.id.rv_member, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(ADDED, ((TextView) row(mesh, R.id.rv_member, 1).findViewById(R.id.tv_name)).getText().toString());

        click(router);
        // The content must also be a ListView, because the latest popup window could be some other
        // popup.
        until(() -> shadowOf(MyApp.getInstance()).getLatestPopupWindow() != null
                && shadowOf(MyApp.getInstance()).getLatestPopupWindow().getContentView() instanceof ListView);
        PopupWindow networks = shadowOf(MyApp.getInstance()).getLatestPopupWindow();
        ListView list = (ListView) networks.getContentView();
        assertEquals(2, list.getAdapter().getCount());
        // A null view is enough here; position 1 with id 1 picks "Garden", the second of the two
        // networks.
        list.performItemClick(null, 1, 1);
        assertEquals("Garden", router.getText().toString());
        type(mesh, R.id.et_password, "new-pass");
        click(mesh.findViewById(R.id.btn_next));

        // The next screen starts only after the writes to the leader, so the peer's fields are
        // checked only after this wait.
        until(() -> shadowOf(mesh).peekNextStartedActivity() != null);
        assertEquals("Garden", leader.ssid);
        assertEquals("new-pass", leader.password);
        assertEquals(Arrays.asList(ADDED, SN), leader.members);
        Intent progress = started(mesh, MeshProgressActivity.class);
        // Built from the leader's three numbers: 5, 12 and 7 become "5-12-7".
        assertEquals("5-12-7", progress.getStringExtra("meshId"));
    }

    @Test
    public void aRouterTheLeaderCannotBeSentIsToldAndNoProgressFollows() {
        // No cloud sign-in here; the router is still read from the leader over Bluetooth.
        MeshPeer leader = new MeshPeer("00:11:22:33:44:69", SN, 5, 12, 7);
        leader.ssid = "OldRouter";
        leader.advertise(1);
        NetworkSetActivity choose = open(NetworkSetActivity.class);
        MeshSetNewActivity mesh = follow(choose, MeshSetNewActivity.class);
        until(() -> "OldRouter".equals(((TextView) mesh.findViewById(R.id.tv_wifi_name)).getText().toString()));
        settle(mesh);

        // Set only after the router has been read, so reading works and only the later write
        // fails.
        leader.refusesWrites = true;
        type(mesh, R.id.et_password, "new-pass");
        click(mesh.findViewById(R.id.btn_next));
        // The toast must be exactly the message of this ErrorMsg value, and no screen may follow.
        until(() -> ErrorMsg.DEVICE_SEND_DATA_ERROE.getMsg().equals(toast()));
        assertNull(shadowOf(mesh).peekNextStartedActivity());
    }

    @Test
    public void theMembersThatJoinedAreFoundNearbyAndOthersAreLeftOut() {
        // joined carries SN and the numbers 5, 12, 7 that match the intent's meshId. The stranger
        // differs in both, so it must be left out.
        MeshPeer joined = new MeshPeer("00:11:22:33:44:67", SN, 5, 12, 7);
        MeshPeer stranger = new MeshPeer("00:11:22:33:44:68", "609M2A987654321", 9, 9, 9);
        Intent intent = new Intent(MyApp.getInstance(), MeshProgressActivity.class)
                .putExtra("snList", new ArrayList<>(Arrays.asList(SN)))
                .putExtra("meshId", "5-12-7")
                .putExtra("connectTime", 5);
        MeshProgressActivity progress = open(MeshProgressActivity.class, intent);
        // The peers start advertising only after the screen is open.
        joined.advertise(1);
        stranger.advertise(1);
        click(progress.findViewById(R.id.btn_view));
        until(() -> shadowOf(progress).peekNextStartedActivity() != null);
        Intent found = started(progress, MeshResultActivity.class);
        // The one joined member comes back as its SN followed by ",1"; the stranger's serial is
        // absent.
        assertEquals(Arrays.asList(SN + ",1"), found.getStringArrayListExtra("snList"));
        assertTrue(found.getBooleanExtra("pause", false));

        MeshResultActivity result = open(MeshResultActivity.class, found);
        // Gives the result list 200 ms to fill before its first row is read.
        idle(200);
        TextView member = row(result, R.id.group_recycler, 0).findViewById(R.id.tv_name);
        assertEquals(SN, member.getText().toString());
    }

    @Test
    public void aRescanWithBluetoothOrLocationOffSaysSoAndLeavesTheScreenFree() {
        Intent intent = new Intent(MyApp.getInstance(), MeshResultActivity.class)
                .putExtra("snList", new ArrayList<>(Arrays.asList(SN + ",0")))
                .putExtra("pause", true);
        MeshResultActivity result = open(MeshResultActivity.class, intent);
        idle(200);
        // Turns Bluetooth off through the shadow of the default adapter, so the rescan meets it
        // off.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        click(result.findViewById(R.id.rescan_button));
        assertEquals(text(R.string.ble_scan_two), toast());
        // The rescan is refused before any dialog is left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Bluetooth is on again, so the second refusal is due to location alone.
        bluetoothOn();
        shadowOf((LocationManager) MyApp.getInstance().getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        click(result.findViewById(R.id.rescan_button));
        assertEquals(text(R.string.ble_scan_three), toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
