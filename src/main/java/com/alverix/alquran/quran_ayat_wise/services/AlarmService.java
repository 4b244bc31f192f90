/*
 * Both branches read the alarm's extras, treating a null intent as zero and nulls, and put them
 * into one PendingIntent for PrayerAlarmActivity, keyed by the alarm's request code. They also
 * share one notification builder. The notification branch posts and stops within this call. The
 * adhan branch keeps a foreground notification, holds its player in the field mediaPlayer and
 * plays until the service is destroyed. releasePlayer runs before each new player is created and
 * again in onDestroy, so at most one player lives at a time.
 */
package com.alverix.alquran.quran_ayat_wise.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.alverix.alquran.R;
import com.alverix.alquran.quran_ayat_wise.PrayerAlarmActivity;
import com.alverix.alquran.quran_ayat_wise.RingActivity;

/**
 * A due prayer alarm (started by AlarmBroadcastReceiver with requestCode, PrayerName and
 * AlarmType). AlarmType "notification" posts a notification that opens PrayerAlarmActivity and
 * stops; otherwise it runs in the foreground on channel ALARM_SERVICE_CHANNEL_NEW, sounds the
 * adhan (the Fajr adhan for Fajr) and opens PrayerAlarmActivity, until stopped (the alarm
 * screens' Close, Back and Dismiss).
 */
public class AlarmService extends Service {
    /**
     * RescheduleAlarmsService also posts its short-lived notice on this channel.
     */
    public static final String CHANNEL_ID = "ALARM_SERVICE_CHANNEL_NEW";
    /**
     * RescheduleAlarmsService uses 8 (this plus one), so its notice does not replace the alarm's
     * foreground notification.
     */
    public static final int FOREGROUND_ID = 7;
    /** Fajr, as MainActivity names it. */
    public static final String FAJR = "\u09ab\u099c\u09b0";

    /**
     * Null whenever no adhan is playing; releasePlayer restores that state.
     */
    public MediaPlayer mediaPlayer;

    @Override
    public IBinder onBind(Intent intent) {
        // Null means the service can only be started, never bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With a null intent the alarm gets request code 0 and no type, so it takes the adhan
        // branch.
        int requestCode = intent == null ? 0 : intent.getIntExtra("requestCode", 0);
        String prayerName = intent == null ? null : intent.getStringExtra("PrayerName");
        String alarmType = intent == null ? null : intent.getStringExtra("AlarmType");

        Intent alarmScreen = new Intent(this, PrayerAlarmActivity.class);
        alarmScreen.putExtra("requestCode", requestCode);
        alarmScreen.putExtra("PrayerName", prayerName);
        alarmScreen.putExtra("AlarmType", alarmType);
        alarmScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With FLAG_UPDATE_CURRENT, alarms that share a request code share one PendingIntent, and
        // the newest extras replace the older ones. Alarms with different codes keep separate
        // intents.
        PendingIntent openAlarmScreen = PendingIntent.getActivity(this, requestCode, alarmScreen,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getString(R.string.prayer_alarm_title, prayerName == null ? "" : prayerName))
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setPriority(NotificationCompat.PRIORITY_HIGH);

        // The constant comes first so that a null type is just false.
        if ("notification".equals(alarmType)) {
            Notification notification = builder.setContentText(getString(R.string.prayer_notification_text))
                    .setContentIntent(openAlarmScreen)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .build();
            // Started with startForegroundService: go to the foreground, then remove that
            // notice, post the notification under the alarm's own id and stop.
            startForeground(FOREGROUND_ID, notification);
            // The int overload with STOP_FOREGROUND_REMOVE exists from API 24; older systems use
            // the boolean form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                stopForeground(STOP_FOREGROUND_REMOVE);
            } else {
                stopForeground(true);
            }
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(requestCode, notification);
            // Stops only if no newer start command has arrived since this one.
            stopSelf(startId);
            return START_NOT_STICKY;
        }

        // Request code 0 and no extras, so every adhan notification opens the same RingActivity
        // intent.
        Intent ringScreen = new Intent(this, RingActivity.class);
        ringScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Notification notification = builder.setContentText(getString(R.string.prayer_adhan_text))
                .setContentIntent(PendingIntent.getActivity(this, 0, ringScreen,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .setFullScreenIntent(openAlarmScreen, true)
                .setOngoing(true)
                .build();
        // The ongoing notification stays until the service stops, which also keeps the adhan
        // playing in the foreground.
        startForeground(FOREGROUND_ID, notification);

        // Without this, a second alarm arriving during an adhan would leave the first player
        // running and unreleased.
        releasePlayer();
        // MediaPlayer.create returns null if the resource cannot be prepared, so the adhan is
        // skipped and only the screen opens.
        mediaPlayer = MediaPlayer.create(this, FAJR.equals(prayerName)
                ? R.raw.assets_audios_adhan_fajr : R.raw.assets_audios_adhan);
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
        startActivity(alarmScreen);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Any stop of the service, such as the alarm screens' Close, ends the sound here.
        releasePlayer();
        super.onDestroy();
    }

    /**
     * A second call does nothing, because the field is null by then.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
