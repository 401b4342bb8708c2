/*
 * Drives the green-tree screens in Robolectric against a CloudServer that the setup seeds with one
 * plant generating 100, an oak tree kind costing 50, and a project with two areas. The tests open
 * the home, farm and achievement activities and advance the main looper in small steps through
 * meanwhile. They read the game back from the owner's profile with played, which copies it under
 * the state's lock. Assertions compare what the screens show with what the server stored after
 * each tap.
 */
package com.valroto.foxcloud.ui.view.main.service;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.account;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.follow;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.idle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.settle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.signIn;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.device;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.dialogWith;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.plant;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.net.model.user.CarbonInfoModel;
import com.valroto.foxcloud.ui.view.login.AccountScreens;
import com.valroto.foxcloud.ui.viewModel.main.service.GreenTreeViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.IOException;

import cloud.CloudServer;
import cloud.CloudState;

/**
 * The green-tree game on the stand-in's catalogue: carbon from the plants' generation collected,
 * a tree bought with it and planted in a farm area, the farm's areas, and the achievements that
 * count it.
 */
@RunWith(RobolectricTestRunner.class)
public class GreenTreeTest {

    private CloudServer cloud;
    /**
     * The signed-in account. Its profile holds the "greenTree" game object that the server writes
     * and played reads.
     */
    private CloudState.Account owner;

    @Before
    public void game() throws IOException {
        cloud = AccountScreens.cloud();
        owner = account(cloud, "gina", "tree-hugger", 1);
        signIn(cloud, owner);
        // The device's real-time generation of 100 is the carbon source; the first test expects it
        // to appear as a 99.7kg ball.
        device(cloud, plant(cloud, owner, "Roof A"), "device", "INV0001", 1).realtime.addProperty("generation", 100);
        JsonObject oak = new JsonObject();
        oak.addProperty("plantsID", "oak");
        oak.addProperty("plantsName", "Oak");
        oak.addProperty("desc", "A native oak");
        // A cost of 50 is what the purchase takes off the balance: 99.7 - 50 = 49.7 in the first
        // test.
        oak.addProperty("cost", 50);
        cloud.eu().state().treeKinds.add(oak);
        JsonObject project = new JsonObject();
        project.addProperty("projectID", "forest-1");
        project.addProperty("projectName", "Forest One");
        project.addProperty("projectUrl", "https://forest.example/one");
        JsonArray areas = new JsonArray();
        for (String name : new String[]{"North Wood", "South Wood"}) {
            JsonObject area = new JsonObject();
            // Area IDs come from the names. For example, "North Wood" lower-cased with its space
            // replaced gives "north-wood", the ID the planting test expects.
            area.addProperty("areaID", name.toLowerCase().replace(' ', '-'));
            area.addProperty("areaName", name);
            areas.add(area);
        }
        project.add("areas", areas);
        cloud.eu().state().treeProjects.add(project);
    }

    /** Runs the screen for a moment at a time (frame by frame) until the condition holds. */
    private static void meanwhile(java.util.function.BooleanSupplier condition) {
        until(() -> {
            // Each check first moves the clock 50 ms. With the choreographer paused, frames
            // advance only here, and the loop ends as soon as the condition holds.
            idle(50);
            return condition.getAsBoolean();
        });
    }

    /** The game as the stand-in holds it between two requests. */
    private JsonObject played() {
        // The lock is held only while reading and copying. The deep copy lets the test inspect the
        // game afterwards without racing writes to the same JsonObject.
        synchronized (cloud.eu().state()) {
            JsonObject game = owner.profile.getAsJsonObject("greenTree");
            // Null until the server has stored a game for the owner, which is why callers check
            // played() != null first.
            return game == null ? null : game.deepCopy();
        }
    }

    @Test
    public void collectedCarbonBuysATreePlantedInAFarmArea() {
        // the carbon balls sway for ever: frames are run as time is moved on, not until none is due
        ShadowChoreographer.setPaused(true);
        // Only "enable" is set; the home activity receives this model as the "carbonInfo" extra.
        CarbonInfoModel enabled = new Gson().fromJson("{\"enable\": true}", CarbonInfoModel.class);
        GreenTreeHomeActivity home = open(GreenTreeHomeActivity.class,
                new Intent(MyApp.getInstance(), GreenTreeHomeActivity.class).putExtra("carbonInfo", enabled));
        ViewGroup balls = home.findViewById(R.id.cl_carbon);
        // Waits until some view under the ball container shows the collected amount.
        meanwhile(() -> shown(balls, "99.7kg") != null);

        // The first child is the ball that the assertion checks and the click collects.
        View ball = balls.getChildAt(0);
        assertNotNull(shown(ball, "99.7kg"));
        click(ball);
        // Every played() call takes a fresh copy. The wait ends once the stored balance exceeds
        // 99, meaning the 99.7 has been credited.
        meanwhile(() -> played() != null && played().has("current") && played().get("current").getAsDouble() > 99);
        idle(3500);

        RecyclerView trees = home.findViewById(R.id.rv_tree);
        // The tree list has a holder for position 0 only after it has been bound and laid out, so
        // this waits for that before clicking.
        meanwhile(() -> trees.findViewHolderForAdapterPosition(0) != null);
        click(trees.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_apply_for_planted));
        // The area chooser is expected to land on the first area, North Wood; the assertion on
        // "north-wood" depends on it.
        click(dialogWith(R.id.iv_area_left).findViewById(R.id.iv_area_left));
        click(dialogWith(R.id.tv_confirm_for_planted).findViewById(R.id.tv_confirm_for_planted));
        // One planted entry means the confirm reached the server and was stored.
        meanwhile(() -> played().getAsJsonArray("planted").size() == 1);
        JsonObject tree = played().getAsJsonArray("planted").get(0).getAsJsonObject();
        assertEquals("oak", tree.get("plantsID").getAsString());
        assertEquals("north-wood", tree.get("areaID").getAsString());
        // The balance after buying is 99.7 collected minus the oak's cost of 50, within 0.01.
        assertEquals(49.7, played().get("current").getAsDouble(), 0.01);
    }

    @Test
    public void theFarmShowsTheProjectsAreasAndOpensTheirInformation() {
        ShadowChoreographer.setPaused(true);
        CarbonInfoModel enabled = new Gson().fromJson("{\"enable\": true}", CarbonInfoModel.class);
        GreenTreeHomeActivity home = open(GreenTreeHomeActivity.class,
                new Intent(MyApp.getInstance(), GreenTreeHomeActivity.class).putExtra("carbonInfo", enabled));
        // This is the same ViewModel instance the activity uses, because ViewModelProvider scopes
        // it to the activity.
        GreenTreeViewModel game = new ViewModelProvider(home).get(GreenTreeViewModel.class);
        // The farm is opened only after projects have loaded, so the farm screen has areas to
        // show.
        meanwhile(() -> game.energyProjects.getValue() != null);

        click(home.findViewById(R.id.iv_forest_farm));
        // follow returns the activity that the home screen started.
        GreenTreeFarmActivity farm = follow(home, GreenTreeFarmActivity.class);
        View screen = farm.getWindow().getDecorView();
        // Both seeded areas are expected; clicking one opens a dialog with a close button.
        assertNotNull(shown(screen, "South Wood"));
        click(shown(screen, "North Wood"));
        assertNotNull(dialogWith(R.id.iv_close));
    }

    @Test
    public void theAchievementsCountTheCarbonAndTheTreesPlanted() {
        // The game is written straight into the profile before the screen opens, so no collection
        // or purchase steps are needed.
        JsonObject game = new JsonObject();
        game.addProperty("current", 10);
        game.addProperty("total", 60);
        game.add("collected", new JsonObject());
        JsonArray planted = new JsonArray();
        JsonObject tree = new JsonObject();
        tree.addProperty("plantsID", "oak");
        tree.addProperty("areaID", "north-wood");
        planted.add(tree);
        game.add("planted", planted);
        owner.profile.add("greenTree", game);

        // Opened without extras, unlike the home screen.
        GreenTreeAchieveActivity achievements = open(GreenTreeAchieveActivity.class);
        settle(achievements);
        // The planted tree's kind ID "oak" is expected to show in the list by the kind's name.
        assertNotNull(shown(achievements.findViewById(R.id.rv_tree), "Oak"));
        // The whole window is searched for "6" and "kg", texts the test expects the seeded carbon
        // figures to produce.
        assertNotNull(shown(achievements.getWindow().getDecorView(), "6"));
        assertNotNull(shown(achievements.getWindow().getDecorView(), "kg"));
        // one tree planted: the count shows in its own value field
        assertEquals("1", ((TextView) achievements.findViewById(R.id.tv_planted_count_value)).getText().toString());
    }
}
