/*
 * Exercises the password, system settings and About screens under Robolectric against a
 * CloudServer with one signed-in account. Each test drives a screen by typing and clicking. It
 * then checks the outcome in toasts, in the server's account state and in the app's shared
 * preferences. Checks the app makes before any request are asserted at once. Those that need the
 * server's answer are polled with until, because requests complete asynchronously.
 */
package com.valroto.foxcloud.ui.view.main.me;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.account;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.cloud;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.prefs;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.signIn;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.started;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.text;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.toast;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.type;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.suke.widget.SwitchButton;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.ui.view.login.LauncherLogActivity;
import com.valroto.foxcloud.ui.view.login.LoginActivity;
import com.valroto.foxcloud.ui.view.main.CommonWebViewActivity;
import com.valroto.foxcloud.utils.Md5Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cloud.CloudServer;
import cloud.CloudState;

/**
 * The screens behind the Me tab's settings rows: password change, system settings (carbon tree,
 * language, closing the account) and About (update check, terms).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    private CloudServer cloud;
    private CloudState.Account olga;

    @Before
    public void setUp() {
        cloud = cloud();
        // The stored password here is what the change and close tests must match; type 1 is passed
        // as given.
        olga = account(cloud, "olga", "Old-pass-1", 1);
        signIn(cloud, olga);
    }

    @Test
    public void thePasswordChangesOnlyWithTheRightOldOne() {
        ChangePasswordActivity change = open(ChangePasswordActivity.class);
        type(change, R.id.et_old_password, "Not-it-0");
        type(change, R.id.et_new_password, "New-pass-2");
        type(change, R.id.et_confirm_password, "New-pass-3");
        // New and confirm differ, so the screen refuses on its own; the toast is asserted without
        // until because no request is involved.
        click(change.findViewById(R.id.tv_confirm));
        assertEquals(text(R.string.prompt_password_inconsistency), toast());

        type(change, R.id.et_confirm_password, "New-pass-2");
        click(change.findViewById(R.id.tv_confirm));
        // With matching new passwords the request reaches the server, which rejects the old one,
        // and the screen must stay open.
        until(() -> "wrong password".equals(toast()));
        assertFalse(change.isFinishing());

        type(change, R.id.et_old_password, "Old-pass-1");
        click(change.findViewById(R.id.tv_confirm));
        until(change::isFinishing);
        // The account keeps the Md5Util.parseStrToMd5L32 form of the new password, not the plain
        // text, so the expected value is derived the same way.
        assertEquals(Md5Util.parseStrToMd5L32("New-pass-2"), olga.password);
        assertEquals(text(R.string.prompt_password_changed_succeed), toast());
    }

    @Test
    public void theCarbonTreeSwitchIsKeptByTheStandIn() {
        SystemSettingsActivity settings = open(SystemSettingsActivity.class);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.sw_tree).getVisibility());
        SwitchButton tree = settings.findViewById(R.id.sw_tree);
        // The switch starts off; until allows for the setting loading after the screen opens.
        until(() -> !tree.isChecked());

        tree.toggle();
        // One flip must reach both the server's profile and the local open_tree preference.
        until(() -> olga.profile.has("carbonAccess") && olga.profile.get("carbonAccess").getAsBoolean());
        until(() -> prefs().getBoolean("open_tree", false));
        // A second, newly opened screen must show the kept state.
        settings = open(SystemSettingsActivity.class);
        SwitchButton again = settings.findViewById(R.id.sw_tree);
        until(again::isChecked);
    }

    @Test
    public void closingTheAccountNeedsItsPassword() {
        SystemSettingsActivity settings = open(SystemSettingsActivity.class);
        click(settings.findViewById(R.id.tv_cancel_account));
        Dialog password = ShadowDialog.getLatestDialog();
        // Confirming with an empty field is refused by the screen with a hint toast, before any
        // request.
        click(password.findViewById(R.id.tv_confirm));
        assertEquals(text(R.string.hint_enter_the_password), toast());

        ((EditText) password.findViewById(R.id.et_input)).setText("Not-it-0");
        click(password.findViewById(R.id.tv_confirm));
        until(() -> "wrong password".equals(toast()));
        // A wrong password must leave the account on the server.
        assertNotNull(cloud.eu().state().account("olga"));

        // The dialog is opened again and fetched anew before the right password is typed.
        click(settings.findViewById(R.id.tv_cancel_account));
        password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.et_input)).setText("Old-pass-1");
        click(password.findViewById(R.id.tv_confirm));
        until(() -> cloud.eu().state().account("olga") == null);
        // Navigation follows the server's answer, so wait for a started activity before checking
        // that it is the login screen.
        until(() -> shadowOf(settings).peekNextStartedActivity() != null);
        started(settings, LoginActivity.class);
        // The saved token must be gone from preferences after the account is closed.
        assertNull(prefs().getString("spToken", null));
    }

    @Test
    public void aPickedLanguageRestartsTheApp() {
        SystemSettingsActivity settings = open(SystemSettingsActivity.class);
        // English is what the screen shows before any language is picked.
        assertEquals("English", ((TextView) settings.findViewById(R.id.tv_language)).getText().toString());
        click(settings.findViewById(R.id.tv_language));
        Dialog languages = ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView list = languages.findViewById(R.id.rv_item);
        // RecyclerView creates item views only during layout, so it is measured and laid out at a
        // fixed size before findViewHolderForAdapterPosition can return a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Position 2 is the entry saved as it, as the next assertion shows.
        click(list.findViewHolderForAdapterPosition(2).itemView);

        assertEquals("it", prefs().getString("language", null));
        // Picking a language restarts from LauncherLogActivity instead of staying on the settings
        // screen.
        Intent restart = shadowOf(settings).getNextStartedActivity();
        assertEquals(LauncherLogActivity.class.getName(), restart.getComponent().getClassName());
    }

    @Test
    public void aboutOffersANewerVersionAndTheTerms() {
        // A latest version above the installed V2.1.41 is what makes the update row appear.
        cloud.eu().state().latestVersion = "v2.2.0";
        cloud.eu().state().latestVersionUri = "https://store.example/foxcloud";
        AboutActivity about = open(AboutActivity.class);
        assertEquals("V2.1.41", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        View update = about.findViewById(R.id.tv_check_update);
        // The check against the server is asynchronous, so the row becomes visible only later.
        until(() -> update.getVisibility() == View.VISIBLE);
        click(update);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("v2.2.0", ((TextView) offer.findViewById(R.id.tv_version)).getText().toString());
        // The cancel button being visible means the offer can be dismissed.
        assertEquals(View.VISIBLE, offer.findViewById(R.id.tv_cancel).getVisibility());

        click(about.findViewById(R.id.tv_term_of_services));
        // The terms row opens CommonWebViewActivity with a title and a url extra.
        Intent page = started(about, CommonWebViewActivity.class);
        assertEquals(text(R.string.terms_conditions), page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url").endsWith("UserAgreement_2.html"));
    }
}
