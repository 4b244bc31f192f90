/*
 * Robolectric test of the prayer-times screen against a local backend process started once for the
 * class. MainActivity starts with no active network, so only the screen's own request goes out.
 * The drawer action opens PrayerTimesFragment, and the test waits for its rows, then checks the
 * month of stored times, the alarms scheduled for the one chosen prayer, and how each row's
 * spinner updates preferences, rows and alarms. The prayer_time table is cleared before and after
 * the test.
 */
package com.alverix.alquran.quran_ayat_wise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.alverix.alquran.R;
import com.alverix.alquran.common.model.PrayerTime;
import com.alverix.alquran.db.AlQuranDatabase;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.List;

import app.quran.core.feature.network.BackendProcess;
import app.quran.ui.main.fragments.PrayerTimesFragment;

/** The prayer-times screen, from the drawer, against the backend stand-in's prayer-time API. */
@RunWith(RobolectricTestRunner.class)
public class PrayerTimesServerTest {
    private static final String FAJR = "\u09ab\u099c\u09b0";
    private static BackendProcess backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendProcess();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.stop();
    }

    @Before
    @After
    public void noPrayerTimes() {
        // The database instance outlives a test in the sandbox: leave no rows to the next one.
        AlQuranDatabase.getInstance(RuntimeEnvironment.getApplication()).prayerTimeDao().deleteAllPrayerTime();
    }

    @Test
    public void prayerReplyFillsTheTableAndSchedulesTheChosenAlarms() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Only FAJR has an alarm choice, so only its rows should turn active and get alarms.
        app.getSharedPreferences("quran", Context.MODE_PRIVATE).edit()
                .putString("IS_AYAT_DATA_LOADED", "Loaded_new")
                .putString(FAJR, "adhan_alarm").commit();
        // Offline for MainActivity's own server calls; the prayer-time screen asks regardless.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        // Runs the drawer item's action as a tap would, which swaps in the prayer-times fragment.
        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_prayer_times, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.currentFragment instanceof PrayerTimesFragment);
        LinearLayout rows = activity.findViewById(R.id.ll_prayer_times);
        // Rows appear once the server reply has been parsed and shown, and waitFor polls until
        // then.
        DuaScreensTest.waitFor(() -> rows.getChildCount() > 0);

        // Nine times a day for every day of this month, today's on the screen.
        List<PrayerTime> stored = AlQuranDatabase.getInstance(app).prayerTimeDao().getActivePrayerTimes();
        // Days in the current month, for example 30 or 31, and since getActivePrayerTimes returns
        // only rows with a chosen alarm, FAJR gives one row per day.
        int days = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
        assertEquals(9, rows.getChildCount());
        assertEquals(days, stored.size());
        long now = System.currentTimeMillis();
        int ahead = 0;
        for (PrayerTime prayerTime : stored) {
            assertEquals(FAJR, prayerTime.getPrayerName());
            // Counts the FAJR times still in the future, since past times get no alarm.
            if (prayerTime.getAlarmTime().getTime() > now) ahead++;
        }
        // Only Fajr was chosen: one alarm for each Fajr still ahead, with the row's id and the choice.
        List<ShadowAlarmManager.ScheduledAlarm> alarms =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        // One alarm per future FAJR time, so past days add none.
        assertEquals(ahead, alarms.size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            assertEquals(FAJR, intent.getStringExtra("PrayerName"));
            assertEquals("adhan_alarm", intent.getStringExtra("AlarmType"));
            PrayerTime row = AlQuranDatabase.getInstance(app).prayerTimeDao()
                    .getPrayerTimeByIdWithoutLiveData(intent.getIntExtra("requestCode", -1));
            // Each alarm fires at the stored time of the row its requestCode names.
            assertEquals(row.getAlarmTime().getTime(), alarm.triggerAtTime);
        }

        // Fajr's alarm switched off on the screen: its rows inactive, its alarms cancelled.
        ((Spinner) rows.getChildAt(0).findViewById(R.id.spinner_alarm_choice)).setSelection(1);
        // The idle lets the first row's spinner listener run, and position 1 is the off choice for
        // FAJR, whose row is first.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", app.getSharedPreferences("quran", Context.MODE_PRIVATE).getString(FAJR, null));
        assertEquals(0, AlQuranDatabase.getInstance(app).prayerTimeDao().getActivePrayerTimes().size());
        assertEquals(0, shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());

        // Every prayer's alarm that the screen offers chosen: MainActivity keeps all nine when the times come again.
        for (int i = 0; i < rows.getChildCount(); i++) {
            ((Spinner) rows.getChildAt(i).findViewById(R.id.spinner_alarm_choice)).setSelection(0);
        }
        // The idle lets every row's listener store position 0, an alarm choice, for all nine
        // prayers.
        shadowOf(Looper.getMainLooper()).idle();
        // Rows are cleared and asked for again so the new reply is stored with all nine choices
        // set, expecting 9 * days active rows, for example 270 in a 30-day month.
        AlQuranDatabase.getInstance(app).prayerTimeDao().deleteAllPrayerTime();
        ((PrayerTimesFragment) activity.currentFragment).requestPrayerTimes("Dhaka");
        DuaScreensTest.waitFor(() -> AlQuranDatabase.getInstance(app).prayerTimeDao().getActivePrayerTimes().size() == 9 * days);
        controller.destroy();
    }
}
