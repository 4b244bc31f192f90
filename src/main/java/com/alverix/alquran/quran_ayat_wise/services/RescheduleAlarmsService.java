package com.alverix.alquran.quran_ayat_wise.services;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.alverix.alquran.R;
import com.alverix.alquran.common.model.PrayerTime;
import com.alverix.alquran.db.AlQuranDatabase;

import app.quran.core.feature.util.PreferenceHelper;

/**
 * After boot (AlarmBroadcastReceiver), sets again the alarm of every active prayer_time row whose
 * alarm time is still ahead, with the alarm type chosen for its prayer, then stops. Alarms do not
 * survive a reboot.
 */
public class RescheduleAlarmsService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, final int flags, final int startId) {
        Notification notification = new NotificationCompat.Builder(this, AlarmService.CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getString(R.string.prayer_reschedule_text))
                .build();
        startForeground(AlarmService.FOREGROUND_ID + 1, notification);

        new Thread(new Runnable() {
            @Override
            public void run() {
                SharedPreferences preferences = new PreferenceHelper(getApplicationContext()).preferences;
                for (PrayerTime prayerTime : AlQuranDatabase.getInstance(getApplicationContext()).prayerTimeDao().getActivePrayerTimes()) {
                    prayerTime.scheduleAlarm(getApplicationContext(), preferences.getString(prayerTime.getPrayerName(), ""));
                }
                stopForeground(true);
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }
}
