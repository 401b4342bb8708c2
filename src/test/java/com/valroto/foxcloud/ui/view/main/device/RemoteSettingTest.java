/*
 * Robolectric tests of an inverter's remote settings screen against the in-process cloud. Setup
 * gives the inverter two setting groups: a plain export group and a battery group marked block,
 * with maxSoc left without a value. The helpers open the screen and wait for the first read, read
 * a row's shown value, type into a row's input dialog, and drain the recorded requests. Tests
 * change values through the dialogs and then check the inverter's settings on the cloud side. The
 * regulation-report tests generate reports on the same inverter, then download one or list and
 * delete them from the history screen.
 */
package com.valroto.foxcloud.ui.view.main.device;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.account;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.idle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.row;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.signIn;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.toast;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.device;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.find;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.plant;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.ui.view.login.AccountScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import cloud.CloudServer;
import cloud.CloudState;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Remote settings of an inverter: a single setting written and read back, a block group sent
 * whole and held back while a value is missing, and the regulation report generated, downloaded,
 * listed and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteSettingTest {

    /**
     * Cloud whose EU host records the app's requests for asked to drain.
     */
    private CloudServer cloud;
    /**
     * Inverter whose settingUi, settings and reports the tests change and read back.
     */
    private CloudState.Device inverter;

    @Before
    public void inverterWithSettings() throws IOException {
        cloud = AccountScreens.cloud();
        CloudState.Account owner = account(cloud, "ivan", "installer-1", 2);
        signIn(cloud, owner);
        inverter = device(cloud, plant(cloud, owner, "Roof A"), "device", "INV0001", 1);
        // Group 0, not a block: one exportLimit input limited to 0 to 10000 W.
        inverter.settingUi.add(JsonParser.parseString("{key: 'export', name: 'Export', tips: '', block: false, disable: false,"
                + " properties: [{key: 'exportLimit', name: 'Export limit', unit: 'W', level: 0,"
                + " range: {lo: 0, hi: 10000, enable: true}, elemType: {uiType: 'input'}}]}"));
        // Group 1, a block group whose tips serve as its title; it is selected from the group
        // popup as item 1.
        inverter.settingUi.add(JsonParser.parseString("{key: 'battery', name: 'Battery', tips: 'Both at once', block: true, disable: false,"
                + " properties: [{key: 'minSoc', name: 'Min SoC', unit: '%', level: 0, range: {lo: 10, hi: 100, enable: true}, elemType: {uiType: 'input'}},"
                + " {key: 'maxSoc', name: 'Max SoC', unit: '%', level: 0, range: {lo: 10, hi: 100, enable: true}, elemType: {uiType: 'input'}}]}"));
        inverter.settings.addProperty("exportLimit", "5000");
        // Only minSoc gets a value; maxSoc stays missing so the block group has an empty field to
        // refuse.
        inverter.settings.addProperty("minSoc", "20");
    }

    private DeviceInverterAdvancedSettingActivity settings() {
        DeviceInverterAdvancedSettingActivity screen = open(DeviceInverterAdvancedSettingActivity.class,
                new Intent(MyApp.getInstance(), DeviceInverterAdvancedSettingActivity.class).putExtra("deviceID", inverter.id));
        // Rows are read only after the first settings read has arrived; idle(0) then lets the list
        // bind it.
        until(() -> screen.viewModel.setGetResult.getValue() != null);
        idle(0);
        return screen;
    }

    private static String shown(DeviceInverterAdvancedSettingActivity screen, int position) {
        return ((TextView) row(screen, R.id.setting_list, position).findViewById(R.id.tv_input)).getText().toString();
    }

    /** Types a value into the input popup of the setting at this position and confirms it. */
    private static void enter(DeviceInverterAdvancedSettingActivity screen, int position, String value) {
        click(row(screen, R.id.setting_list, position).findViewById(R.id.ll_input));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_content)).setText(value);
        click(input.findViewById(R.id.tv_sure));
    }

    /**
     * Takes every request queued so far and reports whether any path starts with "/" + path.
     * Because it drains the queue, a call with "" clears earlier requests, so a later check sees
     * only new ones.
     */
    private boolean asked(String path) {
        boolean found = false;
        for (RecordedRequest request; (request = cloud.eu().takeRequestNow()) != null; ) {
            found |= request.getPath().startsWith("/" + path);
        }
        return found;
    }

    @Test
    public void aSingleSettingIsWrittenAndReadBack() {
        DeviceInverterAdvancedSettingActivity screen = settings();
        assertEquals("5000", shown(screen, 0));
        enter(screen, 0, "3000");
        // The write is checked on the inverter's settings before the screen is checked.
        until(() -> "3000".equals(inverter.settings.get("exportLimit").getAsString()));
        // the group is read again after the write
        until(() -> "3000".equals(screen.viewModel.setGetResult.getValue().getValues().get("exportLimit")));
        idle(0);
        assertEquals("3000", shown(screen, 0));
    }

    @Test
    public void aLoneMinusSignIsRefusedWithTheRange() {
        DeviceInverterAdvancedSettingActivity screen = settings();
        enter(screen, 0, "-");
        // "-" is not a number, so the screen toasts the property name with its range, lo 0 and hi
        // 10000 printed as 0.0 and 10000.0, and keeps 5000.
        assertEquals("Export limit ( 0.0 ~ 10000.0 )", toast());
        assertEquals("5000", shown(screen, 0));
    }

    @Test
    public void aBlockGroupIsSentWholeAndNotWhileAValueIsMissing() {
        DeviceInverterAdvancedSettingActivity screen = settings();
        // The title area opens the group popup; item 1 is the battery group.
        click(screen.findViewById(R.id.root_layout));
        ListView groups = find(shadowOf(MyApp.getInstance()).getLatestPopupWindow().getContentView(), ListView.class);
        groups.performItemClick(groups.getAdapter().getView(1, null, groups), 1, 1);
        // The switch is done once the read result carries the battery group's maxSoc key.
        until(() -> screen.viewModel.setGetResult.getValue().getValues().containsKey("maxSoc"));
        idle(0);
        assertEquals("Both at once", ((TextView) screen.findViewById(R.id.title_text)).getText().toString());
        // Drains the requests made so far, so the checks below count only the sends.
        asked("");

        click(screen.findViewById(R.id.reset_text));
        // maxSoc is still empty, so the send is refused by naming that property and nothing goes
        // out.
        assertEquals("Max SoC" + screen.getString(R.string.cannot_be_empty), toast());
        idle(500);
        assertFalse(asked("dew/v0/device/setting/set"));

        // In a block group the value typed in is held on screen, unlike the single setting in the
        // first test, which went out on confirm.
        enter(screen, 1, "90");
        assertFalse(asked("dew/v0/device/setting/set"));
        // The second send has both values, so the whole group is written: maxSoc 90 arrives and
        // minSoc keeps its 20.
        click(screen.findViewById(R.id.reset_text));
        until(() -> inverter.settings.has("maxSoc"));
        assertEquals("90", inverter.settings.get("maxSoc").getAsString());
        assertEquals("20", inverter.settings.get("minSoc").getAsString());
    }

    @Test
    public void aRegulationReportIsGeneratedAndDownloaded() throws IOException {
        // With regulationReport set the more icon appears, which the test waits for.
        inverter.regulationReport = true;
        DeviceInverterAdvancedSettingActivity screen = settings();
        until(() -> screen.findViewById(R.id.more_icon).getVisibility() == View.VISIBLE);
        click(screen.findViewById(R.id.more_icon));
        click(shadowOf(MyApp.getInstance()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_create_report));
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.stv_download_report) != null);
        Dialog ready = ShadowDialog.getLatestDialog();
        // The generate call has added one report to the inverter, and the dialog's id text ends
        // with its reportID.
        String reportID = inverter.reports.get(0).get("reportID").getAsString();
        assertTrue(((TextView) ready.findViewById(R.id.tv_report_id)).getText().toString().endsWith(reportID));
        click(ready.findViewById(R.id.stv_download_report));

        until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent browser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        String pdf;
        // Reads the report from the URL in the view intent over a real connection to the cloud.
        try (InputStream in = new URL(browser.getDataString()).openStream()) {
            // ISO-8859-1 maps each byte to one char, so the PDF's binary bytes survive for the
            // prefix and text checks.
            pdf = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
        // The report carries the exportLimit value of 5000 set up for the inverter.
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("exportLimit = 5000"));
    }

    @Test
    public void theReportHistoryListsTheReportsAndDeletesOne() {
        inverter.regulationReport = true;
        DeviceInverterAdvancedSettingActivity screen = settings();
        // two reports made earlier through the app's generate call
        screen.viewModel.reportGenerate(inverter.id, screen.mDialogViewModel);
        // Each generate call is waited for before the next, so the two reports arrive in order.
        until(() -> inverter.reports.size() == 1);
        screen.viewModel.reportGenerate(inverter.id, screen.mDialogViewModel);
        until(() -> inverter.reports.size() == 2);
        // Report 1 is the one expected to survive deleting row 0.
        String kept = inverter.reports.get(1).get("reportID").getAsString();
        HistoryReportActivity history = open(HistoryReportActivity.class,
                new Intent(MyApp.getInstance(), HistoryReportActivity.class).putExtra("deviceID", inverter.id));
        until(() -> ((RecyclerView) history.findViewById(R.id.recycler_view)).getAdapter() != null);
        assertEquals(2, ((RecyclerView) history.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        click(row(history, R.id.recycler_view, 0).findViewById(R.id.iv_report_delete));
        // The confirm dialog is picked by its tv_delete_name view among the showing dialogs, not
        // simply taken as the latest one.
        Dialog confirm = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.tv_delete_name) != null).findFirst().get();
        click(confirm.findViewById(R.id.tv_sure));
        until(() -> inverter.reports.size() == 1);
        until(() -> ((RecyclerView) history.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 1);
        assertTrue(((TextView) row(history, R.id.recycler_view, 0).findViewById(R.id.tv_report_id)).getText().toString().endsWith(kept));
    }
}
