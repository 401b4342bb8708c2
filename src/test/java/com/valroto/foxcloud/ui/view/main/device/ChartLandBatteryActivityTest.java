/*
 * Opens the landscape history charts of a battery and of a micro storage on BatteryCloud data, and
 * checks that the chart page received today's points. `drawn` waits for the script the page
 * evaluated and returns it. For the battery, the test also checks that the history request named
 * the battery and today's date.
 */
package com.valroto.foxcloud.ui.view.main.device;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.idle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.request;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valroto.foxcloud.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import cloud.CloudState;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The landscape history charts of a battery and of a micro storage: today's points are asked for
 * and handed to the chart page.
 */
@RunWith(RobolectricTestRunner.class)
public class ChartLandBatteryActivityTest {

    /**
     * Prefixes today's date as "yyyy-MM-dd ", so a reported point falls on the day the chart asks
     * for; Locale.ROOT keeps the digits plain whatever the default locale is.
     */
    private static String today(String time) {
        return new SimpleDateFormat("yyyy-MM-dd ", Locale.ROOT).format(new Date()) + time;
    }

    private static String drawn(Activity chart) {
        WebView page = find(chart.getWindow().getDecorView(), WebView.class);
        // idleFor always returns true, so its negation never ends the wait on its own; each failed
        // check only advances the app by 50 ms until a script appears.
        until(() -> shadowOf(page).getLastEvaluatedJavascript() != null || !idleFor(50));
        return shadowOf(page).getLastEvaluatedJavascript();
    }

    private static boolean idleFor(long millis) {
        idle(millis);
        return true;
    }

    @Test
    public void aBatterysDayIsDrawn() {
        BatteryCloud cloud = BatteryCloud.eu();
        // The time carries a space and colons but no '=', so points() splits it cleanly from the
        // value 55.
        cloud.battery.history.add("SoC", BatteryCloud.points(today("10:00:00") + "=55"));
        ChartLandBatteryActivity chart = open(ChartLandBatteryActivity.class,
                new Intent(MyApp.getInstance(), ChartLandBatteryActivity.class).putExtra("batteryID", cloud.battery.id));
        String script = drawn(chart);
        assertTrue(script, script.startsWith("javascript:echarts(") && script.contains("SoC") && script.contains("55"));

        // The recorded request on the battery's raw history path must exist, and its body names
        // the battery and today's day.
        RecordedRequest asked = request(cloud.cloud, "/dew/v0/battery/history/raw");
        assertNotNull(asked);
        JsonObject body = JsonParser.parseString(asked.getBody().readUtf8()).getAsJsonObject();
        assertEquals(cloud.battery.id, body.get("batteryID").getAsString());
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), body.getAsJsonObject("date").get("day").getAsInt());
    }

    @Test
    public void aMicroStoragesDayIsDrawn() {
        BatteryCloud cloud = BatteryCloud.eu();
        // microStorage adds the storage to the same plant, so its chart is opened by the storage's
        // own id, passed as deviceID.
        CloudState.Device storage = cloud.microStorage();
        storage.history.add("pvPower", BatteryCloud.points(today("11:00:00") + "=0.45"));
        ChartLandMicroStorageActivity chart = open(ChartLandMicroStorageActivity.class,
                new Intent(MyApp.getInstance(), ChartLandMicroStorageActivity.class).putExtra("deviceID", storage.id));
        String script = drawn(chart);
        assertTrue(script, script.startsWith("javascript:echarts(") && script.contains("pvPower") && script.contains("0.45"));
    }
}
