/*
 * Robolectric tests of MainActivity's first data load, each run with no active network. Each test
 * starts the activity, then polls the IS_AYAT_DATA_LOADED preference and then the ayat row count
 * until the load has landed, and finally counts rows through the database's open helper. One test
 * seeds a launch time and expects an open session row carrying it. The other seeds the leftovers
 * of a load cut short and expects the same dua counts as a clean start.
 */
package com.alverix.alquran.quran_ayat_wise;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.alverix.alquran.common.model.DuaCategory;
import com.alverix.alquran.common.model.DuaDetail;
import com.alverix.alquran.db.AlQuranDatabase;
import com.alverix.alquran.db.DbTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** MainActivity's first start: the bundled raw JSON goes into the database, and a use session is logged. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityFirstRunTest {

    /**
     * Returns the first column of the first row, so it suits only queries that always return one
     * row, such as COUNT(*).
     */
    private static long count(Application app, String sql) {
        try (Cursor c = AlQuranDatabase.getInstance(app).getOpenHelper().getReadableDatabase().query(sql)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    @After
    public void dropDatabase() throws Exception {
        // The database instance outlives a test in the sandbox: leave no rows to the next one.
        DbTestSupport.resetDatabase(RuntimeEnvironment.getApplication());
    }

    @Test
    public void firstStartLoadsTheBundledDataAndLogsASession() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("quran", Context.MODE_PRIVATE);
        // A fixed launch time lets the session row be matched exactly on its start column.
        prefs.edit().putLong("APP_LAUNCH_TIME", 1700000000000L).commit();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

        // Up to 400 rounds of idle plus 25 ms (about 10 s), and the loop ends once the flag reads
        // Loaded_new, the value a finished load leaves.
        for (int i = 0; i < 400 && !prefs.getString("IS_AYAT_DATA_LOADED", "").equals("Loaded_new"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // Advances the looper clock three seconds so main-thread tasks due in that window run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // 6239 is the expected total below (6236 verses plus 3 extra rows), and this loop only
        // sleeps, giving rows written off the main thread time to land.
        for (int i = 0; i < 200 && count(app, "SELECT COUNT(*) FROM ayat") < 6239; i++) Thread.sleep(25);

        // raw ayats_ar (built from quran-json) has all 6,236 verses; suras 112, 113 and 114, whose audio
        // quran_details lists, get a Bismillah row.
        assertEquals(6236 + 3, count(app, "SELECT COUNT(*) FROM ayat"));
        // The three extra rows are the ones numbered 0.
        assertEquals(3, count(app, "SELECT COUNT(*) FROM ayat WHERE ayat_no = 0"));
        assertEquals(2, count(app, "SELECT COUNT(*) FROM DuaCategory"));
        assertEquals(4, count(app, "SELECT COUNT(*) FROM DuaDetail"));
        // The session row holds the seeded launch time as its start and an empty end, so it is
        // logged as open at start.
        assertEquals(1, count(app, "SELECT COUNT(*) FROM app_usage_session_time"
                + " WHERE session_start_time = '1700000000000' AND session_end_time = ''"));
        controller.destroy();
    }

    @Test
    public void anInterruptedFirstLoadIsRedoneWithoutDuplicateDuas() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("quran", Context.MODE_PRIVATE);
        // The first load stored a doa category and a doa, then the process ended before it finished.
        AlQuranDatabase.getInstance(app).duaCategoryDao().insertAll(new DuaCategory("1", "x"));
        // Both rows use id "1", so a repeated load that inserted the bundled rows on top of them
        // would raise the counts checked below.
        AlQuranDatabase.getInstance(app).duaDetailDao().insertAll(new DuaDetail("1", "x", "", "", "", "", "", ""));
        // "Loaded" rather than "Loaded_new" leaves the data counted as not fully loaded, so
        // starting the activity runs the load again.
        prefs.edit().putString("IS_AYAT_DATA_LOADED", "Loaded").commit();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

        for (int i = 0; i < 400 && !prefs.getString("IS_AYAT_DATA_LOADED", "").equals("Loaded_new"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        for (int i = 0; i < 200 && count(app, "SELECT COUNT(*) FROM ayat") < 6239; i++) Thread.sleep(25);

        // The counts equal a clean first start, so the leftover rows did not add to the reloaded
        // ones.
        assertEquals(2, count(app, "SELECT COUNT(*) FROM DuaCategory"));
        assertEquals(4, count(app, "SELECT COUNT(*) FROM DuaDetail"));
        controller.destroy();
    }
}
