/*
 * Drives MainActivity under Robolectric against a CloudServer that is built fresh before each
 * test. Every test goes through main(...), which creates an account of the given type, signs it
 * in, opens the activity and idles it. The test then clicks views and checks the result: the tab
 * fragment on show, the update dialog and the intent it starts, the weak-password prompt, or the
 * broadcasts that the application's shadow records. Whatever the activity must read is set on the
 * server or in the preferences just before or just after main(...), as each check requires.
 */
package com.valroto.foxcloud.ui.view.main;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.account;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.idle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.prefs;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.signIn;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.text;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.dialogWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.ui.view.fragment.DeviceFragment;
import com.valroto.foxcloud.ui.view.fragment.OverViewFragment;
import com.valroto.foxcloud.ui.view.fragment.OverViewVendorFragment;
import com.valroto.foxcloud.ui.view.fragment.PlantFragment;
import com.valroto.foxcloud.ui.view.fragment.ServiceFragment;
import com.valroto.foxcloud.ui.view.fragment.UserTerminalFragment;
import com.valroto.foxcloud.ui.view.login.AccountScreens;
import com.valroto.foxcloud.ui.view.main.me.ChangePasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

import cloud.CloudServer;

/**
 * The main shell: the tabs each account type gets, the update check against the version the cloud
 * offers, the weak-password prompt, and the widget refresh it hands on.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Replaced before every test, so one test's changes to the server state never reach the next.
     */
    private CloudServer cloud;

    @Before
    public void cloud() throws IOException {
        cloud = AccountScreens.cloud();
        // the green-tree news of this version was seen, so the update check runs at once
        prefs().edit().putString("old_version", "2.1.41").commit();
    }

    /**
     * The sign-in comes before open(...) because the tests expect the tabs and dialogs to follow
     * the account signed in at launch. Each call creates its own user, e.g. type 2 becomes user2
     * with password secret-2, so the three calls in eachAccountTypeOpensItsOwnTabs sign in three
     * separate accounts.
     */
    private MainActivity main(int type, Intent intent) {
        signIn(cloud, account(cloud, "user" + type, "secret-" + type, type));
        MainActivity main = open(MainActivity.class, intent);
        // Idles before returning, so startup work has already run when the caller starts
        // asserting.
        idle(500);
        return main;
    }

    private MainActivity main(int type) {
        return main(type, new Intent(MyApp.getInstance(), MainActivity.class));
    }

    /** The tab fragment the user sees. */
    private static Fragment shown(MainActivity main) {
        // Only fragments in the fl_layout container count, and hidden ones are skipped, so a tab
        // left attached but hidden is not mistaken for the one on show. Returning null when
        // nothing matches makes the instanceof checks fail.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fl_layout && fragment.isAdded() && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void eachAccountTypeOpensItsOwnTabs() {
        // Type 1 starts on the plant tab, with the overview and service buttons gone and the plant
        // button labelled with the home string.
        MainActivity owner = main(1);
        assertTrue(shown(owner) instanceof PlantFragment);
        assertEquals(View.GONE, owner.findViewById(R.id.rb_overview).getVisibility());
        assertEquals(View.GONE, owner.findViewById(R.id.rb_service).getVisibility());
        assertEquals(text(R.string.home), ((TextView) owner.findViewById(R.id.rb_plant)).getText().toString());
        click(owner.findViewById(R.id.rb_user));
        assertTrue(shown(owner) instanceof UserTerminalFragment);

        // Type 2 starts on the overview tab and can switch to service and plant; type 255 starts
        // on the vendor overview and has a device tab.
        MainActivity installer = main(2);
        assertTrue(shown(installer) instanceof OverViewFragment);
        click(installer.findViewById(R.id.rb_service));
        assertTrue(shown(installer) instanceof ServiceFragment);
        click(installer.findViewById(R.id.rb_plant));
        assertTrue(shown(installer) instanceof PlantFragment);

        MainActivity vendor = main(255);
        assertTrue(shown(vendor) instanceof OverViewVendorFragment);
        click(vendor.findViewById(R.id.rb_device));
        assertTrue(shown(vendor) instanceof DeviceFragment);
    }

    @Test
    public void aMandatoryUpdateOffersNoWayBack() {
        // Set before main(1), so the version check at startup sees a newer, mandatory version.
        cloud.eu().state().latestVersion = "v9.0.0";
        cloud.eu().state().latestVersionUri = "https://downloads.cloud-service.example/app";
        cloud.eu().state().latestVersionMandatory = true;
        main(1);
        // The dialog appears only after the server answers, so the test polls for it instead of
        // checking at once.
        until(() -> dialogWith(R.id.tv_version) != null);
        Dialog dialog = dialogWith(R.id.tv_version);
        assertEquals("v9.0.0", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        // Mandatory means the cancel button is gone, which leaves update as the only way out.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_cancel).getVisibility());

        click(dialog.findViewById(R.id.tv_update));
        // The update button opens the offered link with ACTION_VIEW; the intent is read from the
        // application's shadow, which records activity starts.
        Intent store = shadowOf(MyApp.getInstance()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://downloads.cloud-service.example/app", store.getDataString());
    }

    @Test
    public void aWeakPasswordLeadsToChangingIt() {
        // The passwordIsWeak extra is what brings up the prompt, and confirming the prompt must
        // start ChangePasswordActivity.
        MainActivity main = main(1, new Intent(MyApp.getInstance(), MainActivity.class).putExtra("passwordIsWeak", true));
        Dialog prompt = dialogWith(R.id.tv_confirm);
        click(prompt.findViewById(R.id.tv_confirm));
        AccountScreens.started(main, ChangePasswordActivity.class);
    }

    @Test
    public void aWidgetRefreshReachesOnlyTheWidgetsOnTheHomeScreen() {
        MainActivity main = main(1);
        // Written after the activity is open, so the flags in force when the broadcast arrives are
        // big widget added and small widget not.
        prefs().edit().putBoolean("big_widget_added", true).putBoolean("small_widget_added", false).commit();
        main.sendBroadcast(new Intent("com.valroto.foxcloud.update_widget"));
        // Lets the broadcast be handled before the recorded intents are read.
        idle(0);
        List<Intent> sent = shadowOf(MyApp.getInstance()).getBroadcastIntents();
        // The big-widget refresh must be addressed to this app's package, and no small-widget
        // refresh may be sent while that widget is flagged absent.
        assertTrue(sent.stream().anyMatch(i -> "android.appwidget.action.plant_big".equals(i.getAction())
                && MyApp.getInstance().getPackageName().equals(i.getPackage())));
        assertTrue(sent.stream().noneMatch(i -> "android.appwidget.action.plant_small".equals(i.getAction())));
    }
}
