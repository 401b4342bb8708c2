/*
 * Drives the profile screen under Robolectric against a CloudServer that holds one signed-in
 * account. Each edit is checked twice: in the server's copy of the profile, and in the result the
 * screen hands back. Every test opens the screen with a UserInfoModel built from that profile. It
 * then acts through dialogs or a started activity and polls with until, because saves complete
 * asynchronously. Field edits go through the shared input dialog, the avatar through an album pick
 * answered with a registered content stream, and the e-mail through EditEmailActivity and the
 * captcha the server stores.
 */
package com.valroto.foxcloud.ui.view.main.me;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.account;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.cloud;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.signIn;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.started;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.text;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.toast;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.type;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.net.model.user.UserInfoModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import cloud.CloudServer;
import cloud.CloudState;

/**
 * Editing the profile: a field through the input popup, a new avatar picked from the album and
 * uploaded to the stand-in, and a new e-mail confirmed with its captcha.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRelatedActivityTest {

    /**
     * A new server per test; setUp assigns it from cloud() before every test, so state from one
     * test cannot reach the next.
     */
    private CloudServer cloud;
    /**
     * The signed-in account whose profile JSON the tests read back to see what the screen saved.
     */
    private CloudState.Account ines;

    @Before
    public void setUp() {
        cloud = cloud();
        // Created with password pw and type 2; the type is copied into the screen's model in
        // details().
        ines = account(cloud, "ines", "pw", 2);
        // These profile fields are what the screen must show on opening; the first test checks the
        // organisation row against the second one.
        ines.profile.addProperty("name", "Ines");
        ines.profile.addProperty("agentName", "Sun Fitters");
        // Signing in comes after the profile is filled, so the session belongs to an account that
        // already has these fields.
        signIn(cloud, ines);
    }

    private AccountRelatedActivity details() {
        // A deep copy keeps the user and type fields added below out of the server's own profile,
        // which the tests later compare against.
        JsonObject profile = ines.profile.deepCopy();
        profile.addProperty("user", ines.user);
        profile.addProperty("type", ines.type);
        // Gson maps the JSON onto UserInfoModel by field name, giving the object the screen
        // expects under the user_info extra.
        UserInfoModel info = new Gson().fromJson(profile, UserInfoModel.class);
        return open(AccountRelatedActivity.class,
                new Intent(MyApp.getInstance(), AccountRelatedActivity.class).putExtra("user_info", info));
    }

    @Test
    public void anEditedNameReachesTheStandInAndTheCaller() {
        AccountRelatedActivity details = details();
        assertEquals("Sun Fitters", ((TextView) details.findViewById(R.id.tv_affiliated_organization)).getText().toString());
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_affiliated_organization).getVisibility());
        click(details.findViewById(R.id.tv_custom_name));
        // The input popup is taken as the latest dialog shown, so it must be fetched right after
        // the click that opens it.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText("Ines Fitter");
        click(input.findViewById(R.id.tv_confirm));

        // The save completes asynchronously; the success toast marks the server's answer, so the
        // profile is read only after it.
        until(() -> text(R.string.prompt_edit_succeed).equals(toast()));
        assertEquals("Ines Fitter", ines.profile.get("name").getAsString());
        // The screen reports the edit to its caller with RESULT_OK and a model carrying the new
        // name.
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        assertEquals("Ines Fitter", ((UserInfoModel) shadowOf(details).getResultIntent().getSerializableExtra("user_info")).getName());
    }

    @Test
    public void aMobileNumberTypedDigitByDigitKeepsItsLeadingZero() {
        AccountRelatedActivity details = details();
        click(details.findViewById(R.id.tv_phone));
        Dialog input = ShadowDialog.getLatestDialog();
        EditText number = input.findViewById(R.id.et_input);
        // Focusing and clearing first, then appending one character at a time, mimics keyboard
        // input so any per-keystroke handling of the field runs for every digit.
        number.requestFocus();
        number.setText("");
        for (char digit : "0612345678".toCharArray()) {
            number.append(String.valueOf(digit));
        }
        click(input.findViewById(R.id.tv_confirm));

        until(() -> text(R.string.prompt_edit_succeed).equals(toast()));
        // Compared as a string: a numeric conversion on the way would turn 0612345678 into
        // 612345678.
        assertEquals("0612345678", ines.profile.get("phone").getAsString());
    }

    @Test
    public void anAvatarFromTheAlbumIsUploaded() throws Exception {
        AccountRelatedActivity details = details();
        click(details.findViewById(R.id.iv_user_icon));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_file));
        // Choosing a file starts the album picker for a result; its intent is kept so the pick can
        // be answered below.
        Intent album = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());

        // An 8 by 8 blank PNG is enough for the screen to read and upload.
        BufferedImage picture = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        Uri uri = Uri.parse("content://media/external/images/1");
        // Registering the stream lets the app's content resolver open the picked URI as if the
        // media store held the picture.
        shadowOf(MyApp.getInstance().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // Delivers the pick as the picker's OK result, which starts the upload.
        shadowOf(details).receiveResult(album, Activity.RESULT_OK, new Intent().setData(uri));

        // The upload is asynchronous; wait until the server stores an attachment, then take the
        // only one.
        until(() -> !cloud.eu().state().attachments.isEmpty());
        CloudState.Attachment avatar = cloud.eu().state().attachments.values().iterator().next();
        assertEquals("ines", avatar.owner);
        assertTrue(avatar.name.endsWith(".png"));
        // The result intent appears only after the upload finishes, so wait again before reading
        // it.
        until(() -> shadowOf(details).getResultIntent() != null);
        String headImg = ((UserInfoModel) shadowOf(details).getResultIntent().getSerializableExtra("user_info")).getHeadImg();
        // The new head image reference must point at the stored attachment by its id.
        assertTrue(headImg.contains(avatar.id));
    }

    @Test
    public void aNewEmailNeedsTheCaptchaSentToIt() {
        AccountRelatedActivity details = details();
        click(details.findViewById(R.id.tv_email));
        // Clicking the e-mail row starts EditEmailActivity; started() returns that intent, which
        // is then opened as a live screen.
        EditEmailActivity edit = open(EditEmailActivity.class, started(details, EditEmailActivity.class));
        type(edit, R.id.et_new_email, "ines@sunfitters.example");
        click(edit.findViewById(R.id.tv_send_verification_code));
        // Once the send request arrives, the server files a code under the new address and the
        // reset purpose.
        until(() -> cloud.eu().state().captcha("ines@sunfitters.example", "reset") != null);

        // Picks a code that is surely wrong: if the stored captcha is 000000 it types 111111,
        // otherwise 000000.
        type(edit, R.id.et_verification_code, "000000".equals(cloud.eu().state().captcha("ines@sunfitters.example", "reset")) ? "111111" : "000000");
        click(edit.findViewById(R.id.tv_confirm));
        until(() -> "wrong verification code".equals(toast()));
        // A rejected code must leave the profile without any email field.
        assertFalse(ines.profile.has("email"));

        // The right code is read straight from the server's store.
        type(edit, R.id.et_verification_code, cloud.eu().state().captcha("ines@sunfitters.example", "reset"));
        click(edit.findViewById(R.id.tv_confirm));
        // The screen finishing marks success; only then are the profile and the result checked.
        until(edit::isFinishing);
        assertEquals("ines@sunfitters.example", ines.profile.get("email").getAsString());
        assertEquals("ines@sunfitters.example",
                ((UserInfoModel) shadowOf(edit).getResultIntent().getSerializableExtra("user_info")).getEmail());
    }
}
