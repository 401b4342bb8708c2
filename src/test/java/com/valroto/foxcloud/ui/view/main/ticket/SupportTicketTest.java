/*
 * Tests the support form and the contact screens in Robolectric against a CloudServer holding one
 * account with full contact details and one plant with one device. form opens SupportActivity,
 * waits for its ViewModel to hold the device list and the user, then lets pending UI work run so
 * the fields are filled. The first test fills product, device, attachment and description, then
 * reads the stored ticket and its file from the server state. The second submits repeatedly,
 * checking each toast in order and that nothing is stored. The third seeds contact data and
 * follows the contact screens.
 */
package com.valroto.foxcloud.ui.view.main.ticket;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.account;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.idle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.popupWith;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.row;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.signIn;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.started;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.text;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.toast;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.type;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.device;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.plant;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.view.login.AccountScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import cloud.CloudServer;
import cloud.CloudState;

/**
 * A support ticket written on the form: the plant and its device, the description, an attached
 * file and the contact details reach the cloud; the form refuses what is missing.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportTicketTest {

    /**
     * Fresh for each test; tests read tickets and attachments from its EU state.
     */
    private CloudServer cloud;

    @Before
    public void ownerWithOneRoof() {
        cloud = AccountScreens.cloud();
        CloudState.Account owner = account(cloud, "sam", "sunny-side", 1);
        // These profile fields prefill the form's contact section; the first test reads the name
        // back from the ticket's contactInfo.
        owner.profile.addProperty("name", "Sam Sun");
        owner.profile.addProperty("email", "sam@example.org");
        owner.profile.addProperty("phone", "+49 30 123456");
        owner.profile.addProperty("countryCode", "DE");
        owner.profile.addProperty("countryName", "Germany");
        owner.profile.addProperty("address", "Sonnenallee 1");
        // The validation test clears the postcode to reach its last check.
        owner.profile.addProperty("postcode", "12045");
        signIn(cloud, owner);
        // One plant with one device, so the plant is chosen without the user and the device popup
        // has a single row.
        device(cloud, plant(cloud, owner, "Roof A"), "device", "INV0001", 1);
    }

    /** The form once the only plant is chosen and its devices and the user's details are in. */
    private static SupportActivity form() {
        SupportActivity form = open(SupportActivity.class);
        // Both values come from server calls, so the form is not ready until both have arrived.
        // userInfo must already hold a value, since getValue() is dereferenced.
        until(() -> form.viewModel.deviceList.getValue() != null && form.viewModel.userInfo.getValue().getUser() != null);
        // Runs tasks posted after the data arrived, so the views show it before the assertions
        // run.
        idle(0);
        return form;
    }

    private static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The row of the list in the popup, laid out as the user sees it. */
    private static View popupRow(Dialog popup, int list, int position) {
        RecyclerView recycler = popup.findViewById(list);
        // Measured and laid out at a fixed size because the popup's list gets no layout pass
        // otherwise and so has no view holders.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 2000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aTicketReachesTheCloudWithItsDeviceFileAndContact() throws Exception {
        SupportActivity form = form();
        assertEquals("Roof A", shown(form, R.id.tv_plant));
        assertEquals("sam@example.org", shown(form, R.id.et_email));
        // The first product row makes the device section visible.
        click(row(form, R.id.rv_product, 0));
        assertEquals(View.VISIBLE, form.findViewById(R.id.layout_device_section).getVisibility());
        click(form.findViewById(R.id.layout_select_device));
        // Selects the single device in the popup.
        click(popupRow(popupWith(R.id.rv_data), R.id.rv_data, 0));
        assertEquals("INV0001", shown(form, R.id.tv_device));

        RecyclerView attachments = form.findViewById(R.id.rv_attachment);
        // The last attachment row opens the file chooser; a second row appears once a file has
        // been added.
        click(row(form, R.id.rv_attachment, attachments.getAdapter().getItemCount() - 1));
        click(popupWith(R.id.btn_file).findViewById(R.id.btn_file));
        // The form is expected to start a GET_CONTENT chooser, whose result the test then delivers
        // itself.
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A real temporary file, so the form can read its bytes from the file Uri.
        File log = new File(Files.createTempDirectory("p12b").toFile(), "inverter-log.txt");
        Files.write(log.toPath(), "E101 grid lost".getBytes(StandardCharsets.UTF_8));
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(log)));
        // Two rows: the added file and the add row.
        until(() -> attachments.getAdapter().getItemCount() == 2);

        type(form, R.id.et_description, "The inverter stops at noon");
        click(form.findViewById(R.id.btn_submit));
        CloudState state = cloud.eu().state();
        // Submission includes the upload, so the test waits for the stored ticket rather than a
        // fixed time.
        until(() -> !state.tickets.isEmpty());
        JsonObject ticket = state.tickets.get(0);
        assertEquals("INV0001", ticket.get("sn").getAsString());
        // The device field holds a number, checked as 1.
        assertEquals(1, ticket.get("device").getAsInt());
        assertEquals("The inverter stops at noon", ticket.get("description").getAsString());
        assertEquals("Sam Sun", ticket.getAsJsonObject("contactInfo").get("contactName").getAsString());
        // The ticket refers to the file by ID; the file's bytes in the state must equal what was
        // written.
        String fileID = ticket.getAsJsonArray("attachments").get(0).getAsString();
        assertArrayEquals("E101 grid lost".getBytes(StandardCharsets.UTF_8), state.attachments.get(fileID).bytes);
        // The success toast may come after the ticket is stored, hence the wait.
        until(() -> text(R.string.success).equals(toast()));
    }

    @Test
    public void theFormStopsAtTheFirstMissingOrWrongField() {
        SupportActivity form = form();
        // Each submit stops at the first failing field. The toasts therefore follow the form's
        // order: product, device, description, email, postcode.
        click(form.findViewById(R.id.btn_submit));
        assertEquals(text(R.string.select_product), toast());

        click(row(form, R.id.rv_product, 0));
        click(form.findViewById(R.id.btn_submit));
        assertEquals(text(R.string.select_device), toast());

        // App & web names no device
        click(row(form, R.id.rv_product, 1));
        click(form.findViewById(R.id.btn_submit));
        assertEquals(text(R.string.prompt_input_description), toast());

        type(form, R.id.et_description, "The app shows no data");
        // An address without "@" is refused.
        type(form, R.id.et_email, "sam.example.org");
        click(form.findViewById(R.id.btn_submit));
        assertEquals(text(R.string.hint_enter_the_email), toast());

        type(form, R.id.et_email, "sam@example.org");
        // Emptying the prefilled postcode gives the last refusal.
        type(form, R.id.et_postcode, "");
        click(form.findViewById(R.id.btn_submit));
        assertEquals(text(R.string.hint_enter_the_post_code), toast());
        // Gives any stray upload a second to land before checking that no ticket was stored.
        idle(1000);
        assertTrue(cloud.eu().state().tickets.isEmpty());
    }

    @Test
    public void contactUsLeadsToTheFormAndTheRegionalContacts() {
        JsonObject europe = new JsonObject();
        europe.addProperty("areaCode", "EU");
        europe.addProperty("areaName", "Europe");
        JsonObject germany = new JsonObject();
        germany.addProperty("name", "Germany");
        com.google.gson.JsonArray mails = new com.google.gson.JsonArray();
        mails.add("service.de@example.org");
        germany.add("email", mails);
        com.google.gson.JsonArray details = new com.google.gson.JsonArray();
        details.add(germany);
        europe.add("details", details);
        com.google.gson.JsonArray regions = new com.google.gson.JsonArray();
        regions.add(europe);
        JsonObject head = new JsonObject();
        head.addProperty("name", "Head office");
        CloudState state = cloud.eu().state();
        // headInfo and regionInfo are what the contact screen reads; the region holds one country
        // with one mail address.
        state.contactInfo.add("headInfo", head);
        state.contactInfo.add("regionInfo", regions);

        ContactUsActivity contactUs = open(ContactUsActivity.class);
        click(contactUs.findViewById(R.id.cl_support));
        // Only the start is checked; the support form itself is not opened.
        started(contactUs, SupportActivity.class);
        click(contactUs.findViewById(R.id.cl_contact_information));
        ContactInformationActivity contacts = AccountScreens.follow(contactUs, ContactInformationActivity.class);
        // Waits for the regions loaded by the ViewModel, then lets the list bind.
        until(() -> contacts.viewModel.regionInfos.getValue() != null);
        idle(0);
        // The hint shows the region's name.
        assertEquals("Europe", shown(contacts, R.id.tv_contact_hint));
        View germanyRow = row(contacts, R.id.rv_contacts, 0);
        assertEquals("Germany", ((TextView) germanyRow.findViewById(R.id.tv_country_name)).getText().toString());
        assertEquals("service.de@example.org", ((TextView) germanyRow.findViewById(R.id.tv_email)).getText().toString());
    }
}
