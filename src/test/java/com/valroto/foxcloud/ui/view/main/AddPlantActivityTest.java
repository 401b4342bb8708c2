/*
 * Opens AddPlantActivity signed in as an owner and either fills in a new plant, submits an
 * incomplete form, or edits a plant the server already holds. The country comes back through an
 * answered SelectCountryActivity result and the time zone from a dialog list. The plant the server
 * stored is then read through the nested CloudStateText. Submissions are asynchronous, so tests
 * poll the server state or the toast with until before asserting.
 */
package com.valroto.foxcloud.ui.view.main;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.account;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.settle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.signIn;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.text;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.toast;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.device;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.dialogWith;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.plant;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.ui.view.login.AccountScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;

import cloud.CloudServer;
import cloud.CloudState;

/**
 * The plant form: a new plant from what the user enters and picks, the fields the form insists on,
 * and editing a plant the cloud already holds.
 */
@RunWith(RobolectricTestRunner.class)
public class AddPlantActivityTest {

    private CloudServer cloud;
    /**
     * An account of type 1; a new plant's owner must be this user's name.
     */
    private CloudState.Account owner;

    @Before
    public void signedIn() throws IOException {
        cloud = AccountScreens.cloud();
        owner = account(cloud, "paul", "panel-power", 1);
        signIn(cloud, owner);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Picks the country as the country list hands it back. */
    private static void pickCountry(AddPlantActivity form) {
        click(form.findViewById(R.id.ll_country_code));
        // The form asks for the country by starting an activity for a result; the test checks
        // which one, then answers it.
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(SelectCountryActivity.class.getName(), asked.intent.getComponent().getClassName());
        // The form takes the country and countryCode extras; DE ends up as the plant's
        // countryCode.
        shadowOf(form).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().putExtra("country", "Germany").putExtra("countryCode", "DE"));
    }

    @Test
    public void aNewPlantIsCreatedFromTheForm() {
        // The identity extra 1 matches the owner's account type.
        AddPlantActivity form = open(AddPlantActivity.class, new Intent(MyApp.getInstance(), AddPlantActivity.class).putExtra("identity", 1));
        type(form, R.id.et_plant_name, "Hill Top");
        pickCountry(form);
        click(form.findViewById(R.id.ll_time_zone));
        // The time-zone dialog is filled after it shows, so the test waits first for the dialog
        // and then for its first row to be laid out.
        until(() -> dialogWith(R.id.rv_time_zone) != null);
        RecyclerView zones = dialogWith(R.id.rv_time_zone).findViewById(R.id.rv_time_zone);
        until(() -> zones.findViewHolderForAdapterPosition(0) != null);
        // For the country picked above, position 0 holds Europe/Berlin, as the label check shows.
        click(zones.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("Europe/Berlin", ((TextView) form.findViewById(R.id.tv_time_zone)).getText().toString());
        type(form, R.id.et_city, "Kassel");
        type(form, R.id.et_address, "Hill 1");
        type(form, R.id.et_post_code, "34117");
        // Capacity is entered as text and stored on the plant as the string "9.6".
        type(form, R.id.et_pv_capacity, "9.6");

        click(form.findViewById(R.id.tv_sure));
        // The plant appears in the server state only after the request is answered.
        until(() -> !cloud.eu().state().plants.isEmpty());
        // The plant map is empty before this test, so the first entry is the plant just created.
        CloudState.Plant plant = cloud.eu().state().plants.values().iterator().next();
        assertEquals("paul", plant.owner);
        assertEquals("Hill Top", CloudStateText.of(plant, "plantName"));
        assertEquals("DE", CloudStateText.of(plant, "countryCode"));
        assertEquals("Europe/Berlin", CloudStateText.of(plant, "timezone"));
        assertEquals("9.6", CloudStateText.of(plant, "pvCapacity"));
        until(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The form finishes with RESULT_OK and addRefresh set to true in its result intent.
        assertTrue(shadowOf(form).getResultIntent().getBooleanExtra("addRefresh", false));
    }

    @Test
    public void theFormAsksForWhatIsMissingAndSendsNothing() {
        AddPlantActivity form = open(AddPlantActivity.class);
        click(form.findViewById(R.id.tv_sure));
        assertEquals(text(R.string.hint_enter_the_plant_name), toast());

        type(form, R.id.et_plant_name, "Hill Top");
        click(form.findViewById(R.id.tv_sure));
        assertEquals(text(R.string.hint_select_the_country_region), toast());

        pickCountry(form);
        click(form.findViewById(R.id.ll_time_zone));
        // settle lets the time-zone step run without choosing a row, so the zone stays unset.
        settle(form);
        type(form, R.id.et_city, "Kassel");
        type(form, R.id.et_address, "Hill 1");
        type(form, R.id.et_post_code, "34117");
        click(form.findViewById(R.id.tv_sure));
        assertEquals(text(R.string.hint_select_the_time_zone), toast());
        // None of the three refused submits created a plant on the server.
        assertTrue(cloud.eu().state().plants.isEmpty());
    }

    @Test
    public void editingShowsThePlantAndSavesTheChange() {
        CloudState.Plant plant = plant(cloud, owner, "Old Mill");
        plant.info.addProperty("city", "Hamm");
        plant.info.addProperty("address", "Mill Road 2");
        plant.info.addProperty("postcode", "59065");
        plant.info.addProperty("pvCapacity", "12");
        // A device with a realtime value is attached so the test can check that an edit leaves
        // devices and their data alone.
        device(cloud, plant, "device", "INV7007", 1).realtime.addProperty("pvPower", 3.2);
        // Only plantID is passed, so the shown name, country and time zone come from the plant the
        // server holds.
        AddPlantActivity form = open(AddPlantActivity.class, new Intent(MyApp.getInstance(), AddPlantActivity.class).putExtra("plantID", plant.id));
        settle(form);
        assertEquals("Old Mill", ((EditText) form.findViewById(R.id.et_plant_name)).getText().toString());
        assertEquals("Germany", ((TextView) form.findViewById(R.id.tv_country_code)).getText().toString());
        assertEquals("Europe/Berlin", ((TextView) form.findViewById(R.id.tv_time_zone)).getText().toString());

        type(form, R.id.et_plant_name, "New Mill");
        click(form.findViewById(R.id.tv_sure));
        // Success shows as the edit toast, which follows the server's answer.
        until(() -> text(R.string.prompt_edit_succeed).equals(toast()));
        assertEquals("New Mill", CloudStateText.of(plant, "plantName"));
        assertEquals("INV7007", plant.devices.get(0).sn);
        assertEquals("3.2", String.valueOf(plant.devices.get(0).realtime.get("pvPower")));
        // The city was never touched on the form and is still Hamm after saving.
        assertEquals("Hamm", CloudStateText.of(plant, "city"));
    }

    /** A text of the info block a plant was sent with. */
    private static final class CloudStateText {
        /**
         * Returns null when the info block has no such name.
         */
        static String of(CloudState.Plant plant, String name) {
            return plant.info.has(name) ? plant.info.get(name).getAsString() : null;
        }
    }
}
