/*
 * Runs the app under Robolectric, with native graphics, against a separate backend process, and
 * follows it from its launcher activity to the screen where it settles. start() brings the backend
 * up, runs startApp, and always clears the server property and ends the process afterwards.
 * startApp installs the manifest's content providers and then loops. Each pass builds the activity
 * named by the current intent and runs the looper until that activity starts another one. The last
 * activity is printed (toolbar title, shown texts, drawer menu) from a depth-first walk of its
 * view tree and drawn to a PNG.
 */
package com.alverix.alquran;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alverix.alquran.common.utils.Constants;
import com.google.android.material.navigation.NavigationView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a user would: the manifest's launcher activity, its start-up, and every screen
 * it opens in turn; then prints the screen it lands on and saves a PNG of it.
 * Not part of the normal test run (the pom's surefire excludes it): {@code mvn -B test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The backend comes first because startBackend sets Constants.SERVER_PROPERTY, and that
        // property must already hold the backend address when the first activity is built.
        Process backend = startBackend();
        try {
            startApp();
        } finally {
            // The property is cleared so that later code in the same JVM does not inherit the
            // address of a process that is about to be destroyed.
            System.clearProperty(Constants.SERVER_PROPERTY);
            backend.destroy();
            // The wait is capped at 5 seconds; if the process has not exited by then, the test
            // ends anyway.
            backend.waitFor(5, TimeUnit.SECONDS);
        }
    }

    private void startApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Providers are installed before the first activity is built, in the same order a device
        // would follow.
        installManifestProviders(app);

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // Each pass follows the screen the previous one opened. The loop ends when
        // runUntilNextScreen returns null, which leaves activity holding the last screen built.
        while (intent != null) {
            System.out.println("Start " + intent.getComponent().getClassName());
            // The started intent is passed through, so the new activity receives whatever extras
            // the previous one put in it.
            activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
            intent = runUntilNextScreen(activity);
        }
        printScreen(activity);
        // If the build.dir system property is not set, the PNG goes to a "target" directory
        // relative to the working directory.
        File png = new File(System.getProperty("build.dir", "target"), "start-app.png");
        saveScreenshot(activity, png);
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Starts the backend stand-in on a free loopback port and points the app's server setting at
     * it; what it prints goes on to this run's output.
     */
    private static Process startBackend() throws Exception {
        // This uses the java launcher of the JVM running the test, so the backend runs on the same
        // Java as the test. The launcher's single-file source mode runs Backend.java without a
        // separate compile step.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Merging stderr into stdout means one reader sees all the output, and there is no second
        // pipe left unread.
        Process process = new ProcessBuilder(java, "stubs/backend/Backend.java", "0").redirectErrorStream(true).start();
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        // readLine blocks until the backend prints its first line; it returns null if the process
        // exits without printing anything.
        String first = reader.readLine();
        if (first == null || !first.startsWith("Backend listening on ")) {
            process.destroy();
            throw new IOException("backend stand-in did not start: " + first);
        }
        System.out.println(first);
        // The property receives everything after the fixed prefix. For example, a first line of
        // "Backend listening on X" sets the property to X.
        System.setProperty(Constants.SERVER_PROPERTY, first.substring("Backend listening on ".length()));
        // The pump keeps reading the backend's output for the rest of the run, so the process
        // never stalls on a full pipe. It is a daemon so it cannot keep the JVM alive. An
        // IOException, such as when the process is destroyed, simply ends it.
        Thread pump = new Thread(() -> {
            try {
                for (String line; (line = reader.readLine()) != null; ) {
                    System.out.println("[backend] " + line);
                }
            } catch (IOException ignored) {
            }
        });
        pump.setDaemon(true);
        pump.start();
        return process;
    }

    /** Robolectric does not create manifest providers by itself; a device does, at process start. */
    public static void installManifestProviders(Application app) throws Exception {
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        if (providers == null) return;
        for (ProviderInfo provider : providers) {
            // Providers are installed in manifest order. asSubclass throws ClassCastException if a
            // declared class is not a ContentProvider, and Class.forName throws if the class is
            // absent.
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class), provider.authority);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /**
     * Runs the main looper (and lets background work go on) until the activity opens another
     * screen, or until nothing new has happened for a while.
     */
    private static Intent runUntilNextScreen(Activity activity) throws InterruptedException {
        // There are two deadlines: 5 seconds of quiet before a live activity counts as the landing
        // screen, and 60 seconds overall.
        long quietUntil = System.currentTimeMillis() + 5000;
        long giveUp = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < giveUp) {
            // idleFor moves the paused main looper's clock forward 100 ms, so delayed posts become
            // due. The sleep at the end of each pass gives background threads real time to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // getNextStartedActivity removes the intent from the shadow's queue, so each started
            // intent is seen only once.
            Intent next = shadowOf(activity).getNextStartedActivity();
            // An intent without a component is skipped, because activityClass needs a class name.
            if (next != null && next.getComponent() != null) {
                return next;
            }
            // An activity that is finishing, such as a splash screen, keeps the loop waiting for
            // the next screen it starts, until the 60-second deadline.
            if (!activity.isFinishing() && System.currentTimeMillis() > quietUntil) {
                return null;
            }
            Thread.sleep(20);
        }
        return null;
    }

    private static void printScreen(Activity activity) {
        View root = activity.getWindow().getDecorView();
        System.out.println("==== Screen ====");
        System.out.println("Activity: " + activity.getClass().getName());
        Toolbar toolbar = find(root, Toolbar.class);
        if (toolbar != null) {
            System.out.println("Toolbar title: " + toolbarTitle(toolbar));
        }
        System.out.println("Visible texts:");
        List<TextView> texts = new ArrayList<>();
        // Texts come out in the pre-order of collect. isShown also checks every ancestor, so texts
        // inside hidden branches are dropped.
        collect(root, TextView.class, texts);
        for (TextView text : texts) {
            if (text.isShown() && text.getText().length() > 0) {
                System.out.println("  " + text.getText());
            }
        }
        NavigationView nav = find(root, NavigationView.class);
        if (nav != null) {
            System.out.println("Drawer items:");
            printMenu(nav.getMenu(), "  ");
        }
        System.out.println("================");
    }

    private static String toolbarTitle(Toolbar toolbar) {
        if (toolbar.getTitle() != null && toolbar.getTitle().length() > 0) {
            return toolbar.getTitle().toString();
        }
        // a title drawn by a TextView inside the toolbar
        TextView title = find(toolbar, TextView.class);
        return title == null ? "" : title.getText().toString();
    }

    private static void printMenu(Menu menu, String indent) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // A hidden item's submenu is skipped along with the item.
            if (!item.isVisible()) continue;
            System.out.println(indent + item.getTitle());
            if (item.hasSubMenu()) {
                printMenu(item.getSubMenu(), indent + "  ");
            }
        }
    }

    /**
     * This returns the first match in pre-order, which is the view itself if it matches. The whole
     * tree is walked even after a match is found.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(view, type, found);
        return found.isEmpty() ? null : found.get(0);
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), type, out);
            }
        }
    }

    private static void saveScreenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the laid-out decor view's size. With the configured 411x891 dp screen
        // at xxhdpi (3x), a full-screen decor view gives 1233x2673 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Under GraphicsMode NATIVE, draw renders real pixels into the bitmap.
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
