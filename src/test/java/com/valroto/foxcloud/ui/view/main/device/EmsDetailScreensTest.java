/*
 * Opens the detail screens and landscape charts of the EMS, the gateway and the accessory module
 * that EmsCloud places on a plant, plus the plant's system diagram, each from an intent carrying
 * the device's id. The shown values are read only after the screen's view model holds its data.
 * Requests are checked through `body`, which waits for a given path on the EU host. A fresh
 * EmsCloud is built before each test and every screen is closed after it.
 */
package com.valroto.foxcloud.ui.view.main.device;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.closeAll;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.idle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.request;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.text;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.ui.view.main.ems.EmsCloud;
import com.valroto.foxcloud.ui.view.main.ems.EmsSystemDiagramActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * The detail screens of an EMS, a gateway and an accessory module, the landscape charts of an EMS
 * and a gateway, and the EMS's system diagram.
 */
@RunWith(RobolectricTestRunner.class)
public class EmsDetailScreensTest {

    private EmsCloud works;

    @Before
    public void plantRunByAnEms() {
        works = new EmsCloud();
    }

    /**
     * Every screen here takes the device's id under the deviceID extra; the EMS detail also needs
     * plantId.
     */
    private static Intent of(Class<? extends Activity> screen, String deviceID) {
        return new Intent(MyApp.getInstance(), screen).putExtra("deviceID", deviceID);
    }

    private static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Waits for a request on this path and returns its body. */
    private String body(String path) {
        // Each round idles the app for 100 ms and drains requests for at most 15 s of wall time.
        // Paths are compared on the encoded path alone, so a query string does not prevent a
        // match. Requests before the match are consumed, while those after it stay queued for the
        // next call. The paths seen are collected for the failure message.
        StringBuilder seen = new StringBuilder();
        RecordedRequest[] found = new RecordedRequest[1];
        long end = System.currentTimeMillis() + 15_000;
        while (found[0] == null && System.currentTimeMillis() < end) {
            idle(100);
            for (RecordedRequest r; found[0] == null && (r = works.cloud.eu().takeRequestNow()) != null; ) {
                seen.append(r.getPath()).append(' ');
                if (r.getRequestUrl().encodedPath().equals(path)) {
                    found[0] = r;
                }
            }
        }
        assertTrue("no " + path + " among " + seen, found[0] != null);
        return found[0].getBody().readUtf8();
    }

    @After
    public void leaveTheScreens() {
        closeAll();
    }

    @Test
    public void theEmsDetailShowsItsDevicesAndAMonthOfItsHistory() {
        OverviewEmsDetailActivity detail = open(OverviewEmsDetailActivity.class,
                of(OverviewEmsDetailActivity.class, works.ems.id).putExtra("plantId", works.plant.id));
        // The test waits for the view model's data, then runs what is already queued so the views
        // are bound before they are read.
        until(() -> detail.viewModel.emsDetail.getValue() != null);
        idle(0);
        assertEquals("EMS0001", shown(detail, R.id.tv_sn));
        // The EMS lists two devices, one of them faulty, and a power limit of 30.
        assertEquals("2", shown(detail, R.id.tv_count_total));
        assertEquals("1", shown(detail, R.id.tv_count_fault));
        assertEquals("30", shown(detail, R.id.tv_limit_set_power));
        RadioGroup ranges = detail.findViewById(R.id.rg_timepicker);
        // The second range button is month, so a report request with dimension month has to
        // follow.
        ranges.check(ranges.getChildAt(1).getId());
        String asked = body("/dew/v0/ems/history/report");
        assertTrue(asked.contains(works.ems.id) && asked.contains("\"dimension\":\"month\""));
    }

    @Test
    public void theGatewayDetailShowsItsPowerAndAsksForItsHistory() {
        OverviewGatewayDetailActivity detail = open(OverviewGatewayDetailActivity.class, of(OverviewGatewayDetailActivity.class, works.gateway.id));
        until(() -> detail.viewModel.gatewayDetail.getValue() != null);
        idle(0);
        assertEquals("GW0001", shown(detail, R.id.tv_sn));
        assertEquals(text(R.string.online), shown(detail, R.id.tv_device_status));
        // The gateway's power appears as 1.25 with the unit shown separately as kW.
        assertEquals("1.25", shown(detail, R.id.tv_device_power));
        assertEquals("kW", shown(detail, R.id.tv_device_power_unit));
        assertTrue(body("/electricmeter/vtw/v0/history/raw").contains(works.gateway.id));
    }

    @Test
    public void theModuleDetailShowsTheDeviceItIsFittedTo() {
        OverviewModuleDetailActivity detail = open(OverviewModuleDetailActivity.class, of(OverviewModuleDetailActivity.class, works.module.id));
        until(() -> detail.viewModel.module.getValue() != null);
        idle(0);
        assertEquals("MOD0001", shown(detail, R.id.tv_sn));
        // The module shows its serial number, the inverter it is fitted to, and its model.
        assertEquals("INV0001", shown(detail, R.id.tv_associate_inverter));
        assertEquals("M1", shown(detail, R.id.tv_device_model));
    }

    @Test
    @Config(qualifiers = "land")
    public void theLandscapeEmsChartAsksForTheChosenRange() {
        ChartLandEmsActivity chart = open(ChartLandEmsActivity.class, of(ChartLandEmsActivity.class, works.ems.id));
        // Opening the chart first asks for raw history; switching the range then asks for the
        // report.
        assertTrue(body("/dew/v0/ems/history/raw").contains(works.ems.id));
        RadioGroup ranges = chart.findViewById(R.id.rg_timepicker);
        ranges.check(ranges.getChildAt(1).getId());
        assertTrue(body("/dew/v0/ems/history/report").contains("\"dimension\":\"month\""));
    }

    @Test
    @Config(qualifiers = "land")
    public void theLandscapeGatewayChartAsksForTheChosenRange() {
        ChartLandRailActivity chart = open(ChartLandRailActivity.class, of(ChartLandRailActivity.class, works.gateway.id));
        assertTrue(body("/electricmeter/vtw/v0/history/raw").contains(works.gateway.id));
        RadioGroup ranges = chart.findViewById(R.id.rg_timepicker);
        // On the gateway chart the third button is year.
        ranges.check(ranges.getChildAt(2).getId());
        assertTrue(body("/electricmeter/vtw/v0/history/report").contains("\"dimension\":\"year\""));
    }

    @Test
    public void theSystemDiagramCountsTheDevicesAndShowsAFaultyOnesAlarm() {
        EmsSystemDiagramActivity diagram = open(EmsSystemDiagramActivity.class,
                new Intent(MyApp.getInstance(), EmsSystemDiagramActivity.class).putExtra("plantId", works.plant.id));
        RecyclerView devices = diagram.findViewById(R.id.rv_device);
        // The wait lasts until the adapter lists three devices; the header counts must then agree,
        // with one fault among three.
        until(() -> devices.getAdapter().getItemCount() == 3);
        idle(0);
        assertEquals(text(R.string.fault) + " (1)", shown(diagram, R.id.tv_fault_num));
        assertEquals(text(R.string.total) + " (3)", shown(diagram, R.id.tv_total_num));
        // Laid out by hand so that view holders exist for the click.
        devices.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        devices.layout(0, 0, 1080, 2400);
        // The row at position 1 is the faulty inverter; clicking it opens a dialog with its alarm
        // and serial number.
        click(devices.findViewHolderForAdapterPosition(1).itemView);
        idle(500);
        Dialog alarm = ShadowDialog.getLatestDialog();
        assertEquals("Grid voltage high", ((TextView) alarm.findViewById(R.id.tv_fault)).getText().toString());
        assertEquals("INV0002", ((TextView) alarm.findViewById(R.id.tv_sn)).getText().toString());
    }
}
