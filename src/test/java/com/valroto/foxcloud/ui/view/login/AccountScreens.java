/*
 * Shared helpers for Robolectric screen tests that run the app against a local CloudServer.
 * cloud() must run first in each test: it gets a server from CloudServer.start, empties it,
 * records it in current and tears down screens left in OPENED. Tests then write accounts and
 * sessions into the server's state and prefs, and build screens through open, which records them
 * in OPENED. Interaction goes through click, idle and until, which drive the main looper by hand.
 * until and holds together end a wait only when the condition holds and no Retrofit call is still
 * queued or running.
 */
package com.valroto.foxcloud.ui.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.base.MyBaseActivity;
import com.valroto.foxcloud.net.HttpRetrofitClient;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.utils.Md5Util;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cloud.CloudServer;
import cloud.CloudState;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Retrofit;

/**
 * What the account screens' tests share: the cloud stand-in with a clean state, screens started
 * as Robolectric starts the app's activities, the screen a screen opens, clicks past the
 * double-tap guard, and waiting for the stand-in's answers on the main thread.
 */
public final class AccountScreens {

    /** The stand-in the running test uses, set by cloud(). */
    private static CloudServer current;

    private AccountScreens() {
    }

    /** The EU host of the stand-in, emptied, with the app routed to it. */
    public static CloudServer cloud() {
        CloudServer cloud;
        try {
            cloud = CloudServer.start();
        } catch (IOException e) {
            // A failed start becomes unchecked, so callers such as @Before methods need no throws
            // clause.
            throw new UncheckedIOException(e);
        }
        cloud.reset();
        // current lets holds lock this server's state while it reads a condition.
        current = cloud;
        // screens an earlier test left open stop their timers and observers before this test runs
        for (ActivityController<?> screen : OPENED) {
            try {
                // Screens already destroyed, for example by closeAll, are skipped. The catch keeps
                // one failed teardown from stopping the loop.
                if (!screen.get().isDestroyed()) {
                    screen.pause().stop().destroy();
                }
            } catch (RuntimeException ignored) {
                // it belonged to the earlier test's application
            }
        }
        // Cleared even after failed teardowns, so the list holds only screens opened after this
        // call.
        OPENED.clear();
        MyApp.setVersion("1");
        return cloud;
    }

    /** An account the stand-in already holds, as registration leaves it. */
    public static CloudState.Account account(CloudServer cloud, String user, String password, int type) {
        CloudState.Account account = new CloudState.Account();
        account.user = user;
        // The password is stored hashed through Md5Util.parseStrToMd5L32; the plain text never
        // enters the server state.
        account.password = Md5Util.parseStrToMd5L32(password);
        account.type = type;
        // Keyed by user name, so adding the same name twice replaces the earlier account.
        cloud.eu().state().accounts.put(user, account);
        return account;
    }

    /** Signs the account in as the login screen does: a session on the host, token and identity stored. */
    public static String signIn(CloudServer cloud, CloudState.Account account) {
        // The new token maps to the user name in sessions.
        String token = cloud.eu().state().newToken();
        cloud.eu().state().sessions.put(token, account.user);
        // spIdentity takes the account type and first_open_app is set to 1. commit writes
        // synchronously, so a screen opened next reads these values.
        prefs().edit().putString("spToken", token).putInt("spIdentity", account.type).putInt("first_open_app", 1).commit();
        return token;
    }

    /** The phone with Bluetooth and location on, and the permissions the set-up screens ask for. */
    public static void bluetoothOn() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) MyApp.getInstance().getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        shadowOf(MyApp.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE);
    }

    public static android.content.SharedPreferences prefs() {
        // Every prefs read and write in the tests goes to this spUtils file.
        return MyApp.getInstance().getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    public static <A extends Activity> A open(Class<A> screen) {
        return open(screen, new Intent(MyApp.getInstance(), screen));
    }

    public static <A extends Activity> A open(Class<A> screen, Intent intent) {
        // setup runs create, start, postCreate, resume and visible before the screen is returned.
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
        // Recorded so that closeAll or the next cloud() can destroy it.
        OPENED.add(controller);
        // Runs what the lifecycle posted to the main looper without moving its clock.
        idle(0);
        return controller.get();
    }

    /** The screens opened since the test's cloud() (closeAll closes them). */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /**
     * Closes the screens the test opened, as leaving them does: their polling timers and observers
     * stop, so an answer still on its way reaches none of them in the next test (call it @After).
     */
    public static void closeAll() {
        // Newest first, so a screen opened from another is torn down before the one that opened
        // it.
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            ActivityController<?> screen = OPENED.get(i);
            // screens an earlier test left open belong to its application, not this one's
            if (!screen.get().isDestroyed() && screen.get().getApplication() == MyApp.getInstance()) {
                screen.pause().stop().destroy();
            }
        }
        OPENED.clear();
        // Runs what the teardowns posted while this test's application is still current.
        idle(0);
    }

    /**
     * The screen the activity started last, which must be the given one. Permission requests
     * made after it (they name no screen) are passed over.
     */
    public static Intent started(Activity from, Class<? extends Activity> screen) {
        // getNextStartedActivity removes each intent it returns, so a second started call on the
        // same activity checks the next one.
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(from).getNextStartedActivity();
        }
        assertNotNull("no screen was started", next);
        // Compared by the class name in the intent's component.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Starts the screen that the activity started last. */
    public static <A extends Activity> A follow(Activity from, Class<A> screen) {
        Intent next = started(from, screen);
        // The same intent is passed on, so the extras the activity put in reach the new screen.
        return open(screen, next);
    }

    /** A click as the user makes it, after the double-tap guard of SingleClickListener has passed. */
    public static void click(View view) {
        // 600 ms of main-looper time pass first so the guard lets the click through. performClick
        // returns false when no click listener ran, which fails the test.
        idle(600);
        assertTrue("view takes no click", view.performClick());
        // Runs the work the click posted.
        idle(0);
    }

    public static void idle(long millis) {
        // Moves the main looper's clock forward by millis and runs everything due by then; 0 runs
        // only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs what the stand-in's answers post to the main thread until the condition holds, then
     * until the app has no call to the cloud in flight: an answer still on its way when the test
     * ends would otherwise reach the next test's application.
     */
    public static void until(BooleanSupplier condition) {
        // One 60-second budget, on the real clock rather than the looper's, covers both loops.
        long end = System.currentTimeMillis() + 60_000;
        while (!holds(condition) && System.currentTimeMillis() < end) {
            // idle runs tasks already posted without moving the clock; yield gives the HTTP
            // threads time to deliver answers.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        // Checked once more after the loop, so a timeout fails here with this message.
        assertTrue("no answer from the cloud stand-in", holds(condition));
        // Running out of time here is not asserted; the loop just stops at the deadline.
        while (callsInFlight() > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        // A last pass runs the callbacks the final calls posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The calls queued or running on the app's HTTP clients (the Retrofit instances they keep). */
    private static int callsInFlight() {
        int calls = 0;
        // Every static Retrofit field of the two client classes is found by reflection, whatever
        // its name; an unset field adds nothing.
        for (Class<?> client : new Class<?>[] {HttpRetrofitClient.class, HttpRetrofitClientToken.class}) {
            for (Field field : client.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == Retrofit.class) {
                    try {
                        field.setAccessible(true);
                        Retrofit retrofit = (Retrofit) field.get(null);
                        if (retrofit != null) {
                            // callFactory is cast to OkHttpClient, whose dispatcher counts both
                            // queued and running calls.
                            Dispatcher dispatcher = ((OkHttpClient) retrofit.callFactory()).dispatcher();
                            calls += dispatcher.queuedCallsCount() + dispatcher.runningCallsCount();
                        }
                    } catch (IllegalAccessException e) {
                        // An unreadable field fails the test instead of being counted as zero.
                        throw new AssertionError(e);
                    }
                }
            }
        }
        return calls;
    }

    /**
     * Reads the condition while no request is being answered, so that a condition on the
     * stand-in's state sees each answer's changes whole, not half written.
     */
    private static boolean holds(BooleanSupplier condition) {
        // Before any cloud() call there is no server state to lock.
        if (current == null) {
            return condition.getAsBoolean();
        }
        // Both server states are locked, always in this order, for as long as the condition takes.
        synchronized (current.eu().state()) {
            synchronized (current.us().state()) {
                return condition.getAsBoolean();
            }
        }
    }

    /** Waits until the screen's requests are answered: its loading indicator is closed again. */
    public static void settle(MyBaseActivity<?, ?> screen) {
        // until also waits for calls in flight, so a closed indicator with a request still queued
        // does not end the wait.
        until(() -> !screen.isShowLoading());
        idle(0);
    }

    public static String toast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        // null when no toast has been shown.
        return text == null ? null : text.toString();
    }

    public static String text(int id) {
        return MyApp.getInstance().getString(id);
    }

    /** The row of a list, laid out as the user sees it. */
    public static View row(Activity screen, int list, int position) {
        // A position outside the 4000-pixel height has no holder, and reading its itemView then
        // throws.
        return laidOut(screen, list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list with its rows laid out in a tall screen. */
    public static RecyclerView laidOut(Activity screen, int list) {
        RecyclerView recycler = screen.findViewById(list);
        // Exact 1080 by 4000 pixel specs make the list lay out its rows without a real window.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        return recycler;
    }

    /** The request the host received at this path, or null. */
    public static RecordedRequest request(CloudServer cloud, String path) {
        RecordedRequest request;
        // Requests taken before a match are not put back, so a later call only sees what came
        // after. The result is null when none matches.
        while ((request = cloud.eu().takeRequestNow()) != null) {
            if (request.getRequestUrl().encodedPath().equals(path)) {
                return request;
            }
        }
        return null;
    }

    /** Text typed into a field of the screen. */
    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Waits for the popup holding this view to show, and returns it. */
    public static Dialog popupWith(int id) {
        // Waits with until, so a popup shown by a late answer still counts. Only the latest dialog
        // is checked, so an older one holding the view is not returned.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }
}
