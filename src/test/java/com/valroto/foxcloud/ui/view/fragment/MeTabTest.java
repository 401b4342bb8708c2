/*
 * Drives the main screen's Me tab against a local CloudServer for two account types. Type 3 gets
 * the layout with the invite row and edit icon; type 1 gets the one with the *_item rows and
 * user_name_text. Each test stores an account with a profile name and signs it in through meTab.
 * It then waits until the server's name is drawn, clicks each row and uses started to check which
 * screen the activity launched. Confirming log-out must end the server session, start
 * LoginActivity, finish the main screen and clear spToken, while cancelling leaves the screen
 * running.
 */
package com.valroto.foxcloud.ui.view.fragment;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.account;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.cloud;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.idle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.prefs;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.signIn;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.started;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.net.model.user.UserInfoModel;
import com.valroto.foxcloud.ui.view.login.LoginActivity;
import com.valroto.foxcloud.ui.view.main.MainActivity;
import com.valroto.foxcloud.ui.view.main.me.AboutActivity;
import com.valroto.foxcloud.ui.view.main.me.AccountRelatedActivity;
import com.valroto.foxcloud.ui.view.main.me.SystemSettingsActivity;
import com.valroto.foxcloud.ui.view.main.register.AgentInviteActivity;
import com.valroto.foxcloud.ui.view.main.service.FaultActivity;
import com.valroto.foxcloud.ui.view.main.service.LinkActivity;
import com.valroto.foxcloud.ui.view.main.service.ReportActivity;
import com.valroto.foxcloud.ui.view.main.ticket.ContactUsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cloud.CloudServer;
import cloud.CloudState;

/**
 * The Me tab of the main screen, for installers and agents (UserFragment) and for owners
 * (UserTerminalFragment): the profile from the stand-in, the rows it opens, logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    /**
     * Set anew for each test by cloud(), which also empties the server and tears down screens left
     * open earlier.
     */
    private CloudServer cloud;

    @Before
    public void setUp() {
        cloud = cloud();
        // Written before any screen opens; the owner test later expects version_text to read this
        // value with a V in front.
        prefs().edit().putString("old_version", "2.1.41").commit();
    }

    private MainActivity meTab(CloudState.Account account) {
        // The session and the spToken and spIdentity prefs must exist before MainActivity is
        // built, so the screen starts as this account's type.
        signIn(cloud, account);
        MainActivity main = open(MainActivity.class, new Intent(MyApp.getInstance(), MainActivity.class));
        // Half a second of main-looper time runs before the tab button is clicked, and click
        // itself idles another 600 ms first.
        idle(500);
        click(main.findViewById(R.id.rb_user));
        return main;
    }

    @Test
    public void anAgentSeesItsProfileAndLogsOut() {
        // Type 3 becomes spIdentity; with it the tab shows ll_invite and hides ll_join, as
        // asserted below.
        CloudState.Account agent = account(cloud, "aldo", "pw", 3);
        agent.profile.addProperty("name", "Aldo Solar");
        MainActivity main = meTab(agent);
        // Read before log-out so the session check further down can name the exact token that must
        // disappear.
        String token = prefs().getString("spToken", null);
        TextView name = main.findViewById(R.id.tv_user_name);
        // until idles the main looper, up to 60 seconds, until the profile answer has been drawn.
        until(() -> "Aldo Solar".equals(name.getText().toString()));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_invite).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_join).getVisibility());
        click(main.findViewById(R.id.ll_invite));
        started(main, AgentInviteActivity.class);
        click(main.findViewById(R.id.ll_about));
        started(main, AboutActivity.class);
        click(main.findViewById(R.id.ll_system_settings));
        started(main, SystemSettingsActivity.class);
        click(main.findViewById(R.id.iv_edit));
        // The edit icon hands the loaded profile to AccountRelatedActivity as a serialized
        // UserInfoModel under user_info.
        Intent account = started(main, AccountRelatedActivity.class);
        assertEquals("Aldo Solar", ((UserInfoModel) account.getSerializableExtra("user_info")).getName());

        click(main.findViewById(R.id.tv_log_out));
        // The confirmation popup that the log-out click just opened.
        Dialog logout = ShadowDialog.getLatestDialog();
        click(logout.findViewById(R.id.tv_confirm));
        // Log-out must reach the server, where the session keyed by the earlier token is removed.
        until(() -> !cloud.eu().state().sessions.containsKey(token));
        // started asserts at once, so the test first waits until the screen has queued a start.
        until(() -> shadowOf(main).peekNextStartedActivity() != null);
        started(main, LoginActivity.class);
        assertTrue(main.isFinishing());
        assertNull(prefs().getString("spToken", null));
    }

    @Test
    public void anOwnerSeesItsProfileAndTheServiceRows() {
        // Type 1 brings the other layout, whose ids differ: user_name_text, account_item,
        // logout_button.
        CloudState.Account owner = account(cloud, "olga", "pw", 1);
        owner.profile.addProperty("name", "Olga Roof");
        MainActivity main = meTab(owner);
        TextView name = main.findViewById(R.id.user_name_text);
        until(() -> "Olga Roof".equals(name.getText().toString()));
        // The loaded name is also written to prefs under user_name.
        assertEquals("Olga Roof", prefs().getString("user_name", null));
        assertEquals("V2.1.41", ((TextView) main.findViewById(R.id.version_text)).getText().toString());

        click(main.findViewById(R.id.account_item));
        Intent account = started(main, AccountRelatedActivity.class);
        // Here the extra is checked by its user id, olga, not by the name.
        assertEquals("olga", ((UserInfoModel) account.getSerializableExtra("user_info")).getUser());
        click(main.findViewById(R.id.system_settings_item));
        started(main, SystemSettingsActivity.class);
        click(main.findViewById(R.id.report_item));
        started(main, ReportActivity.class);
        click(main.findViewById(R.id.fault_item));
        started(main, FaultActivity.class);
        click(main.findViewById(R.id.link_item));
        started(main, LinkActivity.class);
        click(main.findViewById(R.id.contact_us_item));
        started(main, ContactUsActivity.class);
        click(main.findViewById(R.id.logout_button));
        // Cancel on the log-out popup must leave the main screen running.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertFalse(main.isFinishing());
    }
}
