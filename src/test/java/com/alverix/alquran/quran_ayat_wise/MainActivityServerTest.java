/*
 * Robolectric tests of MainActivity's exchanges with a local backend process started once for the
 * class and stopped after it. The network is left as Robolectric reports it, so the activity's own
 * calls go out. Each test then advances the main looper and polls a table, a preference or a menu
 * item until the reply has been applied. Two tests call handleSettingsResponse directly with error
 * replies of different shapes, and one checks that an unparsable stored colour still lets the home
 * fragment open.
 */
package com.alverix.alquran.quran_ayat_wise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;

import com.alverix.alquran.R;
import com.alverix.alquran.db.AlQuranDatabase;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.quran.core.feature.network.BackendProcess;
import app.quran.ui.main.fragments.QuranFragment;
import c.k.a.f.l3.NoticeDialogFragment;

/** MainActivity's server exchanges against the backend stand-in (stubs/backend). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityServerTest {
    /**
     * Static because JUnit's class-level hooks are static, so one process serves every test in the
     * class.
     */
    private static BackendProcess backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendProcess();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.stop();
    }

    /**
     * Counts the rows of the named table, and because the name is joined into the SQL text only
     * fixed table names are passed.
     */
    private static long count(Application app, String table) {
        try (Cursor c = AlQuranDatabase.getInstance(app).getOpenHelper().getReadableDatabase()
                .query("SELECT COUNT(*) FROM " + table)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    @Test
    public void updateNoticesFromTheServerAreStoredAsUpdates() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("quran", Context.MODE_PRIVATE).edit()
                .putString("IS_AYAT_DATA_LOADED", "Loaded_new").commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

        // The update check runs 5 s after onResume; the stand-in has 3 updates newer than "never".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Then up to 200 rounds of idle plus 25 ms (about 5 s) for the three rows to be written.
        for (int i = 0; i < 200 && count(app, "update_model") < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        assertEquals(3, count(app, "update_model"));
        // The update check writes nothing to prayer_time.
        assertEquals(0, count(app, "prayer_time"));
        // False is the default when the key is missing, so this passes only if handling the
        // updates wrote the flag as true.
        assertTrue(app.getSharedPreferences("quran", Context.MODE_PRIVATE).getBoolean("UPDATE_NOTIFICATION_AVAILABLE", false));
        controller.destroy();
    }

    @Test
    public void deviceInfoReplyTurnsOnTheMenusTheServerEnables() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("quran", Context.MODE_PRIVATE).edit()
                .putString("IS_AYAT_DATA_LOADED", "Loaded_new").commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        // onCreate sends the device info once Firebase hands out its token; the reply turns menus on.
        for (int i = 0; i < 200 && !activity.navigationView.getMenu().findItem(R.id.nav_menu_ramadan).isVisible(); i++) {
            // The Ramadan item turning visible is the sign the device-info reply was handled, with
            // about 5 s allowed.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        assertTrue(activity.navigationView.getMenu().findItem(R.id.nav_menu_ramadan).isVisible());
        // The about-us item is switched on by the same reply.
        assertTrue(activity.navigationView.getMenu().findItem(R.id.nav_about_us).isVisible());
        controller.destroy();
    }

    @Test
    public void settingsErrorTextIsNotTakenAsTheDeviceToken() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("quran", Context.MODE_PRIVATE).edit()
                .putString("IS_AYAT_DATA_LOADED", "Loaded_new").commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Cleared after setup so any token written during the activity's own start cannot hide
        // what the call below stores.
        MainActivity.fcmToken = "";

        // An error reply whose message is an object keyed by language, and the token must stay
        // empty afterwards.
        controller.get().handleSettingsResponse(
                "{\"type\":\"error\",\"message\":{\"bangla\":\"\u099f\u09cb\u0995\u09c7\u09a8 \u09a8\u09c7\u0987\"}}");

        assertEquals("", MainActivity.fcmToken);
        controller.destroy();
    }

    @Test
    public void settingsErrorWithAPlainTextMessageIsHandled() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("quran", Context.MODE_PRIVATE).edit()
                .putString("IS_AYAT_DATA_LOADED", "Loaded_new").commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity.fcmToken = "";

        // The same error with a plain string message, so the handler must accept either message
        // shape without throwing.
        controller.get().handleSettingsResponse("{\"type\":\"error\",\"message\":\"Device token missing\"}");

        assertEquals("", MainActivity.fcmToken);
        controller.destroy();
    }

    @Test
    public void aStoredShareColourTheParserRejectsDoesNotStopTheStart() throws Exception {
        // A short hex colour from the settings reply, stored by an earlier start.
        RuntimeEnvironment.getApplication().getSharedPreferences("quran", Context.MODE_PRIVATE).edit()
                .putString("IS_AYAT_DATA_LOADED", "Loaded_new").putString("SHARE_BUTTON_TEXT_COLOR", "#FFF").commit();
        // The test passes only if setup does not throw and the home fragment still opens with that
        // stored value.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(controller.get().currentFragment instanceof QuranFragment);
        controller.destroy();
    }

    @Test
    public void serverNoticeIsShownOverTheScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("quran", Context.MODE_PRIVATE);
        prefs.edit().putString("IS_AYAT_DATA_LOADED", "Loaded_new").commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

        // An empty default means the loop runs until the reply has stored a non-empty
        // NOTICE_TITLE, up to about 5 s.
        for (int i = 0; i < 200 && prefs.getString("NOTICE_TITLE", "").isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // The notice opens 3 s after its reply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // The notice is a fragment in the content container, so it is looked up by that id instead
        // of through ShadowDialog.
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content)
                instanceof NoticeDialogFragment);
        controller.destroy();
    }
}
