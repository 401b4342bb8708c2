/*
 * Runs the last steps of installer registration against a fresh CloudServer. The registration
 * screen's map is passed in as the "register" extra, and the account is only created on the server
 * once an organisation is created or joined. Creating an organisation is refused until a country
 * comes back from the picker. Joining takes an invitation code seeded in the server's inviteCodes
 * table, and copies that entry's agentID and agentName into the new profile. The same join screen
 * opened without the extra acts on the signed-in account instead.
 */
package com.valroto.foxcloud.ui.view.main.register;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.account;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.cloud;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.popupWith;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.signIn;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.started;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.text;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.toast;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.type;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.ui.view.login.StepThreeActivity;
import com.valroto.foxcloud.ui.view.main.SelectCountryActivity;
import com.valroto.foxcloud.utils.Md5Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import cloud.CloudServer;
import cloud.CloudState;

/**
 * The end of an installer's registration: creating an organisation in a picked country, or
 * joining one with an invitation code; and an installer already signed in joining from the Me tab.
 */
@RunWith(RobolectricTestRunner.class)
public class OrganizationTest {

    private CloudServer cloud;

    @Before
    public void setUp() throws Exception {
        // A new server for each test keeps accounts and invite codes from one test out of the
        // next.
        cloud = cloud();
    }

    @Test
    public void anInstallerCreatesAnOrganisationInThePickedCountry() {
        CreateOrganizationActivity create = open(CreateOrganizationActivity.class,
                new Intent(MyApp.getInstance(), CreateOrganizationActivity.class).putExtra("register", registration("ines")));
        type(create, R.id.et_organization_name, "Sun Fitters");
        click(create.findViewById(R.id.tv_submit));
        // A first submit with only a name is stopped locally by a toast, before any country has
        // been picked.
        assertEquals(text(R.string.hint_select_the_country_region), toast());

        click(create.findViewById(R.id.tv_select_country));
        Intent picker = started(create, SelectCountryActivity.class);
        // This stands in for the country picker returning. The screen shows the country name, and
        // the code rides along in the same result.
        shadowOf(create).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("country", "Italy").putExtra("countryCode", "IT"));
        assertEquals("Italy", ((TextView) create.findViewById(R.id.tv_select_country)).getText().toString());
        type(create, R.id.et_address, "Via Roma 1");
        click(create.findViewById(R.id.tv_submit));

        // Account creation goes through the server asynchronously, so the test polls until the
        // account exists instead of asserting at once.
        until(() -> cloud.eu().state().account("ines") != null);
        CloudState.Account ines = cloud.eu().state().account("ines");
        // Type 2 is the value registration() put in the map, so the type passes through unchanged.
        assertEquals(2, ines.type);
        assertEquals("Sun Fitters", ines.profile.get("agentName").getAsString());
        // The move to the next screen only happens after the server answers, so the test polls for
        // it too.
        until(() -> shadowOf(create).peekNextStartedActivity() != null);
        started(create, StepThreeActivity.class);
    }

    @Test
    public void anInvitationCodeJoinsTheNewInstallerToItsOrganisation() {
        // Entries are keyed by the code string. An unknown code is tried first, so the valid one
        // must not be accepted just because it is the first try.
        cloud.eu().state().inviteCodes.put("SUN12345", invite("agent-7", "Sun Fitters"));
        JoinOrganizationActivity join = open(JoinOrganizationActivity.class,
                new Intent(MyApp.getInstance(), JoinOrganizationActivity.class).putExtra("register", registration("jan")));
        type(join, R.id.et_invite_code, "NOPE0000");
        click(join.findViewById(R.id.btn_join));
        // The refusal comes back from the server, so the test waits for the toast text.
        until(() -> "invalid invitation code".equals(toast()));

        type(join, R.id.et_invite_code, "SUN12345");
        click(join.findViewById(R.id.btn_join));
        Dialog confirm = popupWith(R.id.tv_sure);
        // A confirmation dialog naming the code's organisation must be accepted before the join
        // goes ahead.
        assertTrue(((TextView) confirm.findViewById(R.id.tv_content)).getText().toString().contains("Sun Fitters"));
        click(confirm.findViewById(R.id.tv_sure));

        until(() -> cloud.eu().state().account("jan") != null);
        CloudState.Account jan = cloud.eu().state().account("jan");
        // Both profile values are copied from the seeded invite entry, not from anything the user
        // typed.
        assertEquals("agent-7", jan.profile.get("agentID").getAsString());
        assertEquals("Sun Fitters", jan.profile.get("agentName").getAsString());
    }

    @Test
    public void aSignedInInstallerJoinsFromTheMeTab() {
        CloudState.Account kim = account(cloud, "kim", "pw", 2);
        signIn(cloud, kim);
        cloud.eu().state().inviteCodes.put("SUN12345", invite("agent-7", "Sun Fitters"));
        // With no "register" extra the screen takes the path for the account already signed in.
        JoinOrganizationActivity join = open(JoinOrganizationActivity.class);
        type(join, R.id.et_invite_code, "SUN12345");
        click(join.findViewById(R.id.btn_join));
        click(popupWith(R.id.tv_sure).findViewById(R.id.tv_sure));

        // This polls the Account object the test itself holds, so it relies on the join changing
        // that account in place rather than adding a new one.
        until(() -> kim.profile.has("agentID"));
        assertEquals("Sun Fitters", kim.profile.get("agentName").getAsString());
        until(() -> text(R.string.prompt_join_organization_succeed).equals(toast()));
        // No account named as in the other test exists, which confirms this path joined and did
        // not register.
        assertNull(cloud.eu().state().account("jan"));
    }

    /** What the installer registration screen hands on. */
    private static HashMap<String, Object> registration(String user) {
        // The password is stored as Md5Util.parseStrToMd5L32 hashes it, matching what the
        // registration screen hands on.
        HashMap<String, Object> register = new HashMap<>();
        register.put("user", user);
        register.put("password", Md5Util.parseStrToMd5L32("Solar-fit-9"));
        // Type 2 is the installer type this class asserts on created accounts.
        register.put("type", 2);
        Map<String, String> addition = new HashMap<>();
        // An empty addition map is enough; these screens need the key to be present, not any
        // contents.
        register.put("addition", addition);
        return register;
    }

    private static JsonObject invite(String agentID, String agentName) {
        JsonObject invite = new JsonObject();
        invite.addProperty("agentID", agentID);
        invite.addProperty("agentName", agentName);
        // The category marks the code as one for installers joining, where the agent screen issues
        // "agent" codes.
        invite.addProperty("category", "installer");
        return invite;
    }
}
