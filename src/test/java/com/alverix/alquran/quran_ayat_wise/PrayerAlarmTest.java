/*
 * Robolectric tests of prayer alarms, from scheduling through the alarm screens to rescheduling
 * after boot. They store PrayerTime rows through the DAO, fire alarms with ShadowAlarmManager,
 * then build the recorded service or activity by hand from its intent, since Robolectric records a
 * start without running it. Intents carry the row id as requestCode together with the prayer name
 * and the alarm type, and the tests check these values at each hop. The setup stores the adhan
 * choice for FAJR, clears prayer_time, makes ShadowMediaPlayer accept any source and resets the
 * static PrayerAlarmActivity.prayerTime.
 */
package com.alverix.alquran.quran_ayat_wise;

import static com.alverix.alquran.quran_ayat_wise.DuaScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alverix.alquran.R;
import com.alverix.alquran.common.model.PrayerTime;
import com.alverix.alquran.db.AlQuranDatabase;
import com.alverix.alquran.db.dao.PrayerTimeDao;
import com.alverix.alquran.quran_ayat_wise.services.AlarmService;
import com.alverix.alquran.quran_ayat_wise.services.RescheduleAlarmsService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;

import app.quran.ui.main.utils.StringUtils;

/** Prayer alarms: as AlarmManager delivers them, the alarm screens, and after a reboot. */
@RunWith(RobolectricTestRunner.class)
public class PrayerAlarmTest {
    /**
     * Serves both as the preference key for the prayer's alarm choice and as the stored row's
     * prayer name.
     */
    private static final String FAJR = "\u09ab\u099c\u09b0";
    private Application app;
    private PrayerTimeDao dao;
    /**
     * Shadow of the system AlarmManager, used to read and fire what the code schedules.
     */
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("quran", Context.MODE_PRIVATE).edit().putString(FAJR, "adhan_alarm").commit();
        dao = AlQuranDatabase.getInstance(app).prayerTimeDao();
        dao.deleteAllPrayerTime();
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // The device plays any sound it is given (Robolectric's player needs to be told of it).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The field is static, so a value left by an earlier test would end the back test's wait
        // at once.
        PrayerAlarmActivity.prayerTime = null;
    }

    @After
    public void noPrayerTimes() {
        dao.deleteAllPrayerTime();
    }

    /**
     * Inserts one row and copies the generated id back, because alarm intents and screens find the
     * row by that id. The date is passed in ASCII digits as day/month/year and converted with
     * toBanglaDigits before it is stored.
     */
    private PrayerTime storeFajr(String date, Date alarmTime, boolean active) {
        PrayerTime fajr = new PrayerTime(FAJR, "05:00 (+06)", null, alarmTime, StringUtils.toBanglaDigits(date), "1", active);
        fajr.setId((int) dao.insertAllAndGetIds(Collections.singletonList(fajr))[0]);
        return fajr;
    }

    @Test
    public void dueAlarmStartsAlarmServiceWhichOpensTheAlarmScreenForThatPrayer() {
        // An hour ahead, so the alarm lies in the future and gets scheduled.
        PrayerTime fajr = storeFajr("1/1/2099", new Date(System.currentTimeMillis() + 3600_000L), true);
        fajr.scheduleAlarm(app, "adhan_alarm");
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The trigger time equals the row's stored alarm time exactly.
        assertEquals(fajr.getAlarmTime().getTime(), alarm.triggerAtTime);

        // Firing sends the stored PendingIntent, and the idle lets its delivery run so the
        // AlarmService start is recorded.
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AlarmService.class.getName(), started.getComponent().getClassName());

        // Running the command plays the sound and opens the alarm screen, passing on the same
        // requestCode as the row id.
        AlarmService service = Robolectric.buildService(AlarmService.class, started).create().startCommand(0, 1).get();
        assertTrue(service.mediaPlayer.isPlaying());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(PrayerAlarmActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(fajr.getId(), opened.getIntExtra("requestCode", -1));

        PrayerAlarmActivity screen = Robolectric.buildActivity(PrayerAlarmActivity.class, opened).setup().get();
        // The title joins the prayer name with a fixed suffix.
        assertEquals(FAJR + " \u098f\u09b0 \u098f\u09b2\u09be\u09b0\u09cd\u09ae",
                ((TextView) screen.findViewById(R.id.tv_alarm_name)).getText().toString());
        // Close stops AlarmService and finishes the screen.
        screen.findViewById(R.id.btn_close_alarm).performClick();
        assertEquals(AlarmService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void notificationAlarmPostsANotificationThatOpensTheAlarmScreenAndStops() {
        // A notification-type alarm with requestCode 3, which is also the notification id read
        // back below.
        Intent due = new Intent(app, AlarmService.class).putExtra("requestCode", 3)
                .putExtra("PrayerName", FAJR).putExtra("AlarmType", "notification");
        AlarmService service = Robolectric.buildService(AlarmService.class, due).create().startCommand(0, 1).get();

        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(3);
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(PrayerAlarmActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(FAJR, opens.getStringExtra("PrayerName"));
        // With the notification type the service creates no player and stops itself after posting.
        assertEquals(null, service.mediaPlayer);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void notificationAlarmLeavesOnlyItsOwnNotification() {
        Intent due = new Intent(app, AlarmService.class).putExtra("requestCode", 3)
                .putExtra("PrayerName", FAJR).putExtra("AlarmType", "notification");
        Robolectric.buildService(AlarmService.class, due).create().startCommand(0, 1);
        // The size counts every active notification, so any second one the service leaves behind
        // would fail this.
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }

    @Test
    public void backReArmsThePrayerForTheNextDayAcrossAMonthsEnd() throws Exception {
        // Next year keeps both dates in the future whenever the test runs, and 31 January to 1
        // February crosses a month's end.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        PrayerTime lastOfJanuary = storeFajr("31/1/" + year, new GregorianCalendar(year, Calendar.JANUARY, 31, 5, 0).getTime(), true);
        // The next day's row starts inactive with no alarm time, so re-arming has to set both.
        PrayerTime firstOfFebruary = storeFajr("1/2/" + year, null, false);
        Intent alarmScreen = new Intent(app, PrayerAlarmActivity.class).putExtra("requestCode", lastOfJanuary.getId())
                .putExtra("PrayerName", FAJR).putExtra("AlarmType", "adhan_alarm");
        ActivityController<PrayerAlarmActivity> controller = Robolectric.buildActivity(PrayerAlarmActivity.class, alarmScreen).setup();
        // Waits until the screen has loaded its row into the static field before back is pressed.
        waitFor(() -> PrayerAlarmActivity.prayerTime != null);

        controller.get().onBackPressed();
        // The system destroys the finished screen at once.
        assertTrue(controller.get().isFinishing());
        // Runs the rest of the lifecycle so the work started by back can finish, then waits until
        // the next day's row turns active.
        controller.pause().stop().destroy();
        waitFor(() -> dao.getPrayerTimeByIdWithoutLiveData(firstOfFebruary.getId()).isActiveStatus());

        // The same 05:00 wall-clock time one day later, in the default time zone.
        long februaryFirst = new GregorianCalendar(year, Calendar.FEBRUARY, 1, 5, 0).getTimeInMillis();
        PrayerTime rearmed = dao.getPrayerTimeByIdWithoutLiveData(firstOfFebruary.getId());
        assertTrue(rearmed.isActiveStatus());
        assertEquals(februaryFirst, rearmed.getAlarmTime().getTime());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(februaryFirst, alarm.triggerAtTime);
        // The new alarm carries the next day's row id, not the id of the row that rang.
        assertEquals(firstOfFebruary.getId(), shadowOf(alarm.operation).getSavedIntent().getIntExtra("requestCode", -1));
        // Back also stopped the alarm's sound service.
        assertEquals(AlarmService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void afterBootTheActiveAlarmsAreScheduledAgain() throws Exception {
        long now = System.currentTimeMillis();
        // One active and one inactive row, so only the active one may be scheduled again after
        // boot.
        PrayerTime active = storeFajr("1/1/2099", new Date(now + 3600_000L), true);
        storeFajr("2/1/2099", new Date(now + 7200_000L), false);

        // The boot broadcast reaches the app's receiver, which starts RescheduleAlarmsService, and
        // that service is then run by hand.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(RescheduleAlarmsService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(RescheduleAlarmsService.class, started).create().startCommand(0, 1);
        // The service may schedule from another thread, so the test waits until at least one alarm
        // appears.
        waitFor(() -> !alarms.getScheduledAlarms().isEmpty());

        assertEquals(1, alarms.getScheduledAlarms().size());
        Intent alarm = shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(active.getId(), alarm.getIntExtra("requestCode", -1));
        // storeFajr passes no alarm type, so this value matches the choice stored for FAJR in
        // setUp.
        assertEquals("adhan_alarm", alarm.getStringExtra("AlarmType"));
    }

    @Test
    public void dismissOnTheRingScreenStopsTheAlarm() {
        // Built with no extras, and dismiss still stops AlarmService and finishes.
        RingActivity ring = Robolectric.buildActivity(RingActivity.class).setup().get();
        ring.dismissButton.performClick();
        assertEquals(AlarmService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(ring.isFinishing());
    }
}
