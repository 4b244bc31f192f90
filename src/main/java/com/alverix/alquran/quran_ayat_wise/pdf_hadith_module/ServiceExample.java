/*
 * Runs as a foreground service whose only visible work is posting an ongoing download
 * notification; onStartCommand only reads an extra from its intent. onCreate builds two
 * notifications: a channel-less one used below Android N, and one on the default notification
 * channel that opens MainActivity with a CallFrom extra. startForeground then promotes the service
 * using notification id 555. Binding is not supported, so the service can only be started.
 */
package com.alverix.alquran.quran_ayat_wise.pdf_hadith_module;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.alverix.alquran.common.notification.DownloadNotification;

import com.alverix.alquran.R;
import com.alverix.alquran.quran_ayat_wise.MainActivity;

public class ServiceExample extends Service {
    public DownloadNotification notificationHelper;


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        intent.getStringExtra("inputExtra");
        // START_REDELIVER_INTENT makes the system restart the service and deliver the last intent
        // again if the process is killed.
        return Service.START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses all bind requests.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationHelper = new DownloadNotification(getApplicationContext(),100);
        Intent notificationIntent = new Intent(this.getApplicationContext(), MainActivity.class);
        PendingIntent.getActivity(this.getApplicationContext(), 0, notificationIntent, 0);

        // This builder has no channel id and is used only on the pre-N branch below.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, (String) null);
        notificationBuilder
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.app_name) + " app downloader is Running...");
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        notificationBuilder.setGroup("com.alverix.quran2.quran_ayat_wise.ALL_NOTIFICATIONS");
        notificationBuilder.setAutoCancel(true);

        // Tapping the notification opens MainActivity, and the CallFrom extra tells it the launch
        // came from the download notification.
        Intent intent = new Intent(getApplicationContext(), MainActivity.class).putExtra("CallFrom", "DownloadNotification");
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);

        // Notification on the default channel, with the default notification sound
        Context applicationContext = getApplicationContext();
        String channelId = applicationContext.getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder;
        // The channel id comes from string resources; on API 26 and above a channel with that id
        // must exist for the notification to appear.
        builder = new NotificationCompat.Builder(applicationContext, channelId);
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Quran App")
                .setContentText("Quran App Download Is Running...")
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setSound(defaultSoundUri);
        builder.setContentText("Quran App Download Is Running...");

        builder.setStyle(new NotificationCompat.BigTextStyle()
                .bigText(("Quran App Download Is Running...")));
        // Ongoing keeps the user from swiping the notification away, and setOnlyAlertOnce limits
        // the sound to the first posting when the notification is updated.
        builder.setColor(ContextCompat.getColor(applicationContext, R.color.colorAccent))
                .setOngoing(true).setGroup("com.alverix.quran2.quran_ayat_wise.ALL_NOTIFICATIONS").setOnlyAlertOnce(true);
        Notification notification;
        // The SDK level decides which builder's notification is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            notification = builder.build();
        } else {
            notification = notificationBuilder.build();
        }
        // The foreground notification is posted in onCreate, before any start command arrives.
        startForeground(555, notification);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }
}
