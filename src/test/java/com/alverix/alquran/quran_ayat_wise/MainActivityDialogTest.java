/*
 * Robolectric tests that drive MainActivity from its home screen and check its dialogs and one
 * computed total. The setup marks the bundled data as loaded and reports no active network, so the
 * activity opens straight on the sura list without server calls. Dialogs are found through
 * ShadowDialog's record, which spans every context, so dialogsOf filters it down to dialogs whose
 * base context is this activity. The audio-size test seeds 114 sura rows, polls until some row's
 * total_ayat differs from the seeded 1, and compares MainActivity's static Bangla audio total with
 * the sum from the raw quran_details resource.
 */
package com.alverix.alquran.quran_ayat_wise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alverix.alquran.R;
import com.alverix.alquran.common.model.Sura;
import com.alverix.alquran.db.AlQuranDatabase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.quran.ui.main.fragments.QuranFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityDialogTest {
    /**
     * Built fresh for each test by startOnHomeScreen and destroyed after it, so no activity
     * outlives a test.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void startOnHomeScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // The bundled data counts as loaded, so MainActivity opens the sura list at once.
        app.getSharedPreferences("quran", Context.MODE_PRIVATE).edit()
                .putString("IS_AYAT_DATA_LOADED", "Loaded_new").commit();
        // Offline: no server calls from onResume.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // setup() runs create, start and resume in order, and the idle after it runs posted
        // main-thread work such as the first fragment transaction before any test asserts.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void destroy() {
        controller.destroy();
    }

    @Test
    public void backOnHomeOpensExitDialogAndExitFinishes() {
        assertTrue(activity.currentFragment instanceof QuranFragment);

        // Back on the home fragment opens the exit dialog instead of finishing, and
        // getLatestDialog returns the newest dialog from any context.
        activity.onBackPressed();
        Dialog exitDialog = ShadowDialog.getLatestDialog();
        assertTrue(exitDialog.isShowing());

        exitDialog.findViewById(R.id.btn_exit).performClick();
        assertFalse(exitDialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ratingBroadcastOpensOneDialogAfterSeveralResumes() {
        // Two extra pause/resume rounds before the broadcast make the test count dialogs after
        // several resumes, and the result is compared with the count shown before, so only the
        // dialogs the broadcast adds matter.
        controller.pause().resume().pause().resume();
        int shown = dialogsOf(activity);

        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("show_rating_dialog"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(shown + 1, dialogsOf(activity));
    }

    /**
     * Returns true as soon as any sura row has a total_ayat other than 1, the value the audio-size
     * test seeds, which tells the wait loop the counts were written back.
     */
    private static boolean ayatCountsWritten(Application app) {
        try (Cursor c = AlQuranDatabase.getInstance(app).getOpenHelper().getReadableDatabase()
                .query("SELECT 1 FROM sura WHERE total_ayat != 1")) {
            return c.moveToFirst();
        }
    }

    /**
     * Counts the dialogs shown so far whose context wraps this activity, so dialogs from other
     * activities in the shared ShadowDialog record are left out.
     */
    private static int dialogsOf(MainActivity activity) {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (((ContextWrapper) d.getContext()).getBaseContext() == activity) n++;
        return n;
    }

    @Test
    public void remainingAudioSizesAreTheBundledSizesOfEverySura() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Sura[] rows = new Sura[114];
        // Each sura from 1 to 114 gets empty text fields and 1 in both numeric fields, and that 1
        // lets ayatCountsWritten see the later write.
        for (int i = 0; i < 114; i++) rows[i] = new Sura(i + 1, "", "", "", "", 1, 1);
        AlQuranDatabase.getInstance(app).suraDao().insertAll(rows);

        JSONArray details;
        try (InputStream in = app.getResources().openRawResource(R.raw.quran_details)) {
            details = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("sura_details");
        }
        // Sums sura_bn_ayat_total_size over every entry as a double, the same type as the static
        // total it is compared with.
        double bangla = 0;
        for (int i = 0; i < details.length(); i++) bangla += details.getJSONObject(i).getLong("sura_bn_ayat_total_size");

        // The first emission writes the ayat counts back, which emits the rows again without sizes.
        for (int i = 0; i < 200 && !ayatCountsWritten(app); i++) {
            // Each round idles the main looper and sleeps 25 ms, for up to 200 rounds (about 5 s),
            // so work finishing on other threads can post its results.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // A further 20 rounds (about half a second) give the second emission time to reach the
        // activity before the total is read.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        // The 0.5 delta covers floating-point rounding in the sum only, so one sura counted twice
        // or missed would still fail.
        assertEquals(bangla, MainActivity.banglaAudioTotalSize, 0.5);
    }
}
