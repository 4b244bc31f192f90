package com.alverix.alquran.quran_ayat_wise;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.os.Looper;

import com.alverix.alquran.db.AlQuranDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.quran.core.feature.network.BackendProcess;

/** MainActivity's update check against the backend stand-in (stubs/backend). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityServerTest {
    private BackendProcess backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendProcess();
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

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
        Robolectric.buildActivity(MainActivity.class).setup();

        // The update check runs 5 s after onResume; the stand-in has 3 updates newer than "never".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        for (int i = 0; i < 200 && count(app, "update_model") < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        assertEquals(3, count(app, "update_model"));
        assertEquals(0, count(app, "prayer_time"));
    }
}
