/*
 * Runs the self-test from finding the inverter to the cloud's summary, against a SelfTestPeer and
 * the CloudServer from AccountScreens.cloud. The cloud serves SelfTestPeer.pack as the common
 * protocol, and the first screen saves it as protocols/common.yml. The scanner's result supplies
 * the SN, and the Bluetooth screen then runs the test and uploads the report. The summary screen
 * is checked against the report the cloud stored and against the peer's protections.
 */
package com.valroto.foxcloud.ui.view.main.localnetwork;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.bluetoothOn;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.closeAll;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.cloud;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.follow;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.started;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.net.model.selftest.PdfResultModel;
import com.valroto.foxcloud.ui.view.main.ScannerNewActivity;
import com.valroto.foxcloud.ui.view.main.selftest.SelftestBleTwoActivity;
import com.valroto.foxcloud.ui.view.main.selftest.SelftestOneActivity;
import com.valroto.foxcloud.ui.view.main.selftest.SelftestThreeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import cloud.CloudServer;

/**
 * The self-test from the login screen's menu: the inverter's SN read from its label, the inverter
 * found nearby over Bluetooth LE, its grid protections tested over that link with the protocol
 * pack the cloud serves, what it reports uploaded, and the cloud's report summed up.
 */
@RunWith(RobolectricTestRunner.class)
public class SelftestOneTest {

    @Before
    public void phoneNextToTheInverter() {
        bluetoothOn();
        // Granted in advance so that tapping the scan icon is not held up by a permission request.
        shadowOf(MyApp.getInstance()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void leave() {
        closeAll();
    }

    @Test
    public void theScannedInverterFoundNearbyTestsItselfAndTheCloudsReportShowsItsResults() {
        CloudServer cloud = cloud();
        cloud.eu().state().commonProtocol = SelfTestPeer.pack();
        SelfTestPeer inverter = new SelfTestPeer("00:11:22:33:44:99", "60BH0A2334500291");
        // its fast overvoltage relay opens 60 ms later than set
        inverter.protections[1][3] = 260;
        inverter.advertise(null);

        SelftestOneActivity find = open(SelftestOneActivity.class);
        File pack = new File(find.getExternalCacheDir(), "protocols/common.yml");
        // The download is asynchronous; read returns null until the file exists, so the poll
        // retries.
        until(() -> SelfTestPeer.pack().equals(read(pack)));
        click(find.findViewById(R.id.iv_scan));
        // This stands in for the scanner screen's return, with the SN extra the find screen reads.
        shadowOf(find).receiveResult(started(find, ScannerNewActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("SN", inverter.sn));
        click(find.findViewById(R.id.tv_confirm));
        SelftestBleTwoActivity run = follow(find, SelftestBleTwoActivity.class);

        View start = run.findViewById(R.id.tv_confirm);
        click(start);
        // The start button being hidden marks the finished run, and only then is the report
        // requested.
        until(() -> start.getVisibility() == View.GONE);
        click(run.findViewById(R.id.tv_report));
        // Sending the report closes the run screen before the summary opens, so the test waits for
        // it to finish.
        until(run::isFinishing);
        SelftestThreeActivity summary = follow(run, SelftestThreeActivity.class);

        // The first self-test the cloud stored is the one uploaded by this run.
        JsonObject report = cloud.eu().state().selfTests.get(0).getAsJsonObject("report");
        assertEquals(report.get("reportID").getAsString(), text(summary, R.id.text_report_id));
        assertEquals(inverter.sn, text(summary, R.id.text_device_sn));
        assertEquals("H1-5.0-E", text(summary, R.id.text_device_type));
        assertEquals(report.getAsJsonObject("file").get("size").getAsString() + "B", text(summary, R.id.text_file_size));
        PdfResultModel shown = (PdfResultModel) summary.getIntent().getSerializableExtra("pdf");
        assertEquals(Arrays.asList("", "unit", "59.S1", "59.S2", "27.S1", "27.S2"), shown.getData().get(0).getHeader());
        assertEquals(Arrays.asList("Trip time", "ms", "2950", "260", "1480", "190"), shown.getData().get(0).getBody().get(3));
        // 59.S2 fails because 260 ms is over its set time of 200 ms; the rest pass.
        assertEquals(Arrays.asList("Result", "N/A", "PASS", "FAIL", "PASS", "PASS"), shown.getData().get(0).getBody().get(4));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String read(File file) {
        try {
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            return null;
        }
    }
}
