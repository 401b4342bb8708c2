/*
 * Drives LoginActivity through its views against a CloudServer whose accounts and version state
 * each test seeds. Results are read back from Robolectric shadows (started activities, toasts,
 * dialogs, broadcasts), from shared preferences, and from the requests the server recorded. Every
 * attempt goes through fill, which also ticks the privacy checkbox, so a test that wants it
 * unticked clears it after calling fill. Asynchronous answers are awaited with until rather than
 * asserted right after a click.
 */
package com.valroto.foxcloud.ui.view.login;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.account;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.cloud;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.prefs;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.request;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.started;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.text;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.toast;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.ui.view.main.CommonWebViewActivity;
import com.valroto.foxcloud.ui.view.main.MainActivity;
import com.valroto.foxcloud.ui.view.main.localnetwork.NetworkSetActivity;
import com.valroto.foxcloud.utils.Md5Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cloud.CloudServer;
import cloud.CloudState;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Logging in against the cloud stand-in, the checks before the request, a refused login, the
 * forced update, the "more" menu and the terms page.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Built fresh for each test by AccountScreens.cloud(); the sessions and version fields read
     * below live in its state.
     */
    private CloudServer cloud;

    @Before
    public void setUp() throws Exception {
        cloud = cloud();
        // The green-tree prompt of a new app version has been seen.
        prefs().edit().putString("old_version", "2.1.41").commit();
    }

    @Test
    public void loginStoresTheTokenAndOpensTheMainScreen() {
        // The last argument is the identity that the MainActivity intent and the spIdentity
        // preference must both carry, 2 here.
        account(cloud, "anna", "sunny-roof", 2);
        LoginActivity login = open(LoginActivity.class);
        fill(login, "anna", "sunny-roof");
        ((CheckBox) login.findViewById(R.id.cb_remember_password)).setChecked(true);
        click(login.findViewById(R.id.tv_login));

        // MainActivity is started only after the server answers, so the test waits for a queued
        // start instead of asserting right after the click.
        until(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent main = started(login, MainActivity.class);
        assertEquals(2, main.getIntExtra("identity", 0));
        String token = prefs().getString("spToken", null);
        // The stored token must be a key of the server's session map that points at this user, so
        // a token the server never issued fails here.
        assertEquals("anna", cloud.eu().state().sessions.get(token));
        assertEquals(2, prefs().getInt("spIdentity", 0));
        assertTrue(login.isFinishing());
        RecordedRequest request = request(cloud, "/basic/v0/user/login");
        // The body is checked for Md5Util's digest of the password, so the request must carry the
        // hashed form.
        assertTrue(request.getUtf8Body().contains(Md5Util.parseStrToMd5L32("sunny-roof")));

        LoginActivity again = open(LoginActivity.class);
        assertEquals("anna", ((EditText) again.findViewById(R.id.user_email_phone_account)).getText().toString());
    }

    @Test
    public void missingConsentOrAccountStopsBeforeTheRequestAndAWrongPasswordIsRefused() {
        account(cloud, "ben", "right-one", 1);
        LoginActivity login = open(LoginActivity.class);
        fill(login, "ben", "wrong-one");
        ((CheckBox) login.findViewById(R.id.cb_privacy_policy)).setChecked(false);
        click(login.findViewById(R.id.tv_login));
        // Consent is checked first: the account name is filled, yet the unticked box alone
        // produces this toast.
        assertEquals(text(R.string.need_select_privacy_use), toast());

        // fill ticks the box again, so this attempt gets past consent and stops on the empty
        // account name.
        fill(login, "", "right-one");
        click(login.findViewById(R.id.tv_login));
        assertEquals(text(R.string.hint_enter_account_name), toast());
        // Neither refused attempt reached the server; null means no login request was recorded.
        assertNull(request(cloud, "/basic/v0/user/login"));

        fill(login, "ben", "wrong-one");
        click(login.findViewById(R.id.tv_login));
        // This toast appears only after the server refuses the login, hence the polling.
        until(() -> "wrong account or password".equals(toast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        // A refused login stores no token and starts no activity.
        assertNull(prefs().getString("spToken", null));
    }

    @Test
    public void aMandatoryNewVersionIsOfferedWithoutCancel() {
        CloudState state = cloud.eu().state();
        // The newer version is set before the screen opens, so the dialog is already showing right
        // after open.
        state.latestVersion = "v2.1.42";
        state.latestVersionUri = "https://store.example/foxcloud";
        state.latestVersionMandatory = true;
        LoginActivity login = open(LoginActivity.class);

        // popupWith finds the shown dialog by a view it contains, here the update button.
        Dialog update = AccountScreens.popupWith(R.id.tv_update);
        assertEquals("v2.1.42", ((TextView) update.findViewById(R.id.tv_version)).getText().toString());
        // With the mandatory flag set, the cancel button is hidden and update is the only way out
        // of the dialog.
        assertEquals(View.GONE, update.findViewById(R.id.tv_cancel).getVisibility());
        click(update.findViewById(R.id.tv_update));
        // Tapping update starts an activity whose data is the URI set on the state above.
        Intent store = shadowOf(login).getNextStartedActivity();
        assertEquals("https://store.example/foxcloud", store.getDataString());
    }

    @Test
    public void theMoreMenuOpensNetworkSetupWithoutLogin() {
        LoginActivity login = open(LoginActivity.class);
        // The menu is a dialog; getLatestDialog returns the one this click showed.
        click(login.findViewById(R.id.icon_login_more));
        Dialog more = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, more.findViewById(R.id.tv_self_test).getVisibility());
        click(more.findViewById(R.id.tv_local_network));
        started(login, NetworkSetActivity.class);
        // Choosing network setup starts NetworkSetActivity and dismisses the menu, all without
        // signing in.
        assertFalse(more.isShowing());
    }

    @Test
    public void thePrivacyLinkShowsThePageInTheWebScreen() {
        LoginActivity login = open(LoginActivity.class);
        TextView agreement = login.findViewById(R.id.tv_privacy_policy);
        Spanned spanned = (Spanned) agreement.getText();
        // The agreement text carries clickable spans, and the first of them is the privacy link.
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        links[0].onClick(agreement);

        // follow yields the started CommonWebViewActivity itself, so its title and WebView can be
        // read.
        CommonWebViewActivity page = AccountScreens.follow(login, CommonWebViewActivity.class);
        assertEquals(text(R.string.privacy_policy), ((TextView) page.findViewById(R.id.tv_top_title)).getText().toString());
        WebView web = page.findViewById(R.id.web_view);
        // Only the end of the loaded URL is checked, so any host or path before the file name
        // passes.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("UserPrivacy_android_2.html"));
    }

    @Test
    public void openingLoginRefreshesTheWidgetsOnTheHomeScreen() {
        // Only the small widget is marked as added, so only its refresh broadcast may be sent.
        prefs().edit().putBoolean("small_widget_added", true).commit();
        open(LoginActivity.class);
        List<Intent> sent = shadowOf(MyApp.getInstance()).getBroadcastIntents();
        // The broadcast must also be addressed to this app's package, not just carry the action.
        assertTrue(sent.stream().anyMatch(i -> "android.appwidget.action.plant_small".equals(i.getAction())
                && MyApp.getInstance().getPackageName().equals(i.getPackage())));
        assertTrue(sent.stream().noneMatch(i -> "android.appwidget.action.plant_big".equals(i.getAction())));
    }

    /**
     * Also ticks the privacy checkbox every time, so the second test unticks it after calling
     * fill.
     */
    private static void fill(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.user_email_phone_account)).setText(user);
        ((EditText) login.findViewById(R.id.user_email_phone_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_privacy_policy)).setChecked(true);
    }
}
