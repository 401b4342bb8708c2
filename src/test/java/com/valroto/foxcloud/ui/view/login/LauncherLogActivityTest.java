/*
 * Checks where LauncherLogActivity sends the user, driven only by shared-preference values the
 * test writes before each open. The first test starts with no first_open_app entry. The second
 * sets that entry to 0, then adds a token and grants the location and Bluetooth permissions, so
 * the same splash also starts BluetoothService. Each open is followed by idle(500) because nothing
 * is started until the looper has run.
 */
package com.valroto.foxcloud.ui.view.login;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.idle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.prefs;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.ui.view.main.MainActivity;
import com.valroto.foxcloud.ui.view.main.service.BluetoothService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The splash screen's routing: welcome on the first open, login without a stored token, the main
 * screen with one, and the Bluetooth service once the permissions are granted.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherLogActivityTest {

    @Test
    public void firstOpenLeadsToTheWelcomeScreen() {
        LauncherLogActivity splash = open(LauncherLogActivity.class);
        // Nothing is started while the activity is being created; this assertion holds before the
        // looper is idled.
        assertNull(shadowOf(splash).getNextStartedActivity());

        idle(500);
        started(splash, WelcomeActivity.class);
    }

    @Test
    public void withoutTokenItLeadsToLoginAndWithOneToTheMainScreen() {
        // A stored 0 marks the first open as done, the same value StepThreeActivity writes in
        // OnboardingTest.
        prefs().edit().putInt("first_open_app", 0).commit();
        LauncherLogActivity splash = open(LauncherLogActivity.class);
        idle(500);
        started(splash, LoginActivity.class);

        prefs().edit().putString("spToken", "0123456789abcdef").commit();
        // Granted on the application shadow before the second open, so the splash sees them when
        // it starts MainActivity and the service.
        shadowOf(MyApp.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE);
        splash = open(LauncherLogActivity.class);
        idle(500);
        started(splash, MainActivity.class);
        // getNextStartedService takes the first recorded service intent, and the check compares
        // its component with BluetoothService by class name.
        Intent service = shadowOf(splash).getNextStartedService();
        assertEquals(BluetoothService.class.getName(), service.getComponent().getClassName());
    }
}
