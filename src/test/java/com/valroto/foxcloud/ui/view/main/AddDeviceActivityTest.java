/*
 * Starts from a signed-in installer who owns one plant on a CloudServer and opens
 * AddDeviceActivity with the extras the Device tab sends. Tests then work either the general tab
 * or the QR scanner. connected makes an SN known to the identify endpoint, while PlantCloud.device
 * puts a device into a plant; the scanned case uses both, so the SN is identifiable and already
 * owned by another user. Results are read from the server's plant state, toasts and started
 * activities, with until wherever a server answer must arrive first.
 */
package com.valroto.foxcloud.ui.view.main;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.account;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.idle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.request;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.signIn;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.text;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.toast;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.device;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.plant;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.Result;
import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.analyze.Analyzer;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.ui.view.fragment.micro.AddInverterFragment;
import com.valroto.foxcloud.ui.view.login.AccountScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import cloud.CloudServer;
import cloud.CloudState;

/**
 * Adding devices from the Device tab's add button: an SN typed on the general tab identified and
 * added to the plant, an SN scanned from a QR code (decoded by the scanner's own analyzer) that
 * joins the user to the plant holding the device, and the SNs the screen turns away.
 */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceActivityTest {

    private CloudServer cloud;
    /**
     * An account of type 2, passed to the screen as its identity extra.
     */
    private CloudState.Account installer;
    /**
     * The plant whose id the screen receives; devices added on the general tab land in its device
     * list.
     */
    private CloudState.Plant roof;

    @Before
    public void installerWithAPlant() {
        cloud = AccountScreens.cloud();
        installer = account(cloud, "ines", "roof-work", 2);
        signIn(cloud, installer);
        roof = plant(cloud, installer, "Roof B");
    }

    /** A device that connected to the cloud, as the identify endpoint knows it. */
    static void connected(CloudServer cloud, String sn, String category, String... pvNumbers) {
        // Builds a JSON object holding the category, a model of "M-" plus the category, and the PV
        // input names; connected(cloud, "X", "device") gives model "M-device" and an empty
        // pvNumbers array.
        JsonObject device = new JsonObject();
        device.addProperty("category", category);
        device.addProperty("model", "M-" + category);
        JsonArray inputs = new JsonArray();
        for (String pv : pvNumbers) {
            inputs.add(pv);
        }
        device.add("pvNumbers", inputs);
        // put stores the object under the SN, so a later call for the same SN replaces it.
        cloud.eu().state().connected.put(sn, device);
    }

    /** The add screen as the Device tab opens it for a plant. */
    private AddDeviceActivity addScreen() {
        // The extras match what the Device tab sends: add_type set to device, plus the fixture's
        // plant id and account type.
        Intent intent = new Intent(MyApp.getInstance(), AddDeviceActivity.class);
        intent.putExtra("add_type", "device");
        intent.putExtra("plantID", roof.id);
        intent.putExtra("identity", installer.type);
        AddDeviceActivity screen = open(AddDeviceActivity.class, intent);
        // Lets the screen finish its start-up work before a test touches its tabs.
        idle(500);
        return screen;
    }

    private static AddInverterFragment generalTab(AddDeviceActivity screen) {
        // The tab is found by its type among the attached fragments, not by position.
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (page instanceof AddInverterFragment) {
                return (AddInverterFragment) page;
            }
        }
        // Reached only when no attached fragment is an AddInverterFragment.
        throw new AssertionError("no general device tab");
    }

    /**
     * Sets the text and fires the search editor action, as pressing search on the keyboard would.
     */
    private static void search(View field, String sn) {
        ((EditText) field).setText(sn);
        ((EditText) field).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void aTypedSnIsIdentifiedListedAndAddedToThePlant() {
        connected(cloud, "INV00000000000A", "device");
        AddDeviceActivity screen = addScreen();
        View tab = generalTab(screen).requireView();

        search(tab.findViewById(R.id.f), "INV00000000000A");
        RecyclerView list = tab.findViewById(R.id.h);
        // The identify request is answered asynchronously, so the test waits until the list holds
        // one entry.
        until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("/dew/v0/device/identify", request(cloud, "/dew/v0/device/identify").getRequestUrl().encodedPath());

        // After this tap the device reaches the plant through the server, so the plant's device
        // list and the finishing screen are both polled.
        click(tab.findViewById(R.id.i));
        until(() -> roof.devices.size() == 1);
        assertEquals("INV00000000000A", roof.devices.get(0).sn);
        assertEquals("device", roof.devices.get(0).category);
        // The screen finishes only after the add succeeded, and the success toast is checked after
        // that.
        until(() -> screen.isFinishing());
        assertEquals(text(R.string.prompt_add_succeed), toast());
    }

    @Test
    public void aScannedSnOfAnotherPlantsDeviceJoinsTheUserToThatPlant() throws Exception {
        // The neighbour owns the plant holding the device, so the installer is not yet one of its
        // members.
        CloudState.Account neighbour = account(cloud, "nils", "next-door", 1);
        CloudState.Plant shed = plant(cloud, neighbour, "Shed");
        device(cloud, shed, "device", "INV00000000000B", 1);
        connected(cloud, "INV00000000000B", "device");
        // Granted before the tap, so the scan button can go straight on to ScannerNewActivity.
        shadowOf(MyApp.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        AddDeviceActivity screen = addScreen();

        click(screen.findViewById(R.id.iv_scan));
        // The scanner is started for a result; its request intent is kept to hand the answer back
        // below.
        ShadowActivity.IntentForResult scan = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ScannerNewActivity.class.getName(), scan.intent.getComponent().getClassName());
        // Takes the scanner start off the plain started-activity queue; otherwise the later wait
        // for a started activity would end at once on the scanner.
        shadowOf(screen).getNextStartedActivity();
        // setup takes the scanner through create, start and resume with the same intent the add
        // screen sent.
        ScannerNewActivity scanner = Robolectric.buildActivity(ScannerNewActivity.class, scan.intent).setup().get();
        // no camera here: a frame showing the label goes through the scanner's own analyzer
        scanner.createAnalyzer().analyze(ScanFrames.qrFrame("INV00000000000B"), new Analyzer.OnAnalyzeListener<Result>() {
            @Override
            public void onSuccess(AnalyzeResult<Result> result) {
                // The decoded result goes to the scanner's own callback, which sets the SN result
                // and finishes, as the next assertions show.
                scanner.onScanResultCallback(result);
            }

            @Override
            public void onFailure(Exception e) {
                throw new AssertionError("the label was not read", e);
            }
        });
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals("INV00000000000B", shadowOf(scanner).getResultIntent().getStringExtra("SN"));
        // Hands the scanner's result back to the add screen, matched to the original request
        // intent.
        shadowOf(screen).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());

        // The join question is shown after the server answers, so the test waits until the latest
        // dialog has a confirm button.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // Confirming adds the installer to the neighbour's plant on the server; after that the add
        // screen opens AddPlantActivity.
        until(() -> shed.members.contains(installer.user));
        until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddPlantActivity.class.getName(), next.getComponent().getClassName());
        // The plant id passed on is the neighbour's plant, not the installer's own.
        assertEquals(shed.id, next.getStringExtra("plantID"));
    }

    @Test
    public void unknownAndRepeatedSnsAreTurnedAway() {
        connected(cloud, "INV00000000000C", "device");
        AddDeviceActivity screen = addScreen();
        View tab = generalTab(screen).requireView();
        RecyclerView list = tab.findViewById(R.id.h);

        search(tab.findViewById(R.id.f), "NOBODY000000000");
        // An SN the identify endpoint does not know yields this toast after the answer and leaves
        // the list empty.
        until(() -> "device not found".equals(toast()));
        assertEquals(0, list.getAdapter().getItemCount());

        search(tab.findViewById(R.id.f), "INV00000000000C");
        until(() -> list.getAdapter().getItemCount() == 1);
        // Empties the server's record of requests, so the null check at the end sees only what the
        // repeated search sent.
        while (cloud.eu().takeRequestNow() != null) {
            // forget what came before
        }
        // The same SN again is refused by the screen, because it is already in its list.
        search(tab.findViewById(R.id.f), "INV00000000000C");
        idle(500);
        assertEquals(text(R.string.prompt_add_same_device_again), toast());
        assertEquals(1, list.getAdapter().getItemCount());
        // No identify request was sent for the repeat, so the duplicate is caught before the
        // server is asked.
        assertNull(request(cloud, "/dew/v0/device/identify"));
    }
}
