/*
 * Builds a finished self-test report by hand and opens the summary screen with it and a Wi-Fi name
 * as extras. The summary's text fields are checked against the report. Tapping the URL starts a
 * view intent for the file path under the app's route, and tapping the PDF name opens the data
 * screen. There each report group becomes a list row whose table has one line for the header and
 * one per body row.
 */
package com.valroto.foxcloud.ui.view.main.selftest;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.follow;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.net.model.selftest.PdfDataModel;
import com.valroto.foxcloud.net.model.selftest.PdfFileInfoModel;
import com.valroto.foxcloud.net.model.selftest.PdfResultModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The end of a self-test: the report the cloud made from the device's values is summed up, its
 * PDF opens in the browser and its tables show group by group.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfTestResultTest {

    @Test
    public void theReportSummaryLeadsToItsPdfAndToItsTables() {
        PdfResultModel report = new PdfResultModel();
        PdfFileInfoModel file = new PdfFileInfoModel();
        file.setUrl("/files/r-17/self-test.pdf");
        // Shown with a "B" added, so "26K" appears as "26KB".
        file.setSize("26K");
        report.setFile(file);
        report.setReportID("R-17");
        report.setDeviceSN("60BH0A2334500291");
        report.setDeviceType("H1-5.0");
        report.setSelfTestTimeBegin("2024-05-02 10:00:00");
        report.setSelfTestTimeEnd("2024-05-02 10:04:10");
        PdfDataModel voltage = new PdfDataModel();
        voltage.setGroup("Voltage");
        // The first header cell is empty above the row labels, the second is the unit column, and
        // the rest name the test columns.
        voltage.setHeader(new ArrayList<>(Arrays.asList("", "unit", "59.S1", "59.S2")));
        // Each body row has the same cell order as the header: label, unit, then one value per
        // test column.
        voltage.setBody(new ArrayList<>(Arrays.asList(
                new ArrayList<>(Arrays.asList("Limit", "V", "253.0", "264.5")),
                new ArrayList<>(Arrays.asList("Result", "N/A", "PASS", "FAIL")))));
        report.setData(new ArrayList<>(Arrays.asList(voltage)));
        Intent intent = new Intent(MyApp.getInstance(), SelftestThreeActivity.class)
                .putExtra("wifiname", "W-2334500291")
                .putExtra("pdf", report);

        SelftestThreeActivity summary = open(SelftestThreeActivity.class, intent);
        assertEquals("W-2334500291", text(summary, R.id.text_wifi_name));
        assertEquals("R-17", text(summary, R.id.text_report_id));
        assertEquals("60BH0A2334500291", text(summary, R.id.text_device_sn));
        assertEquals("26KB", text(summary, R.id.text_file_size));
        // The begin and end times are joined with "~" and no spaces.
        assertEquals("2024-05-02 10:00:00~2024-05-02 10:04:10", text(summary, R.id.text_self_test_time));

        click(summary.findViewById(R.id.text_url));
        // The link is opened as an ACTION_VIEW intent, which the test reads back rather than
        // launching a browser.
        Intent browser = shadowOf(summary).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://" + MyApp.getRoute() + "/files/r-17/self-test.pdf", browser.getData().toString());

        click(summary.findViewById(R.id.text_pdf_name));
        SelftestDataActivity tables = follow(summary, SelftestDataActivity.class);
        // Row 0 is the single "Voltage" group, taken from the laid-out list.
        View group = row(tables, R.id.rv_pdf_data, 0);
        assertEquals("Voltage", ((TextView) group.findViewById(R.id.tv_group)).getText().toString());
        LinearLayout rows = group.findViewById(R.id.ll_table);
        // Three lines: the header plus the two body rows.
        assertEquals(3, rows.getChildCount());
        // Child 3 is the fourth cell, the last test column, in both the header line and the
        // "Result" line.
        assertEquals("59.S2", ((TextView) ((LinearLayout) rows.getChildAt(0)).getChildAt(3)).getText().toString());
        assertEquals("FAIL", ((TextView) ((LinearLayout) rows.getChildAt(2)).getChildAt(3)).getText().toString());
    }

    private static String text(SelftestThreeActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
