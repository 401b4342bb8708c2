/*
 * Drives the widget providers WidgetPlantBig and WidgetPlantSmall through Robolectric's app-widget
 * shadow, with a test cloud server from AccountScreens filled through PlantCloud. Each test seeds
 * the plant preferences and creates a widget so the provider runs its update. It then reads the
 * views the shadow inflated and clicks the root to see which activity the pending intent starts.
 * The big-card test waits with until() because its data arrives from the cloud after the first
 * update; the signed-out test expects the empty card at once and no request to the cloud.
 */
package com.valroto.foxcloud.widgets;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.account;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.prefs;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.signIn;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.device;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.plant;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.ui.view.login.AccountScreens;
import com.valroto.foxcloud.ui.view.login.LoginActivity;
import com.valroto.foxcloud.ui.view.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.IOException;

import cloud.CloudServer;
import cloud.CloudState;

/**
 * The home-screen widgets: the card of the last chosen plant from the cloud, and the empty card
 * that leads to the login without one. A tap opens the main screen or the login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetPlantTest.ProviderWideUpdates.class)
public class WidgetPlantTest {

    /** Android redraws every widget of a provider when it is updated by name. */
    @Implements(AppWidgetManager.class)
    public static class ProviderWideUpdates extends ShadowAppWidgetManager {
        /**
         * Routes an update by provider name to every id the shadow knows for that provider, so
         * getViewFor reflects views the widget pushes by ComponentName.
         */
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    private CloudServer cloud;
    private ShadowAppWidgetManager widgets;

    @Before
    public void cloud() throws IOException {
        cloud = AccountScreens.cloud();
        // The shadow of the app's AppWidgetManager, which creates widgets and hands back their
        // inflated views.
        widgets = shadowOf(AppWidgetManager.getInstance(MyApp.getInstance()));
    }

    /**
     * findViewById with the card's own id returns the root view itself, whose click fires the
     * widget's intent. getNextStartedActivity consumes that intent, and a missing one fails with a
     * NullPointerException.
     */
    private static String tapTarget(View card) {
        card.findViewById(card.getId()).performClick();
        Intent opened = shadowOf(MyApp.getInstance()).getNextStartedActivity();
        return opened.getComponent().getClassName();
    }

    @Test
    public void theBigCardShowsTheLastChosenPlant() {
        CloudState.Account owner = account(cloud, "wanda", "roof-watts", 1);
        signIn(cloud, owner);
        CloudState.Plant plant = plant(cloud, owner, "Roof A");
        CloudState.Device inverter = device(cloud, plant, "device", "INV0001", 1);
        inverter.realtime.addProperty("pvPower", 3.2);
        inverter.realtime.addProperty("todayYield", 14.5);
        // The widget finds the last chosen plant through these two preference keys, so they must
        // be written before createWidget triggers the first update; commit() writes them at once.
        prefs().edit().putString("last_select_plant_id", plant.id).putString("last_select_plant_name", "Roof A").commit();

        // The view is inflated from the given layout and the provider's update runs. The plant
        // text comes later, so the test polls until Roof A shows before reading values.
        int id = widgets.createWidget(WidgetPlantBig.class, R.layout.widget_plant_grid_big_empty);
        until(() -> shown(widgets.getViewFor(id), "Roof A") != null);
        View card = widgets.getViewFor(id);
        // The realtime properties 3.2 and 14.5 set on the inverter must appear as text.
        assertNotNull(shown(card, "3.2"));
        assertNotNull(shown(card, "14.5"));
        assertEquals(MainActivity.class.getName(), tapTarget(card));
    }

    @Test
    public void withoutLoginTheSmallCardLeadsToTheLogin() {
        // A saved plant id alone, with no signed-in account, must still give the empty card.
        prefs().edit().putString("last_select_plant_id", "a-plant").commit();
        int id = widgets.createWidget(WidgetPlantSmall.class, R.layout.widget_plant_grid_small);
        View card = widgets.getViewFor(id);
        assertNotNull(shown(card, MyApp.getInstance().getString(R.string.widget_empty)));
        assertEquals(LoginActivity.class.getName(), tapTarget(card));
        // takeRequestNow returning null shows the widget sent nothing to this cloud endpoint.
        assertNull(cloud.eu().takeRequestNow());
    }
}
