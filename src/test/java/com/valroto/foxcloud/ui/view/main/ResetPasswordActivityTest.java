/*
 * Drives the reset-password screen under Robolectric against a fresh cloud with one account, and
 * checks both what the screen shows and what the cloud stores. setUp builds the cloud and account
 * before each test and writes old_version into the app's preferences. The tests then reach the
 * screen either through the login link or by opening it directly, type into its fields, and poll
 * with until while requests complete. Success is judged by the stored password hash and the next
 * started activity; refusal is judged by toasts and by the hash staying unchanged.
 */
package com.valroto.foxcloud.ui.view.main;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.account;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.cloud;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.follow;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.prefs;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.text;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.toast;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.type;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.ui.view.login.LoginActivity;
import com.valroto.foxcloud.utils.Md5Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cloud.CloudServer;
import cloud.CloudState;

/**
 * Forgotten password, reached from the login screen: the captcha the stand-in sends to the
 * account, the new password it stores, and the checks and refusals on the way.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {

    private CloudServer cloud;
    private CloudState.Account anna;

    @Before
    public void setUp() throws Exception {
        // A new cloud for each test keeps captchas and passwords from carrying over; the account
        // starts with the old password so both tests can compare its hash afterwards.
        cloud = cloud();
        anna = account(cloud, "anna@example.org", "old-secret", 1);
        // commit writes synchronously, so the value is stored before the first activity of the
        // test opens.
        prefs().edit().putString("old_version", "2.1.41").commit();
    }

    @Test
    public void theCaptchaSentToTheAccountSetsTheNewPassword() {
        LoginActivity login = open(LoginActivity.class);
        click(login.findViewById(R.id.tv_forget_password));
        // follow takes the login activity and the class it is expected to start, and returns the
        // reset screen the test types into.
        ResetPasswordActivity reset = follow(login, ResetPasswordActivity.class);

        type(reset, R.id.et_user_name, "anna@example.org");
        click(reset.findViewById(R.id.tv_send_verification_code));
        // The captcha is read on the cloud side under the account and the reset purpose; it stays
        // null until the send request has been handled.
        until(() -> cloud.eu().state().captcha("anna@example.org", "reset") != null);
        TextView send = reset.findViewById(R.id.tv_send_verification_code);
        // Once the code is sent, the button is disabled and counts down, so its first text is 60s;
        // reading it before it is disabled could see the original label.
        until(() -> !send.isEnabled());
        assertEquals("60s", send.getText().toString());

        type(reset, R.id.et_new_password, "New-secret-42");
        type(reset, R.id.et_confirm_password, "New-secret-42");
        // The code typed is read back from the cloud, so the test does not depend on how it is
        // generated.
        type(reset, R.id.et_verification_code, cloud.eu().state().captcha("anna@example.org", "reset"));
        click(reset.findViewById(R.id.tv_confirm));

        // peek waits without consuming the intent, and get then takes it, so the login screen
        // being started is checked exactly once.
        until(() -> shadowOf(MyApp.getInstance()).peekNextStartedActivity() != null);
        Intent next = shadowOf(MyApp.getInstance()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The account keeps the password as parseStrToMd5L32 produces it, so the expected value is
        // hashed the same way.
        assertEquals(Md5Util.parseStrToMd5L32("New-secret-42"), anna.password);
    }

    @Test
    public void differingPasswordsStayHereAndAWrongCaptchaIsRefused() {
        ResetPasswordActivity reset = open(ResetPasswordActivity.class);
        type(reset, R.id.et_user_name, "anna@example.org");
        type(reset, R.id.et_new_password, "New-secret-42");
        type(reset, R.id.et_confirm_password, "New-secret-43");
        type(reset, R.id.et_verification_code, "123456");
        click(reset.findViewById(R.id.tv_confirm));
        // The mismatch is caught on the screen before any request, so the toast is checked at once
        // without polling.
        assertEquals(text(R.string.prompt_password_inconsistency), toast());

        type(reset, R.id.et_confirm_password, "New-secret-42");
        click(reset.findViewById(R.id.tv_confirm));
        // With matching passwords the request goes out and the cloud refuses the code; no captcha
        // was sent in this test, and the refusal only shows once the reply arrives, hence the
        // polling.
        until(() -> "wrong verification code".equals(toast()));
        // The hash is still that of the old password and the screen stays open, so a refusal
        // changes nothing.
        assertEquals(Md5Util.parseStrToMd5L32("old-secret"), anna.password);
        assertFalse(reset.isFinishing());
    }
}
