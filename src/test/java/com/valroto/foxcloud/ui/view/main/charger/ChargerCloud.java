/*
 * Sets up one signed-in owner with a plant that holds a charger on the given CloudServer, and
 * keeps the plant and device. Tests seed the charger's JSON before opening screens and read back
 * afterwards what the app sent. garage must run first, since details and model need the charger's
 * id and serial. setting and text read the charger object that the cloud's set requests write to.
 */
package com.valroto.foxcloud.ui.view.main.charger;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.account;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.idle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.prefs;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.settle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.signIn;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.device;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.plant;

import android.content.Intent;

import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.net.model.EnableValue;
import com.valroto.foxcloud.net.model.Value;
import com.valroto.foxcloud.net.model.WorkModel;
import com.valroto.foxcloud.net.model.charger.ChargerModel;
import com.valroto.foxcloud.ui.view.main.device.ChargerDetailsActivity;

import cloud.CloudServer;
import cloud.CloudState;

/**
 * The charger screens' tests share: an owner signed in, with a plant that has one charger on the
 * cloud stand-in, and the charger as the app's screens hand it on.
 */
public final class ChargerCloud {

    public final CloudState.Plant plant;
    public final CloudState.Device charger;

    private ChargerCloud(CloudState.Plant plant, CloudState.Device charger) {
        this.plant = plant;
        this.charger = charger;
    }

    /** A charger online (a car plugged in, state 1) in the garage plant of a signed-in owner. */
    public static ChargerCloud garage(CloudServer cloud) {
        // Preferences are written with commit, which completes before returning, so they are in
        // place before sign-in and before any screen reads them.
        prefs().edit().putString("old_version", "2.1.41").putBoolean("is_first_user_plant", false)
                .putBoolean("is_first_user_device", false).commit();
        CloudState.Account owner = account(cloud, "carla", "ev-garage", 1);
        signIn(cloud, owner);
        CloudState.Plant plant = plant(cloud, owner, "Garage");
        // The device is created with kind "charger" and the serial given, and a state of 1 goes
        // into its realtime data for the screens that read it.
        CloudState.Device charger = device(cloud, plant, "charger", "EVC0000123", 1);
        charger.realtime.addProperty("state", 1);
        return new ChargerCloud(plant, charger);
    }

    /** The charger's detail screen, once the charger's detail answer has reached it (its menus need it). */
    public ChargerDetailsActivity details() {
        ChargerDetailsActivity details = open(ChargerDetailsActivity.class, new Intent(MyApp.getInstance(), ChargerDetailsActivity.class)
                .putExtra("deviceID", charger.id).putExtra("plantId", plant.id));
        settle(details);
        // open and settle are not enough, because the detail answer arrives later. until polls the
        // view model's charger value, and then idle(0) lets work posted after it run.
        until(() -> details.viewModel.charger.getValue() != null);
        idle(0);
        return details;
    }

    /** What the app's detail answer gives the screens it opens (DeviceChargerSetDialog). */
    public ChargerModel model(int mode, int workMode, boolean balancing, boolean lamp) {
        // Fills a ChargerModel the way the settings screen receives it as an extra. The WorkModel
        // is enabled only when workMode is non-zero. For example, model(2, 1, true, true) gives
        // mode 2, an enabled work mode 1, and balancing and lamp both on.
        return new ChargerModel(charger.id, charger.sn, "", "", 1, 1, 1, "", mode, "", new Value("0", "kW"), "00:00",
                new ChargerModel.HourMin(), new Value("0", "kWh"), new WorkModel(workMode != 0, workMode),
                new EnableValue(balancing), new EnableValue(lamp));
    }

    public int setting(String name, int otherwise) {
        // Returns the stored setting as an int, or otherwise when the cloud has none. A test picks
        // an otherwise value the screen would not send, such as -1, to tell an unset field from a
        // written one.
        return charger.charger.has(name) ? charger.charger.get(name).getAsInt() : otherwise;
    }

    public String text(String name) {
        // Returns null when the field is absent, which lets a test show that a refused value never
        // reached the charger.
        return charger.charger.has(name) ? charger.charger.get(name).getAsString() : null;
    }
}
