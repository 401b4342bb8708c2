/*
 * Builds a signed-in owner on one cloud host with a plant that holds an inverter and a battery
 * tied to it, so device-screen tests can open straight onto battery screens. The constructor
 * creates the account, session, saved preferences and plant in that order, and `device` then adds
 * each device to the plant with a fresh id. `asInstaller` and `microStorage` change or extend the
 * same state afterwards. Tests keep adding fields to `realtime`, `history` or `settings` on these
 * objects before they open a screen.
 */
package com.valroto.foxcloud.ui.view.main.device;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.ui.view.login.AccountScreens;
import com.valroto.foxcloud.utils.Md5Util;

import cloud.CloudHost;
import cloud.CloudServer;
import cloud.CloudState;

/**
 * An owner signed in on one host of the cloud stand-in (EU, or US for the US screens) with a plant
 * that holds an inverter and a battery behind it, reporting what the battery screens show.
 */
public final class BatteryCloud {

    /**
     * These are public so tests can add reported values to the same objects the screens are later
     * filled from.
     */
    public final CloudServer cloud;
    public final CloudHost host;
    public final CloudState.Plant plant;
    public final CloudState.Device inverter;
    public final CloudState.Device battery;

    private BatteryCloud(boolean us) {
        cloud = AccountScreens.cloud();
        if (us) {
            // The version is switched before the host is chosen, so the app and this state both
            // point at the US host.
            MyApp.setVersion("2");
        }
        host = us ? cloud.us() : cloud.eu();
        CloudState state = host.state();
        CloudState.Account owner = new CloudState.Account();
        owner.user = "olga";
        owner.password = Md5Util.parseStrToMd5L32("battery-owner");
        owner.type = 1;
        state.accounts.put(owner.user, owner);
        // The token is registered as the owner's session and saved in the preferences below, so
        // the app starts already signed in; identity 1 matches the account type 1 set above.
        String token = state.newToken();
        state.sessions.put(token, owner.user);
        AccountScreens.prefs().edit().putString("spToken", token).putInt("spIdentity", 1).putInt("first_open_app", 1).commit();
        plant = new CloudState.Plant();
        plant.id = state.newId();
        plant.owner = owner.user;
        plant.info.addProperty("plantName", "Garage");
        plant.info.addProperty("countryCode", "DE");
        plant.info.addProperty("timezone", "Europe/Berlin");
        plant.info.addProperty("lat", "52.52");
        plant.info.addProperty("lng", "13.40");
        state.plants.put(plant.id, plant);
        inverter = device("device", "INV0001");
        inverter.realtime.addProperty("loadsPower", 2.0);
        battery = device("battery", "BAT0001");
        battery.name = "Cellar battery";
        JsonObject reported = battery.realtime;
        // associatedSN ties the battery to the inverter created just above, so the inverter must
        // be made first.
        reported.addProperty("associatedSN", inverter.sn);
        reported.addProperty("SoC", 60);
        reported.addProperty("capacity", 10.0);
        reported.addProperty("invBatPower", 1.5);
        reported.addProperty("temperature", 24.5);
        reported.addProperty("time", "2024-05-01 10:00:00");
    }

    /** The EU host. */
    public static BatteryCloud eu() {
        return new BatteryCloud(false);
    }

    /** The US host, with the app switched to it. */
    public static BatteryCloud us() {
        return new BatteryCloud(true);
    }

    /** The owner becomes an installer, as an installer's login leaves the app. */
    public BatteryCloud asInstaller() {
        // The account type and the saved identity are changed together, so the server and the app
        // agree on the role.
        host.state().account("olga").type = 2;
        AccountScreens.prefs().edit().putInt("spIdentity", 2).commit();
        return this;
    }

    /** A micro (balcony) storage of the plant, reporting a discharge at 80 % SoC. */
    public CloudState.Device microStorage() {
        CloudState.Device storage = device("microStorage", "MST0001");
        storage.realtime.addProperty("SoC", 80);
        storage.realtime.addProperty("pvPower", 0.6);
        storage.realtime.addProperty("ratedPower", 0.8);
        storage.realtime.addProperty("invBatPower", -0.3);
        storage.realtime.addProperty("temperature", 30);
        storage.realtime.addProperty("time", "2024-05-01 10:00:00");
        return storage;
    }

    /**
     * Gives the device an id from the host's state and status 1, and adds it to this plant so the
     * plant's screens list it.
     */
    public CloudState.Device device(String category, String sn) {
        CloudState.Device device = new CloudState.Device();
        device.id = host.state().newId();
        device.sn = sn;
        device.category = category;
        device.status = 1;
        plant.devices.add(device);
        return device;
    }

    /** Points of a reported history, "time=value" each. */
    public static JsonArray points(String... points) {
        // Each point is split at '=' and its value is pasted unquoted into the JSON, so the value
        // must be a JSON number. For example, "10:00=55" gives {"time": "10:00", "value": 55}.
        // Colons in the time are harmless, but a second '=' would be cut off.
        JsonArray array = new JsonArray();
        for (String point : points) {
            String[] parts = point.split("=");
            array.add(JsonParser.parseString("{\"time\": \"" + parts[0] + "\", \"value\": " + parts[1] + "}"));
        }
        return array;
    }
}
