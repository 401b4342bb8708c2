/*
 * Drives the agent invite screen against a local CloudServer. An agent account of type 3, with an
 * organisation name in its profile, is signed in, and the agent kind is chosen and confirmed. The
 * code in the popup is then looked up in the server's invite-code table to check the category and
 * organisation it was issued with. Last, pressing the copy icon must put exactly that code on the
 * system clipboard.
 */
package com.valroto.foxcloud.ui.view.main.register;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.account;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.cloud;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.popupWith;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.signIn;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cloud.CloudServer;
import cloud.CloudState;

/**
 * An agent inviting: the code the stand-in issues for the chosen kind of member is shown and
 * copied, and it names the agent's organisation.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentInviteActivityTest {

    @Test
    public void theIssuedCodeIsShownAndCopied() {
        CloudServer cloud = cloud();
        CloudState.Account agent = account(cloud, "aldo", "pw", 3);
        // The issued code is expected to carry this profile value as its agentName, so the second
        // assertion below depends on it.
        agent.profile.addProperty("agentName", "Sun Fitters");
        signIn(cloud, agent);
        AgentInviteActivity invite = open(AgentInviteActivity.class);
        click(invite.findViewById(R.id.agent_layout));
        click(invite.findViewById(R.id.next_button));

        Dialog shown = popupWith(R.id.tv_code);
        // The code is read from the dialog rather than from the server, so the test proves the
        // screen shows a code that was really issued. If the text is not a key in inviteCodes, get
        // returns null and the next line fails.
        String code = ((TextView) shown.findViewById(R.id.tv_code)).getText().toString();
        JsonObject issued = cloud.eu().state().inviteCodes.get(code);
        assertEquals("agent", issued.get("category").getAsString());
        assertEquals("Sun Fitters", issued.get("agentName").getAsString());

        click(shown.findViewById(R.id.iv_copy_code));
        ClipboardManager clipboard = (ClipboardManager) MyApp.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard is taken from the application context, so the copy must reach the system
        // clipboard and not just a view.
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
