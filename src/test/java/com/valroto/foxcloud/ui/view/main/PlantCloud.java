/*
 * Builds cloud-side fixtures for the main-screen tests, and searches Android view trees and
 * Robolectric dialogs for what those tests assert on. plant and device write straight into the
 * eu() host's state and take their ids from that state's newId(), so a plant must exist before
 * devices are added to it. alarm builds a standalone JSON record that callers attach themselves.
 * shown, find and dialogWith are read-only lookups that return the first match or null, so a
 * caller can poll them until a screen catches up.
 */
package com.valroto.foxcloud.ui.view.main;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import cloud.CloudServer;
import cloud.CloudState;

/**
 * Plants and devices on the cloud stand-in, as the plant form and the devices leave them: a plant
 * an account created, and what its devices last reported.
 */
public final class PlantCloud {

    private PlantCloud() {
    }

    /**
     * Registers a plant owned by the account's user under a fresh id and returns it so devices can
     * be added to it; the timestamp is the current clock, and the country, timezone and
     * coordinates are the same fixed values whatever name is given.
     */
    public static CloudState.Plant plant(CloudServer cloud, CloudState.Account owner, String name) {
        CloudState state = cloud.eu().state();
        CloudState.Plant plant = new CloudState.Plant();
        plant.id = state.newId();
        plant.owner = owner.user;
        plant.createdAt = System.currentTimeMillis();
        plant.info.addProperty("plantName", name);
        plant.info.addProperty("countryCode", "DE");
        plant.info.addProperty("timezone", "Europe/Berlin");
        plant.info.addProperty("lat", "52.52");
        plant.info.addProperty("lng", "13.40");
        // The map holds this same instance, so later changes to the returned plant, such as
        // devices added to it, are seen in the cloud state too.
        state.plants.put(plant.id, plant);
        return plant;
    }

    /** A device of the plant that reports status 1 (normal), 2 (fault) or 0 (offline). */
    public static CloudState.Device device(CloudServer cloud, CloudState.Plant plant, String category, String sn, int status) {
        // The device is only appended to its plant's list and is not put in any map of its own, so
        // it is reached through that plant.
        CloudState.Device device = new CloudState.Device();
        device.id = cloud.eu().state().newId();
        device.sn = sn;
        device.category = category;
        device.status = status;
        plant.devices.add(device);
        return device;
    }

    /**
     * Time and device type are fixed, so every alarm built here carries the same time string on
     * every run.
     */
    public static JsonObject alarm(String code, String content) {
        JsonObject alarm = new JsonObject();
        alarm.addProperty("code", code);
        alarm.addProperty("content", content);
        alarm.addProperty("time", "2024-05-01 10:00:00");
        alarm.addProperty("deviceType", 1);
        return alarm;
    }

    /** The visible view on screen that shows exactly this text, or null. */
    public static TextView shown(View root, String text) {
        // An invisible or gone view hides its whole subtree, so the search stops here instead of
        // descending into children.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares characters, so styled text on screen still matches a plain
        // String; a partial match does not count.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            // Children are searched depth-first in index order, so the first match in that order
            // wins when several views show the same text.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of this type under root, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        // The root itself counts, and subclasses match because isInstance follows inheritance;
        // unlike shown, visibility is ignored here.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The dialog on screen that holds a view with this id, or null. */
    public static Dialog dialogWith(int id) {
        // isShowing skips dialogs already dismissed, so only one still open and holding the id is
        // returned.
        for (Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }
}
