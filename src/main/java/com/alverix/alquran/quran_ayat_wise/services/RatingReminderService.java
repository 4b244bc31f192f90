/*
 * Measures app usage time in shared preferences through a PreferenceHelper. Each start command
 * runs a one-second CountDownTimer that stamps the current time and stores its distance from
 * "RATING_BUTTON_ENABLE_LAUNCH_TIME" as the rating usage total, stopping once that total reaches
 * "RATING_BUTTON_ENABLE_TRACK_TIME". Task removal and destruction record "APP_END_TIME" and store
 * the time since "APP_LAUNCH_TIME" as "APP_TOTAL_USE_TIME". Launch times are read here but never
 * written, so they must be set beforehand; a missing one defaults to 0, making the total equal the
 * current epoch milliseconds.
 */
package com.alverix.alquran.quran_ayat_wise.services;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.CountDownTimer;
import android.os.IBinder;

import c.a.b.a.CommonUtils;
import app.quran.core.feature.util.PreferenceHelper;

public class RatingReminderService extends Service {
    /**
     * Created in onCreate and again in each onStartCommand; the timer callbacks and teardown
     * methods all read preferences through it.
     */
    public PreferenceHelper preferenceHelper;
    /**
     * Bound clients receive a RatingBinder, which exposes no members.
     */
    public final IBinder binder = new RatingBinder(this);
    /**
     * Holds at most one live timer: a new start command cancels and replaces it, and onDestroy
     * cancels it.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        preferenceHelper = new PreferenceHelper(getApplicationContext());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Replaces the helper made in onCreate; both wrap the application context.
        preferenceHelper = new PreferenceHelper(getApplicationContext());

        // Runs for 1,000,000,000 ms with 1,000 ms ticks, which is at most about 11.6 days or one
        // million ticks. Each start command replaces any earlier timer.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(1000000000L, 1000L) {
            // Callback function, fired on regular interval
            public void onTick(long millisUntilFinished) {
                // Writing and then reading back gives total = now - launch; with launch 1,000,000
                // and now 1,060,000 the stored total is 60,000 ms.
                CommonUtils.putLong(preferenceHelper.preferences, "RATING_BUTTON_ENABLE_END_TIME", System.currentTimeMillis());
                long totalUseTime = CommonUtils.getLong(preferenceHelper.preferences, "RATING_BUTTON_ENABLE_END_TIME", 0L)
                        - preferenceHelper.preferences.getLong("RATING_BUTTON_ENABLE_LAUNCH_TIME", 0L);
                CommonUtils.putLong(preferenceHelper.preferences, "RATING_BUTTON_ENABLE_APP_TOTAL_USE_TIME", totalUseTime);
                // Stop tracking once the usage time has reached the tracked threshold
                if (CommonUtils.getLong(preferenceHelper.preferences, "RATING_BUTTON_ENABLE_TRACK_TIME", 0L)
                        <= CommonUtils.getLong(preferenceHelper.preferences, "RATING_BUTTON_ENABLE_APP_TOTAL_USE_TIME", 0L)) {
                    // If the track-time key is missing it reads as 0, which any non-negative total
                    // reaches, so ticking stops on the first tick; cancel does not invoke
                    // onFinish.
                    cancel();
                }

            }

            // Callback function, fired
            // when the time is up
            public void onFinish() {

            }
        };

        mCountDownTimer.start();

        // Sticky restarts call onStartCommand again, which starts a fresh timer.
        return Service.START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Uses the same write-then-read-back pattern, so the stored total measures from
        // "APP_LAUNCH_TIME".
        CommonUtils.putLong(preferenceHelper.preferences, "APP_END_TIME", System.currentTimeMillis());
        long totalUseTime = CommonUtils.getLong(preferenceHelper.preferences, "APP_END_TIME", 0L)
                - preferenceHelper.preferences.getLong("APP_LAUNCH_TIME", 0L);
        SharedPreferences.Editor editor = preferenceHelper.preferences.edit();
        editor.putLong("APP_TOTAL_USE_TIME", totalUseTime);
        // commit writes synchronously before the service is stopped below.
        editor.commit();

        stopSelf();
        stopForeground(true);

        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onDestroy() {
        // If onTaskRemoved already ran, this overwrites its end time and total with later values.
        CommonUtils.putLong(preferenceHelper.preferences, "APP_END_TIME", System.currentTimeMillis());
        long totalUseTime = CommonUtils.getLong(preferenceHelper.preferences, "APP_END_TIME", 0L)
                - preferenceHelper.preferences.getLong("APP_LAUNCH_TIME", 0L);
        CommonUtils.putLong(preferenceHelper.preferences, "APP_TOTAL_USE_TIME", totalUseTime);
        // Null when the service was only bound and never started, since the timer exists only
        // after onStartCommand.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();

    }

    public class RatingBinder extends Binder {
        public RatingBinder(Service service) {
        }
    }
}
