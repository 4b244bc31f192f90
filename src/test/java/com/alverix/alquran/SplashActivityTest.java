/*
 * Robolectric test of the launcher, plus the shared helper launchAndWaitForNextScreen that the
 * screen tests also use. The helper starts SplashActivity from the package's launch intent and
 * advances the main looper until it starts another activity. The test checks the application's
 * start-up setup and that a first launch fills the sura table from bundled data, opens
 * MainActivity and starts RatingReminderService. It also checks that a second launch keeps one row
 * per sura and does not overwrite a download status already stored in a row.
 */
package com.alverix.alquran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.alverix.alquran.common.model.Sura;
import com.alverix.alquran.db.AlQuranDatabase;
import com.alverix.alquran.db.DbTestSupport;
import com.alverix.alquran.quran_ayat_wise.MainActivity;
import com.alverix.alquran.quran_ayat_wise.services.RatingReminderService;
import com.alverix.alquran.quran_ayat_wise.utils.QuranApplication;
import com.google.firebase.FirebaseApp;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Starts the launcher activity and runs its start-up until it opens the next screen. */
    static Intent launchAndWaitForNextScreen(Application app) throws InterruptedException {
        // Uses the manifest's launcher entry, so the activity is started as the home screen would
        // start it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        Intent next = null;
        // Up to 500 rounds of 100 ms of looper time plus 10 ms of sleep for background start-up
        // work. If nothing starts, it returns null and callers assert.
        for (int i = 0; i < 500 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            // getNextStartedActivity removes the intent from the queue, so the loop stops at the
            // first started screen.
            next = shadow.getNextStartedActivity();
            if (next == null) Thread.sleep(10);
        }
        // The launcher must finish itself, so it does not stay behind the next screen.
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void launcherFillsSuraTableFromBundledJsonAndOpensMainActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DbTestSupport.resetDatabase(app);
        assertTrue(app instanceof QuranApplication);
        // Application start-up must have initialised the default FirebaseApp and created this
        // notification channel.
        assertNotNull(FirebaseApp.getInstance());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("com.alverix.Al-Quran.ANDROID"));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        Intent next = launchAndWaitForNextScreen(app);
        assertNotNull("SplashActivity opened no screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The launch must also have started this service.
        assertEquals(RatingReminderService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        List<Sura> suras = AlQuranDatabase.getInstance(app).suraDao().getAllSura();
        assertEquals(114, suras.size());
        // Rows come back in sura order: index 0 is sura 1, index 1 is sura 2 with 286 ayats, index
        // 113 is sura 114.
        assertEquals("Al-Fatihah", suras.get(0).getEnglishName());
        assertEquals(286, suras.get(1).getTotalAyat());
        assertEquals(114, suras.get(113).getSuraNo());

        // offline, so MainActivity makes no server calls
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.isFinishing());

        // a second launch leaves one row per sura, and the download state kept in it
        suras.get(0).setBnAudioDownloadStatus(5);
        AlQuranDatabase.getInstance(app).suraDao().update(suras.get(0));
        launchAndWaitForNextScreen(app);
        suras = AlQuranDatabase.getInstance(app).suraDao().getAllSura();
        // Still 114 rows: the second fill neither duplicates rows nor drops the stored status.
        assertEquals(114, suras.size());
        assertEquals(5, suras.get(0).getBnAudioDownloadStatus());
    }
}
