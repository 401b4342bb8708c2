/*
 * Covers account registration against a fresh cloud server created for each test.
 * RegisterSelectCharacterActivity's consent dialog gates the owner and installer choices.
 * OwnerRegistrationActivity checks its form in a fixed order, then submits with a scanned SN and
 * an e-mailed captcha. InstallerRegistrationActivity checks its captcha before passing an unsaved
 * registration to the organization screens. The tests read the server's EU state to fetch captchas
 * and inspect stored accounts, and check that no "user_password" is left in prefs.
 */
package com.valroto.foxcloud.ui.view.main.register;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.account;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.cloud;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.follow;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.prefs;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.request;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.started;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.text;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.toast;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.type;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.ui.view.login.StepThreeActivity;
import com.valroto.foxcloud.ui.view.main.ScannerNewActivity;
import com.valroto.foxcloud.utils.Md5Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cloud.CloudServer;
import cloud.CloudState;

/**
 * The privacy consent before registration, and an owner registering with a scanned device SN and
 * a confirmed e-mail; what the form checks first and a name the stand-in already holds.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnerRegistrationTest {

    private CloudServer cloud;

    @Before
    public void setUp() throws Exception {
        // A new server per test, so accounts and captchas never carry over between tests.
        cloud = cloud();
    }

    @Test
    public void theAccountTypesOpenOnlyAfterThePolicyIsAccepted() {
        RegisterSelectCharacterActivity select = open(RegisterSelectCharacterActivity.class);
        // Gives the consent dialog 100 ms to appear after the screen opens.
        com.valroto.foxcloud.ui.view.login.AccountScreens.idle(100);
        Dialog consent = ShadowDialog.getLatestDialog();
        // Agreeing without the checkbox only raises a toast; the dialog stays, and the owner
        // choice starts nothing.
        click(consent.findViewById(R.id.tv_agree));
        assertEquals(text(R.string.prompt_read_relevant_regulations), toast());
        assertTrue(consent.isShowing());
        select.findViewById(R.id.cl_owner).performClick();
        assertNull(shadowOf(select).getNextStartedActivity());

        ((CheckBox) consent.findViewById(R.id.cb_read_relevant_regulations)).setChecked(true);
        // With the box checked, agreeing unlocks both choices, each starting its registration
        // screen.
        click(consent.findViewById(R.id.tv_agree));
        click(select.findViewById(R.id.cl_installer));
        started(select, InstallerRegistrationActivity.class);
        click(select.findViewById(R.id.cl_owner));
        started(select, OwnerRegistrationActivity.class);
    }

    @Test
    public void anOwnerRegistersWithAScannedSnAndAConfirmedEmail() {
        // The camera permission is granted so the scan icon starts the scanner directly.
        shadowOf(MyApp.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        OwnerRegistrationActivity owner = open(OwnerRegistrationActivity.class);
        type(owner, R.id.et_user_name, "otto");
        type(owner, R.id.et_user_password, "Roof-top-77");
        type(owner, R.id.et_user_confirm_password, "Roof-top-77");
        click(owner.findViewById(R.id.iv_scan_sn));
        Intent scan = started(owner, ScannerNewActivity.class);
        // The scanner's result is fed back with RESULT_OK and an "SN" extra, which fills the SN
        // field.
        shadowOf(owner).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SN", "60BH1234567"));
        assertEquals("60BH1234567", ((EditText) owner.findViewById(R.id.et_sn)).getText().toString());

        type(owner, R.id.et_email, "otto@example.org");
        click(owner.findViewById(R.id.tv_send_verification_code));
        // Captchas are kept per e-mail and purpose ("register"); the send is asynchronous, so the
        // test polls.
        until(() -> cloud.eu().state().captcha("otto@example.org", "register") != null);
        type(owner, R.id.et_verification_code, cloud.eu().state().captcha("otto@example.org", "register"));
        click(owner.findViewById(R.id.tv_submit));

        until(() -> cloud.eu().state().account("otto") != null);
        CloudState.Account otto = cloud.eu().state().account("otto");
        // An owner is stored as type 1; the installer path below builds type 2.
        assertEquals(1, otto.type);
        // The stored password equals the same Md5Util digest of the typed password.
        assertEquals(Md5Util.parseStrToMd5L32("Roof-top-77"), otto.password);
        assertEquals("otto@example.org", otto.profile.get("email").getAsString());
        // The raw register request body must carry the scanned SN.
        assertTrue(request(cloud, "/basic/v0/user/register").getUtf8Body().contains("60BH1234567"));
        assertFalse(prefs().contains("user_password"));
        // After registration the owner screen moves on to StepThreeActivity.
        until(() -> shadowOf(owner).peekNextStartedActivity() != null);
        started(owner, StepThreeActivity.class);
    }

    @Test
    public void theFormIsCheckedFirstAndATakenNameIsRefused() {
        // Reserves "otto", type 1, with a different password, for the refusal at the end.
        account(cloud, "otto", "other", 1);
        OwnerRegistrationActivity owner = open(OwnerRegistrationActivity.class);
        type(owner, R.id.et_user_name, "otto");
        type(owner, R.id.et_user_password, "Roof-top-77");
        type(owner, R.id.et_user_confirm_password, "Roof-top-78");
        click(owner.findViewById(R.id.tv_submit));
        // Mismatched passwords are caught first, before the missing SN.
        assertEquals(text(R.string.prompt_password_inconsistency), toast());

        type(owner, R.id.et_user_confirm_password, "Roof-top-77");
        click(owner.findViewById(R.id.tv_submit));
        assertEquals(text(R.string.hint_enter_the_sn), toast());

        type(owner, R.id.et_sn, "60BH1234567");
        type(owner, R.id.et_email, "otto@example.org");
        click(owner.findViewById(R.id.tv_submit));
        // With an e-mail but no code, the form stops locally and no register request is sent.
        assertEquals(text(R.string.hint_enter_the_verification_code), toast());
        assertNull(request(cloud, "/basic/v0/user/register"));

        // With the e-mail emptied, no code is asked for; the request reaches the cloud, which
        // answers that the name is taken.
        type(owner, R.id.et_email, "");
        click(owner.findViewById(R.id.tv_submit));
        until(() -> "account already exists".equals(toast()));
        // The existing account keeps its password, and the screen stays open.
        assertEquals(Md5Util.parseStrToMd5L32("other"), cloud.eu().state().account("otto").password);
        assertFalse(owner.isFinishing());
    }

    @Test
    public void theInstallerPathStartsWithACheckedCaptcha() {
        InstallerRegistrationActivity installer = open(InstallerRegistrationActivity.class);
        type(installer, R.id.et_account, "ines");
        type(installer, R.id.et_password, "Solar-fit-9");
        type(installer, R.id.et_password_again, "Solar-fit-9");
        type(installer, R.id.et_email, "ines@example.org");
        click(installer.findViewById(R.id.btn_send_captcha));
        until(() -> cloud.eu().state().captcha("ines@example.org", "register") != null);

        // Types a code sure to be wrong: "000000", or "111111" when the real code is "000000".
        type(installer, R.id.et_captcha, "000000".equals(cloud.eu().state().captcha("ines@example.org", "register")) ? "111111" : "000000");
        click(installer.findViewById(R.id.btn_next));
        until(() -> "wrong verification code".equals(toast()));
        // A wrong code starts no screen.
        assertNull(shadowOf(installer).getNextStartedActivity());

        type(installer, R.id.et_captcha, cloud.eu().state().captcha("ines@example.org", "register"));
        click(installer.findViewById(R.id.btn_next));
        until(() -> shadowOf(installer).peekNextStartedActivity() != null);
        CreateOrJoinOrganizationActivity choice = follow(installer, CreateOrJoinOrganizationActivity.class);
        // Passing the captcha does not create the account yet.
        assertNull(cloud.eu().state().account("ines"));
        click(choice.findViewById(R.id.cl_create));
        // Tapping the create panel also checks its checkbox.
        assertTrue(((CheckBox) choice.findViewById(R.id.cb_create_organization)).isChecked());
        click(choice.findViewById(R.id.tv_submit));
        Intent create = started(choice, CreateOrganizationActivity.class);
        // The registration travels as a serialized map holding the user name and type 2, and is
        // still not stored in prefs.
        java.util.Map<?, ?> register = (java.util.Map<?, ?>) create.getSerializableExtra("register");
        assertEquals("ines", register.get("user"));
        assertEquals(2, register.get("type"));
        assertFalse(prefs().contains("user_password"));
    }
}
