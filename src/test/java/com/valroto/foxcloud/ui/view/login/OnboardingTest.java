/*
 * Opens each first-run screen on its own, taps its views and checks the shared-preference values
 * and activity starts that follow. The last test then opens a LauncherLogActivity to read the
 * first_open_app value that StepThreeActivity writes. Picking a region writes a region code and a
 * version code together and makes MyApp.isUsVersion true. That is app-wide state, so the @After
 * method sets the version back to "1" after each test.
 */
package com.valroto.foxcloud.ui.view.login;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.follow;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.prefs;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.row;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.ui.view.main.localnetwork.NetworkSetActivity;
import com.valroto.foxcloud.ui.view.main.register.RegisterSelectCharacterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The first-run screens: welcome (region and language), the three onboarding steps, and the
 * launcher skipping the welcome once onboarding was reached.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @After
    public void europe() {
        // Runs even when a test fails, so a version set by one test never reaches the next.
        MyApp.setVersion("1");
    }

    @Test
    public void welcomeAppliesThePickedRegionAndLanguage() {
        WelcomeActivity welcome = open(WelcomeActivity.class);
        // The region list is used only after tapping this row; its position 4 is saved as NA and
        // shown as North America.
        click(welcome.findViewById(R.id.ll_region));
        click(row(welcome, R.id.rv_region, 4));
        // Position 1 of the language list is saved as de.
        click(row(welcome, R.id.rv_language, 1));
        click(welcome.findViewById(R.id.tv_save));

        assertEquals("NA", prefs().getString("region_code_2_12", null));
        // Both region picks in this class store version code 2 and make isUsVersion true.
        assertEquals("2", prefs().getString("version_code", null));
        assertEquals("de", prefs().getString("language", null));
        assertTrue(MyApp.isUsVersion());
        // A new WelcomeActivity shows the saved region, so the screen reads it back from the
        // preferences when it is created.
        welcome = open(WelcomeActivity.class);
        assertEquals("North America", ((TextView) welcome.findViewById(R.id.tv_region)).getText().toString());
    }

    @Test
    public void welcomeLeadsToStepOneOrStraightToLogin() {
        WelcomeActivity welcome = open(WelcomeActivity.class);
        click(welcome.findViewById(R.id.tv_getting_started));
        started(welcome, StepOneActivity.class);

        click(welcome.findViewById(R.id.tv_skip));
        // Skip goes straight to login with serviceOpen set to true, the same extra step three
        // sends.
        assertTrue(started(welcome, LoginActivity.class).getBooleanExtra("serviceOpen", false));
    }

    @Test
    public void stepOneStoresTheTappedRegionAndGoesOn() {
        StepOneActivity stepOne = open(StepOneActivity.class);
        // Tapping row 5 alone stores SA and moves on, with no save button as on the welcome
        // screen.
        click(row(stepOne, R.id.recycler_view, 5));

        assertEquals("SA", prefs().getString("region_code_2_12", null));
        assertEquals("2", prefs().getString("version_code", null));
        assertTrue(MyApp.isUsVersion());
        started(stepOne, StepTwoActivity.class);
    }

    @Test
    public void stepTwoOffersRegistrationSetupAndLogin() {
        StepTwoActivity stepTwo = open(StepTwoActivity.class);
        click(stepTwo.findViewById(R.id.text_view1));
        started(stepTwo, RegisterSelectCharacterActivity.class);
        click(stepTwo.findViewById(R.id.text_view3));
        started(stepTwo, LoginActivity.class);
        click(stepTwo.findViewById(R.id.text_view2));
        // The middle choice leads on to StepThreeActivity.
        follow(stepTwo, StepThreeActivity.class);
    }

    @Test
    public void stepThreeEndsOnboardingAndOffersLoginOrNetworkSetup() {
        StepThreeActivity stepThree = open(StepThreeActivity.class);
        // Opening step three alone writes 0 to first_open_app, before any tap.
        assertEquals(0, prefs().getInt("first_open_app", -1));
        click(stepThree.findViewById(R.id.tv_go_to_connect));
        started(stepThree, NetworkSetActivity.class);
        click(stepThree.findViewById(R.id.tv_next));
        Intent login = started(stepThree, LoginActivity.class);
        assertTrue(login.getBooleanExtra("serviceOpen", false));

        // Because of that 0 the splash skips the welcome and goes to login, as no token is stored.
        LauncherLogActivity splash = open(LauncherLogActivity.class);
        AccountScreens.idle(500);
        started(splash, LoginActivity.class);
    }
}
