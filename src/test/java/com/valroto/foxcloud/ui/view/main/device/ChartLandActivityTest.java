/*
 * Signs an owner in, gives them a plant whose inverter has one power point, and opens the chart in
 * landscape configuration. It checks that the script the chart page evaluated carries that point.
 * It then reads the requests the EU host received to confirm that raw history was asked for this
 * plant and for today's date.
 */
package com.valroto.foxcloud.ui.view.main.device;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.account;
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
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.ui.view.login.AccountScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import cloud.CloudServer;
import cloud.CloudState;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The landscape chart of a plant: today's power history is asked for and handed to the chart page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class ChartLandActivityTest {

    @Test
    public void todaysPowerHistoryIsDrawn() throws Exception {
        CloudServer cloud = AccountScreens.cloud();
        CloudState.Account owner = account(cloud, "carl", "chart-lover", 1);
        signIn(cloud, owner);
        CloudState.Plant plant = plant(cloud, owner, "Roof A");
        JsonArray points = new JsonArray();
        points.add(JsonParser.parseString("{\"time\": \"10:00\", \"value\": 2.5}"));
        // One pvPower point of 2.5 at 10:00 is the value the evaluated script has to contain.
        device(cloud, plant, "device", "INV0001", 1).history.add("pvPower", points);

        ChartLandActivity chart = open(ChartLandActivity.class, new Intent(MyApp.getInstance(), ChartLandActivity.class).putExtra("plantID", plant.id));
        WebView page = find(chart.getWindow().getDecorView(), WebView.class);
        // idleFor always returns false, so the wait ends only when a script has been evaluated,
        // and each failed check advances the app by 50 ms.
        until(() -> shadowOf(page).getLastEvaluatedJavascript() != null || idleFor(50));
        String script = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("javascript:echarts('") && script.contains("pvPower") && script.contains("2.5"));

        RecordedRequest asked = null;
        // Every recorded request is drained, and the last one on the raw history path is kept.
        for (RecordedRequest request; (request = cloud.eu().takeRequestNow()) != null; ) {
            if (request.getPath().endsWith("/plant/history/raw")) {
                asked = request;
            }
        }
        JsonObject body = JsonParser.parseString(asked.getBody().readUtf8()).getAsJsonObject();
        assertEquals(plant.id, body.get("plantID").getAsString());
        // The date sent must carry today's day of the month, read from the same clock the app
        // uses.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), body.getAsJsonObject("date").get("day").getAsInt());
    }

    private static boolean idleFor(long millis) {
        idle(millis);
        return false;
    }
}
