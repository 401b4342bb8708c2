/*
 * Exercises the report centre in Robolectric. The setup signs in an account with one plant whose
 * inverter has today's history for generation, feed-in, loads, grid consumption and one timed PV
 * power point. Helpers open the energy report or the real-time report through the report menu,
 * read request bodies the CloudServer recorded, and force a layout pass on lists so their rows
 * exist. Tests then check the request sent, what the next screen shows, and what the server
 * stored: subscriptions and templates in the account profile, generated files in the state's
 * attachments.
 */
package com.valroto.foxcloud.ui.view.main.service;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.account;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.follow;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.laidOut;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.popupWith;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.request;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.settle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.signIn;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.text;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.toast;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.device;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.plant;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.view.login.AccountScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import cloud.CloudServer;
import cloud.CloudState;
import es.voghdev.pdfviewpager.library.PDFViewPager;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The report centre of the Service tab against the cloud stand-in: the energy report of a plant
 * and its e-mail subscription, and the real-time data report of a searched device with its
 * templates.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    /**
     * Taken once per test instance. The history points use it so they fall in the current period
     * the report asks for.
     */
    private final String today = LocalDate.now().toString();
    private CloudServer cloud;
    /**
     * Its profile is where the server stores the subscriptions and templates that the tests read
     * back.
     */
    private CloudState.Account installer;
    /**
     * Kept so the last test can remove history series after setup.
     */
    private CloudState.Device inverter;

    @Before
    public void plantWithHistory() {
        cloud = AccountScreens.cloud();
        installer = account(cloud, "ines", "secret-1", 2);
        signIn(cloud, installer);
        inverter = device(cloud, plant(cloud, installer, "Roof A"), "device", "INV0001", 1);
        // Each series has a single point for today; generation 12.5 and feed-in 2.5 are the
        // figures the preview is checked against.
        inverter.history.add("generation", points(today, 12.5));
        inverter.history.add("feedin", points(today, 2.5));
        inverter.history.add("loads", points(today, 8));
        inverter.history.add("gridConsumption", points(today, 3));
        // PV power is the only series with a time of day, matching the row the CSV report is
        // expected to contain.
        inverter.history.add("pvPower", points(today + " 10:00:00", 4.2));
    }

    private static JsonArray points(String time, double value) {
        JsonObject point = new JsonObject();
        point.addProperty("time", time);
        point.addProperty("value", value);
        JsonArray points = new JsonArray();
        points.add(point);
        return points;
    }

    private static JsonObject body(RecordedRequest request) {
        // request returns null when nothing was recorded for the path. This turns that case into a
        // readable failure instead of a NullPointerException.
        assertNotNull("the request did not reach the stand-in", request);
        // Reads the whole body as UTF-8 and expects a JSON object at the top.
        return JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
    }

    private static View rowOf(RecyclerView list, int position) {
        // RecyclerView creates view holders only in a layout pass, and nothing triggers one here.
        // So the list is measured and laid out at a fixed 1080 by 4000 size; without it,
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Throws NullPointerException if the position lies outside the laid-out rows.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private EnergyReportActivity energyReport() {
        ReportActivity menu = open(ReportActivity.class);
        // Opens from the menu each time, so every caller starts on a fresh report screen.
        click(menu.findViewById(R.id.energy_report));
        EnergyReportActivity report = follow(menu, EnergyReportActivity.class);
        settle(report);
        // Confirms the report has picked the account's only plant before a test goes on.
        assertEquals("Roof A", ((TextView) report.findViewById(R.id.plant_name_text)).getText().toString());
        return report;
    }

    /** Opens the real-time report from the menu and picks the device found by its serial number. */
    private RealTimeReportActivity realTimeReportOfInverter() {
        ReportActivity menu = open(ReportActivity.class);
        click(menu.findViewById(R.id.real_time_report));
        RealTimeReportActivity report = follow(menu, RealTimeReportActivity.class);
        settle(report);
        click(report.findViewById(R.id.cl_device_select));
        Dialog search = popupWith(R.id.search_input);
        EditText input = search.findViewById(R.id.search_input);
        // A lower-case keyword, yet the list is expected to find the one serial INV0001.
        input.setText("inv");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView devices = search.findViewById(R.id.device_list);
        // Waits until the search result from the server has reached the adapter.
        until(() -> devices.getAdapter().getItemCount() == 1);
        // Checks that the keyword was sent unchanged as the query parameter.
        assertEquals("inv", request(cloud, "/dew/v0/report/searchDevice").getRequestUrl().queryParameter("keyword"));
        click(rowOf(devices, 0));
        // Picking the row puts the serial into the report's device field.
        assertEquals("INV0001", ((TextView) report.findViewById(R.id.tv_device)).getText().toString());
        return report;
    }

    @Test
    public void theEnergyReportSumsThePlantsDaysOfTheWeekAndItsPdfIsSaved() {
        EnergyReportActivity report = energyReport();
        click(report.findViewById(R.id.generate_view));
        settle(report);
        JsonObject asked = body(request(cloud, "/dew/v0/report/plant/energy"));
        // Only the year of the start period is checked, against today's year.
        assertEquals(LocalDate.now().getYear(), asked.getAsJsonObject("startPeriod").get("year").getAsInt());

        ReportGenerateActivity preview = follow(report, ReportGenerateActivity.class);
        View screen = preview.getWindow().getDecorView();
        assertNotNull(shown(screen, "Roof A"));
        // 12.5 is the seeded generation and 8 is the seeded loads. 10 appears in no seeded series
        // but equals 12.5 minus the 2.5 fed in.
        assertNotNull(shown(screen, "12.5"));
        assertNotNull(shown(screen, "10"));
        assertNotNull(shown(screen, "8"));

        click(preview.findViewById(R.id.cl_view_format));
        EnergyReportViewActivity viewer = follow(preview, EnergyReportViewActivity.class);
        ViewGroup pages = viewer.findViewById(R.id.ll_pdfView);
        // The view shown before the PDF arrives; the wait below ends once a PDFViewPager has
        // replaced it.
        View empty = pages.getChildAt(0);
        until(() -> pages.getChildAt(0) instanceof PDFViewPager && pages.getChildAt(0) != empty);
        // A zero height would mean the pager was added but given no space in the layout.
        assertTrue("the PDF viewer has no room", pages.getChildAt(0).getHeight() > 0);
        // the viewer saved the PDF before showing it; its PDF button saves it again
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "EnergyReportPDF/report.pdf");
        // Deleting the first save proves it existed and lets the next check see the file written
        // again by the button.
        assertTrue("the viewer saved no PDF", pdf.delete());
        click(viewer.findViewById(R.id.btn_pdf));
        Dialog saved = popupWith(R.id.tv_title);
        // The saved dialog's title must name the full path of the file.
        assertEquals(viewer.getString(R.string.report_saved_to, pdf.getPath()), ((TextView) saved.findViewById(R.id.tv_title)).getText().toString());
        String url = viewer.getIntent().getStringExtra("tablePdfDownloadUrl");
        // The attachment key is path segment index 2 of the download URL. The wait ends when the
        // saved file has the same length as the server's stored bytes.
        until(() -> pdf.length() == cloud.eu().state().attachments.get(url.split("/")[2]).bytes.length);
    }

    @Test
    public void theReportIsSubscribedByMailAndUnsubscribed() {
        EnergyReportActivity report = energyReport();
        click(report.findViewById(R.id.subscribe_view));
        Dialog choice = popupWith(R.id.layout_monthly);
        click(choice.findViewById(R.id.layout_monthly));
        // Monthly is chosen and confirmed in the same popup.
        click(choice.findViewById(R.id.btn_confirm));
        settle(report);
        JsonArray kept = installer.profile.getAsJsonArray("reportSubscriptions");
        // After one monthly subscription, the profile is expected to hold two entries, the second
        // with subscribeType 2.
        assertEquals(2, kept.size());
        assertEquals(2, kept.get(1).getAsJsonObject().get("subscribeType").getAsInt());
        // The screen switches to its subscribed state once the server answers.
        assertEquals(View.VISIBLE, report.findViewById(R.id.subscribed_view).getVisibility());

        click(report.findViewById(R.id.unsubscribe_view));
        // Unsubscribing asks for confirmation in a second popup.
        click(popupWith(R.id.btn_confirm).findViewById(R.id.btn_confirm));
        settle(report);
        // The whole list is emptied, not just the monthly entry.
        assertEquals(0, installer.profile.getAsJsonArray("reportSubscriptions").size());
        assertEquals(View.VISIBLE, report.findViewById(R.id.subscribe_view).getVisibility());
    }

    @Test
    public void aDataReportOfTheLastSevenDaysIsOfferedForDownload() {
        RealTimeReportActivity report = realTimeReportOfInverter();
        click(report.findViewById(R.id.cl_last_7_days));
        click(report.findViewById(R.id.btn_generate));
        settle(report);
        JsonObject asked = body(request(cloud, "/dew/v0/report/generate"));
        assertEquals("INV0001", asked.get("deviceSn").getAsString());
        // The report type is sent as a string, not a number.
        assertEquals("2", asked.get("reportType").getAsString());

        // The download link is taken from the popup's text.
        String url = ((TextView) popupWith(R.id.tv_url).findViewById(R.id.tv_url)).getText().toString();
        // Here the attachment key is the second-to-last path segment, unlike in the energy
        // report's PDF URL.
        CloudState.Attachment csv = cloud.eu().state().attachments.get(url.split("/")[url.split("/").length - 2]);
        String table = new String(csv.bytes, StandardCharsets.UTF_8);
        // The table begins with a time column followed by pvPower, and has a row for the seeded
        // 10:00 point.
        assertTrue(table, table.startsWith("time,pvPower,"));
        assertTrue(table, table.contains(today + " 10:00:00,4.2,"));
    }

    @Test
    public void aTemplateIsMadeOfTheTickedPoints() {
        RealTimeReportActivity report = realTimeReportOfInverter();
        click(report.findViewById(R.id.cl_format_add));
        AddCustomFormatActivity format = follow(report, AddCustomFormatActivity.class);
        settle(format);
        RecyclerView points = laidOut(format, R.id.ex_list);
        // Three points are offered for the inverter.
        assertEquals(3, points.getAdapter().getItemCount());
        // The first row's head is clicked before the second row's box is ticked; the saved
        // template holds only pvPower.
        click(rowOf(points, 0).findViewById(R.id.item_head_content));
        click(rowOf(points, 1).findViewById(R.id.cb_body_point));

        // The name dialog opens from tv_device.
        click(format.findViewById(R.id.tv_device));
        Dialog name = popupWith(R.id.et_input);
        ((EditText) name.findViewById(R.id.et_input)).setText("PV only");
        click(name.findViewById(R.id.tv_confirm));
        click(format.findViewById(R.id.btn_save));
        // The activity finishes only after the save returns, so the profile is read after that.
        until(format::isFinishing);

        JsonObject template = installer.profile.getAsJsonArray("reportTemplates").get(0).getAsJsonObject();
        assertEquals("PV only", template.get("templateName").getAsString());
        // The column list is compared as the JSON text of the array.
        assertEquals("[\"pvPower\"]", template.getAsJsonArray("columnList").toString());
    }

    @Test
    public void noReportIsAskedForWithoutADeviceNorShownWithoutData() {
        ReportActivity menu = open(ReportActivity.class);
        click(menu.findViewById(R.id.real_time_report));
        RealTimeReportActivity dataReport = follow(menu, RealTimeReportActivity.class);
        settle(dataReport);
        // No device has been picked on this fresh screen.
        click(dataReport.findViewById(R.id.btn_generate));
        // The toast joins the field name and the message with one space.
        assertEquals(text(R.string.device) + " " + text(R.string.cannot_be_empty), toast());
        // Nothing was sent for the empty device.
        assertNull(request(cloud, "/dew/v0/report/generate"));

        // Only the timed pvPower series is left, and the energy report is then expected to find no
        // data.
        inverter.history.remove("generation");
        inverter.history.remove("feedin");
        inverter.history.remove("loads");
        inverter.history.remove("gridConsumption");
        EnergyReportActivity energy = energyReport();
        click(energy.findViewById(R.id.generate_view));
        settle(energy);
        assertEquals(text(R.string.report_no_data), toast());
        // No preview activity was started.
        assertNull(Shadows.shadowOf(energy).getNextStartedActivity());
    }
}
