/*
 * Robolectric tests that open MainActivity's drawer screens (settings, update notices, Ramadan
 * schedule) and feed push and new-token intents to the messaging service. startMain marks the ayat
 * data as already loaded, can make the device look offline, and idles the main looper. screen()
 * idles again so a pending fragment transaction commits before it reads the content frame. Tests
 * that need the server start a BackendProcess and stop it in finally, so the server property is
 * restored even when an assertion fails. Background work is awaited with bounded loops of looper
 * idling and short sleeps.
 */
package app.quran.ui.main.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.SeekBar;

import com.alverix.alquran.R;
import com.alverix.alquran.db.AlQuranDatabase;
import com.alverix.alquran.quran_ayat_wise.DuaDetailsActivity;
import com.alverix.alquran.quran_ayat_wise.MainActivity;
import com.alverix.alquran.quran_ayat_wise.notification.GenerateFirebaseInstanceIdService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import app.quran.core.feature.network.BackendProcess;
import app.quran.ui.main.data.repository.PrayerTimeRepository;

/** The drawer's settings, update and Ramadan screens, and push messages. */
@RunWith(RobolectricTestRunner.class)
public class MoreScreensTest {

    /**
     * Shared helper; `online` false removes the active network before the activity is built, so
     * MainActivity sees no connection from its first lifecycle call.
     */
    static MainActivity startMain(boolean online) {
        Application app = RuntimeEnvironment.getApplication();
        // QuranScreensTest waits for this same value as the sign that the bundled ayats were
        // loaded. commit() rather than apply() makes the write synchronous before the activity
        // starts.
        app.getSharedPreferences("quran", Context.MODE_PRIVATE).edit().putString("IS_AYAT_DATA_LOADED", "Loaded_new").commit();
        if (!online) {
            // A null active network info is how the device is made to report no connection.
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs work posted during setup() so the caller gets an activity with its first screen in
        // place.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    static Object screen(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        // Returns Object so each test casts to the fragment type it expects; a wrong cast fails
        // the test there.
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    static long count(Application app, String table) {
        // Counts rows with raw SQL through Room's open helper, outside any DAO. The table name is
        // concatenated, so callers pass fixed names only. The cursor is closed by
        // try-with-resources.
        try (Cursor c = AlQuranDatabase.getInstance(app).getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM " + table)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    @Test
    public void fontSizesChosenInSettingsAreTheOnesADuaScreenApplies() {
        MainActivity main = startMain(false);
        main.selectNavigationItem(R.id.nav_menu_settings);
        SettingsFragment settings = (SettingsFragment) screen(main);

        // Setting progress alone must persist the sizes, because the dua screen below is created
        // afterwards and reads them on its own.
        settings.arabicSize.setProgress(33);
        settings.banglaSize.setProgress(17);

        Intent intent = new Intent(main, DuaDetailsActivity.class).putExtra("duaName", "দোয়া")
                .putExtra("arabic", "بِسْمِ اللَّهِ").putExtra("bangla", "বিসমিল্লাহ");
        DuaDetailsActivity dua = Robolectric.buildActivity(DuaDetailsActivity.class, intent).setup().get();
        // Progress is in sp; the view reports pixels, so expected px = sp × scaledDensity. For
        // example, 33 at a scaledDensity of 1.5 gives 49.5 px, checked within 0.01.
        float sp = main.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(33 * sp, dua.arabicText.getTextSize(), 0.01f);
        assertEquals(17 * sp, dua.banglaText.getTextSize(), 0.01f);
    }

    @Test
    public void eachDrawerScreenShowsItsItemsTitle() throws Exception {
        BackendProcess backend = new BackendProcess(); // online: the hadith search screen needs the network
        try {
            MainActivity main = startMain(true);
            for (int id : new int[]{R.id.nav_menu_download, R.id.nav_menu_download_app_storage, R.id.nav_menu_hadis_shahih,
                    R.id.nav_menu_hadis_pdf, R.id.nav_menu_hadith_universal_search, R.id.nav_menu_dua_category,
                    R.id.nav_menu_five_kalima, R.id.nav_menu_names_of_allah, R.id.nav_menu_tasbih, R.id.nav_prayer_times,
                    R.id.nav_menu_compass}) {
                main.selectNavigationItem(id);
                screen(main);
                // Each screen must set the toolbar title to its drawer item's own title.
                assertEquals(main.menu.findItem(id).getTitle().toString(), main.toolbarTitle.getText().toString());
            }
        } finally {
            backend.stop();
        }
    }

    @Test
    public void updateNoticesShowNewestFirstAndOpeningClearsTheFlag() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Set to true first so the final assertFalse proves that opening the update screen cleared
        // it.
        app.getSharedPreferences("quran", Context.MODE_PRIVATE).edit().putBoolean("UPDATE_NOTIFICATION_AVAILABLE", true).commit();
        MainActivity main = startMain(false);
        // Two notices in file order oldest then newest, with dates two months apart; the screen
        // must reverse them.
        main.handleUpdateResponse("{\"type\":\"success\",\"data\":["
                + "{\"sura_no\":\"2\",\"message\":\"old\",\"updated_at\":\"2026-01-01 10:00:00\"},"
                + "{\"para_no\":\"5\",\"message\":\"new\",\"updated_at\":\"2026-03-01 10:00:00\"}]}");
        // The notices are stored off the main thread; waits up to 200 × 25 ms, about 5 s, for both
        // rows.
        for (int i = 0; i < 200 && count(app, "update_model") < 2; i++) Thread.sleep(25);

        main.selectNavigationItem(R.id.nav_menu_update);
        ListView list = ((UpdateFragment) screen(main)).requireView().findViewById(R.id.lv_items);
        // The adapter is attached only once the fragment's load completes, so the loop idles the
        // looper and sleeps until then.
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        assertEquals(2, list.getAdapter().getCount());
        // Row 0 is the March notice, whose "info" is updated_at, a newline, then the message.
        assertEquals("2026-03-01 10:00:00\nnew", ((Map<?, ?>) list.getAdapter().getItem(0)).get("info"));
        assertFalse(app.getSharedPreferences("quran", Context.MODE_PRIVATE).getBoolean("UPDATE_NOTIFICATION_AVAILABLE", true));
    }

    @Test
    public void ramadanScreenListsTheServersScheduleForTheStoredDistrict() throws Exception {
        BackendProcess backend = new BackendProcess();
        try {
            RuntimeEnvironment.getApplication().getSharedPreferences("quran", Context.MODE_PRIVATE).edit()
                    .putString(PrayerTimeRepository.DISTRICT_ID_KEY, "2").commit();
            MainActivity main = startMain(true);
            main.selectNavigationItem(R.id.nav_menu_ramadan);
            RamadanFragment ramadan = (RamadanFragment) screen(main);
            for (int i = 0; i < 200 && ramadan.list.getAdapter() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }

            // The schedule shown has one row per day, 30 in all.
            assertEquals(30, ramadan.list.getAdapter().getCount());
            // District 2's schedule: the one the stand-in gives for Chittagong by name.
            HttpURLConnection http = (HttpURLConnection) new URL(backend.address + "api/api/getRamadanSchedule").openConnection();
            // setDoOutput makes HttpURLConnection send a POST with the form body written below.
            http.setDoOutput(true);
            http.getOutputStream().write("api_key=test&city=Chittagong".getBytes(StandardCharsets.UTF_8));
            JSONObject first = new JSONObject(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                    .getJSONArray("data").getJSONObject(0);
            // The shown row must be the app's own format string filled with the server's first
            // sehri and iftar times.
            assertEquals(main.getString(R.string.ramadan_times, first.getString("sehri"), first.getString("iftar")),
                    ((Map<?, ?>) ramadan.list.getAdapter().getItem(0)).get("times"));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void pushShowsAsANotificationWithItsTitleAndBodyAndANewTokenIsStored() {
        Application app = RuntimeEnvironment.getApplication();
        // Action and extras mirror a Firebase data message carrying a title and a body.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("title", "Eid Mubarak").putExtra("body", "New duas added");
        // Each startCommand gets its own start id (1, then 2 below), as separate deliveries to the
        // service would.
        Robolectric.buildService(GenerateFirebaseInstanceIdService.class, push).create().startCommand(0, 1);

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Exactly one notification, so the push is neither dropped nor shown twice.
        assertEquals(1, shown.size());
        assertEquals("Eid Mubarak", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New duas added", shown.get(0).extras.getString(Notification.EXTRA_TEXT));

        Intent token = new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-42");
        Robolectric.buildService(GenerateFirebaseInstanceIdService.class, token).create().startCommand(0, 2);
        // The new-token event is stored under FCM_REFRESH_TOKEN.
        assertEquals("token-42", app.getSharedPreferences("quran", Context.MODE_PRIVATE).getString("FCM_REFRESH_TOKEN", ""));
        // The next start asks Firebase for the token and gets the one last handed out.
        startMain(false);
        // The start must leave the stored token unchanged.
        assertEquals("token-42", app.getSharedPreferences("quran", Context.MODE_PRIVATE).getString("FCM_REFRESH_TOKEN", ""));
    }
}
