/*
 * Robolectric tests of the inverter and hub detail screens against the cloud server from
 * AccountScreens, with a signed-in account, a plant "Roof A" and an inverter whose realtime values
 * are set before each test. Each test fills the device's realtime or history JSON, opens a screen
 * with the device's id, waits for the view model's LiveData, and checks the views. For charts
 * drawn in a WebView, script() returns the last JavaScript the page evaluated, and last() reads
 * back the request body the app sent to a history endpoint.
 */
package com.valroto.foxcloud.ui.view.main.device;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.account;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.idle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.signIn;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.device;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.find;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.plant;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.ui.view.login.AccountScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import cloud.CloudServer;
import cloud.CloudState;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The inverter's detail screen with its history by month, its real-time parameters, its
 * landscape chart of chosen variables, and the hub's detail screen.
 */
@RunWith(RobolectricTestRunner.class)
public class InverterAndHubDetailTest {

    private CloudServer cloud;
    private CloudState.Plant roof;
    /**
     * The inverter as the server keeps it; its realtime and history JSON are what the screens
     * load.
     */
    private CloudState.Device inverter;

    @Before
    public void roofWithAnInverter() throws IOException {
        cloud = AccountScreens.cloud();
        CloudState.Account owner = account(cloud, "olga", "green-roof", 1);
        signIn(cloud, owner);
        roof = plant(cloud, owner, "Roof A");
        inverter = device(cloud, roof, "device", "INV0001", 1);
        // pvPower 2.5 is expected as the text of tv_device_power.
        inverter.realtime.addProperty("pvPower", 2.5);
        inverter.realtime.addProperty("nominalPower", 5);
    }

    /**
     * Every screen here reads the device from the "deviceID" extra; the hub screen also gets
     * "plantId".
     */
    private static Intent of(Class<?> screen, String deviceID) {
        return new Intent(MyApp.getInstance(), screen).putExtra("deviceID", deviceID);
    }

    /**
     * One history sample as {"time": ..., "value": ...}.
     */
    private static JsonObject point(String time, double value) {
        JsonObject point = new JsonObject();
        point.addProperty("time", time);
        point.addProperty("value", value);
        return point;
    }

    /** The last request the stand-in received on this path. */
    private RecordedRequest last(String path) {
        // Takes requests from cloud.eu() until takeRequestNow gives null and keeps the last one
        // whose path starts with "/" + path; returns null when none matched, so the caller's
        // getBody would throw.
        RecordedRequest found = null;
        for (RecordedRequest request; (request = cloud.eu().takeRequestNow()) != null; ) {
            if (request.getPath().startsWith("/" + path)) {
                found = request;
            }
        }
        return found;
    }

    /**
     * Finds the WebView in the view tree and polls, calling idle(400) each time, until the shadow
     * has recorded an evaluated script; the chart data is then checked as text in that script.
     */
    private static String script(View screen) {
        WebView page = find(screen, WebView.class);
        until(() -> {
            idle(400);
            return shadowOf(page).getLastEvaluatedJavascript() != null;
        });
        return shadowOf(page).getLastEvaluatedJavascript();
    }

    @Test
    public void theDetailShowsTheInverterAndAMonthOfItsEnergy() {
        // The current month as yyyy-MM; Locale.ROOT keeps the digits ASCII whatever the default
        // locale.
        String month = new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(new Date());
        JsonArray input = new JsonArray();
        // Two samples on day 01 of the current month, 4 and 3, plus one from a year long past; a
        // month view must total day 01 as 7.0 and leave the old sample out.
        input.add(point(month + "-01 12:00:00", 4));
        input.add(point(month + "-01 13:00:00", 3));
        input.add(point("2001-01-02 12:00:00", 9));
        inverter.history.add("input", input);

        OverviewInverterDetailActivity detail = open(OverviewInverterDetailActivity.class, of(OverviewInverterDetailActivity.class, inverter.id));
        // The wait checks the loaded device's id, not just that a device is loaded.
        until(() -> detail.viewModel.device.getValue() != null && inverter.id.equals(detail.viewModel.device.getValue().getId()));
        assertEquals("2.5", ((TextView) detail.findViewById(R.id.tv_device_power)).getText().toString());
        assertEquals("INV0001", ((TextView) detail.findViewById(R.id.tv_device_sn)).getText().toString());

        click(detail.findViewById(R.id.ll_chart_title));
        RadioGroup ranges = detail.findViewById(R.id.rg_timepicker);
        // Child 1 of the time picker is the month range; picking it fetches the history again.
        ranges.check(ranges.getChildAt(1).getId());
        until(() -> detail.viewModel.history.getValue() != null
                && String.valueOf(detail.viewModel.history.getValue().getData()).contains(month + "-01"));
        // The report request must carry dimension "month".
        assertTrue(last("dew/v0/device/history/report").getBody().readUtf8().contains("\"dimension\":\"month\""));
        String drawn = script(detail.getWindow().getDecorView());
        // The script itself is the failure message, so a mismatch shows what the page was given.
        assertTrue(drawn, drawn.contains(month + "-01") && drawn.contains("7.0") && !drawn.contains("2001"));
    }

    @Test
    public void theParametersListEachPvString() {
        JsonArray strings = new JsonArray();
        strings.add(JsonParser.parseString("{\"volt\": \"320.5\", \"current\": \"6.1\", \"power\": \"1.95\"}"));
        strings.add(JsonParser.parseString("{\"volt\": \"310.2\", \"current\": \"5.9\", \"power\": \"1.83\"}"));
        inverter.realtime.add("pv", strings);

        InverterDetailsActivity parameters = open(InverterDetailsActivity.class, of(InverterDetailsActivity.class, inverter.id));
        until(() -> parameters.viewModel.realTimeData.getValue() != null);
        idle(0);
        RecyclerView rows = parameters.findViewById(R.id.rv_pv_detail);
        // The adapter's count needs no layout; the layout that follows is needed before holders
        // exist.
        assertEquals(2, rows.getAdapter().getItemCount());
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 2000);
        View second = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("310.2", ((TextView) second.findViewById(R.id.tv_voltage)).getText().toString());
        // The PV information block is shown once the strings are loaded.
        assertEquals(View.VISIBLE, parameters.findViewById(R.id.cl_pv_information).getVisibility());
    }

    @Test
    public void theParametersListEachPhaseOfAThreePhaseGrid() {
        JsonArray phases = new JsonArray();
        // The phase JSON has no name field, so the "T" on the third row comes from its position,
        // next to its 232.3 voltage.
        phases.add(JsonParser.parseString("{\"volt\": \"230.1\", \"current\": \"4.1\", \"power\": \"0.9\", \"freq\": \"50\"}"));
        phases.add(JsonParser.parseString("{\"volt\": \"231.2\", \"current\": \"4.2\", \"power\": \"0.9\", \"freq\": \"50\"}"));
        phases.add(JsonParser.parseString("{\"volt\": \"232.3\", \"current\": \"4.3\", \"power\": \"1.0\", \"freq\": \"50\"}"));
        inverter.realtime.add("ac", phases);

        InverterDetailsActivity parameters = open(InverterDetailsActivity.class, of(InverterDetailsActivity.class, inverter.id));
        until(() -> parameters.viewModel.realTimeData.getValue() != null);
        idle(0);
        RecyclerView rows = parameters.findViewById(R.id.rv_ac_detail);
        assertEquals(3, rows.getAdapter().getItemCount());
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 2000);
        View third = rows.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("T", ((TextView) third.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("232.3", ((TextView) third.findViewById(R.id.tv_voltage)).getText().toString());
    }

    @Test
    @Config(qualifiers = "land")
    public void theLandscapeChartDrawsTheVariablesPicked() {
        JsonArray load = new JsonArray();
        load.add(point("10:00", 1.25));
        // loadsPower has one sample, 1.25 at 10:00, while pvPower is empty.
        inverter.history.add("loadsPower", load);
        inverter.history.add("pvPower", new JsonArray());

        ChartLandInverterActivity chart = open(ChartLandInverterActivity.class, of(ChartLandInverterActivity.class, inverter.id));
        idle(500);
        // iv_screen opens the variable picker; the wait holds until the latest dialog contains
        // rv_screen.
        click(chart.findViewById(R.id.iv_screen));
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv_screen) != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog's decor view is laid out at 1080x1000 so its list has view holders to click.
        dialog.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        dialog.layout(0, 0, 1080, 1000);
        RecyclerView variables = dialog.findViewById(R.id.rv_screen);
        // the stand-in lists the powers the inverter records: loadsPower, pvPower
        click(variables.findViewHolderForAdapterPosition(0).itemView);
        // Confirming asks history/raw for only loadsPower, with custom true, and waits until the
        // view model's data holds it.
        click(dialog.findViewById(R.id.tv_sure));
        until(() -> chart.viewModel.historyData.getValue() != null && chart.viewModel.historyData.getValue().getData().toString().contains("loadsPower"));
        String asked = last("dew/v0/device/history/raw").getBody().readUtf8();
        assertTrue(asked, asked.contains("\"variables\":[\"loadsPower\"]") && asked.contains("\"custom\":true"));
        // The chart's script must carry the 1.25 sample.
        assertTrue(script(chart.getWindow().getDecorView()).contains("1.25"));
    }

    @Test
    public void theHubDetailShowsItsFigures() {
        // A hub on the same plant; its model and todayYield are expected in tv_model and
        // tv_power_generation_today, and its serial in tv_sn.
        CloudState.Device hub = device(cloud, roof, "hub", "HUB0001", 1);
        hub.realtime.addProperty("model", "H1-Hub");
        hub.realtime.addProperty("todayYield", 6.5);
        OverviewHubDetailActivity detail = open(OverviewHubDetailActivity.class,
                of(OverviewHubDetailActivity.class, hub.id).putExtra("plantId", roof.id));
        until(() -> detail.viewModel.hub.getValue() != null);
        idle(0);
        assertEquals("H1-Hub", ((TextView) detail.findViewById(R.id.tv_model)).getText().toString());
        assertEquals("6.5", ((TextView) detail.findViewById(R.id.tv_power_generation_today)).getText().toString());
        assertEquals("HUB0001", ((TextView) detail.findViewById(R.id.tv_sn)).getText().toString());
    }
}
