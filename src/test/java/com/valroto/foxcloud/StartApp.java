/*
 * Runs the app under Robolectric without a device. start() brings up a CloudServer and optionally
 * signs a user in. It launches one activity, then for 15 simulated seconds advances the main
 * looper and follows each activity the current one starts, so the run ends on the last screen
 * reached. collectTexts lists the visible texts of that screen, and its decor view is drawn into a
 * PNG. The fixed qualifiers make the screen 411 by 891 dp at xxhdpi, so the picture is 1233 by
 * 2673 pixels on every run.
 */
package com.valroto.foxcloud;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valroto.foxcloud.ui.view.login.AccountScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would: Robolectric creates MyApp from the manifest and launches the
 * launcher activity (or the screen named by -Dscreen=<class>), lets its timers run, follows the
 * screens it opens, then prints the screen that shows (class and texts) and saves a PNG of it as
 * target/screen.png. The cloud stand-in (stubs/cloud) answers the app's calls. Not a test of its own: run it with
 * mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dscreen=...] [-Duser=<account>]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Started before the first launch so calls made while the first screen sets up find the
        // server answering.
        cloud.CloudServer server = cloud.CloudServer.start();
        String user = System.getProperty("user");
        if (user != null) {
            // signed in as the login screen leaves it: the launcher then leads to the main screen
            AccountScreens.signIn(server, AccountScreens.account(server, user, "password", 1));
        }
        // The class name goes into setClassName with the app's package, so -Dscreen needs the
        // fully qualified activity class.
        String screen = System.getProperty("screen", "com.valroto.foxcloud.ui.view.login.LauncherLogActivity");
        Activity current = launch(new Intent().setClassName("com.valroto.foxapp.two", screen));
        // Each pass advances simulated time one second, so timers up to 15 s fire.
        // getNextStartedActivity yields one intent per pass, so a second activity started in the
        // same second is followed on the next pass.
        for (int second = 0; second < 15; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next = shadowOf(current).getNextStartedActivity();
            // Intents without a component are skipped, because launch needs a class name.
            if (next != null && next.getComponent() != null) {
                current = launch(next);
            }
        }
        View root = current.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Screen: " + current.getClass().getName());
        System.out.println("Texts:" + texts);
        // Width and height come from the last layout pass; a view never laid out gives 0, and
        // createBitmap throws on a zero size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, so the file lands under the directory Maven runs tests from.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved: " + png.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // An activity class that is not on the test classpath ends the run with
        // ClassNotFoundException.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("Opens: " + type.getName());
        // setup() runs create, start, postCreate, resume and visible, so the returned activity is
        // on screen and laid out.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A hidden or gone view ends the walk for its whole subtree, even if its children are
        // marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are left out; each kept text is appended as " [text]".
            if (text != null && text.length() > 0) {
                texts.append(" [").append(text).append(']');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first in child order, so the texts come out in layout order, parents before
            // children.
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
