/*
 * Shows each incoming Firebase Cloud Messaging message as a local notification, using the "title"
 * and "body" values from the message's data map. Each new registration token is saved to the
 * "quran" shared preferences under FCM_REFRESH_TOKEN.
 */
package com.alverix.alquran.quran_ayat_wise.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.alverix.alquran.R;

import java.util.Random;

public class GenerateFirebaseInstanceIdService extends FirebaseMessagingService {

    /**
     * The same id is used to create the channel and to build each notification; on Android 8 and
     * later, a notification whose channel does not exist is not shown.
     */
    public String channelId = "10001";
    public NotificationManager notificationManager = null;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26. Creating a channel whose id already exists adds no
        // second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "ANDROID CHANNEL", NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setDescription("Test Description");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);

            if (notificationManager != null)
                notificationManager.createNotificationChannel(notificationChannel);

        }

        Random random = new Random();
        // A random id from 0 to 59999 lets each message get its own notification instead of
        // replacing the previous one; two messages can still draw the same id.
        int notificationId = random.nextInt(60000);

        // Builds the message's notification payload on first access
        remoteMessage.getNotification();
        // Both values come from the data map, so a key that is missing yields a null title or
        // body.
        String title = remoteMessage.getData().get("title");
        String body = remoteMessage.getData().get("body");

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Bitmap icon = ((BitmapDrawable) (getApplicationContext().getDrawable(R.mipmap.ic_launcher))).getBitmap();

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), channelId);
        mBuilder.setLargeIcon(icon);
        // small icon
        mBuilder.setSmallIcon(R.drawable.ic_push_icon);
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(body);
        // notification group
        mBuilder.setGroup("com.alverix.quran2.quran_ayat_wise.ALL_NOTIFICATIONS");
        mBuilder.setAutoCancel(true);
        mBuilder.setSound(soundUri);
        notificationManager.notify(notificationId, mBuilder.build());

    }

    @Override
    public void onNewToken(String token) {

        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("quran", Context.MODE_PRIVATE).edit();
        editor.putString("FCM_REFRESH_TOKEN", token);
        // commit writes synchronously, so the token is stored by the time this method returns.
        editor.commit();
    }

}
