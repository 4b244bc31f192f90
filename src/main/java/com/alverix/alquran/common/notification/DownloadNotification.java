package com.alverix.alquran.common.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.alverix.alquran.R;
import com.alverix.alquran.common.utils.Variables;

/**
 * Extends ContextWrapper so getSystemService, getResources and getApplicationContext resolve
 * against the wrapped context.
 */
public class DownloadNotification extends ContextWrapper {

    public static final String ANDROID_CHANNEL_ID = "com.alverix.Al-Quran.ANDROID_NEW_ID_";
    public static final String ANDROID_CHANNEL_NAME = "আল-কোরআন- ";
    private NotificationManager mManager;
    int PROGRESS_MAX = 100;
    int PROGRESS_CURRENT = 0;


    /**
     * maxProgress replaces the default PROGRESS_MAX of 100.
     */
    public DownloadNotification(Context base, int maxProgress) {
        super(base);

        // NotificationChannel exists only from API 26, so channels are registered only on Oreo and
        // later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannels();
        }

        PROGRESS_MAX = maxProgress;
    }

    /**
     * Builds the notification channels for the notifications
     */
    public void createChannels() {

        // create android channel
        NotificationChannel androidChannel = new NotificationChannel(ANDROID_CHANNEL_ID,
            ANDROID_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);

        // Sets whether notifications posted to this channel should display notification lights
        androidChannel.enableLights(true);
        // Sets the notification light color for notifications posted to this channel
        androidChannel.setLightColor(Color.GREEN);
        // Sets whether notifications posted to this channel appear on the lockscreen or not
        androidChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        // Registering an existing channel ID again does not reset its importance, so building a
        // new instance for every notification is harmless.
        getManager().createNotificationChannel(androidChannel);
    }

    /**
     * Get the notification manager.
     *
     * Utility method as this helper works with it a lot.
     *
     */
    public NotificationManager getManager() {
        // The manager is looked up once and reused on later calls.
        if (mManager == null) {
            mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mManager;
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification.Builder getAndroidChannelNotificationOreo(PendingIntent pendingIntent, String title, String message) {
        // The channel ID must match the one registered in createChannels, or Android 8.0+ will not
        // display the notification.
        return new Notification.Builder(getApplicationContext(), ANDROID_CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(message)
            .setSmallIcon(getSmallNotificationIcon())
            .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setOngoing(false)
            .setDefaults(0)
            .setSound(null, null)
            .setOnlyAlertOnce(true);// so when data is updated don't make sound and alert in android 8.0+
    }

    /**
     * NotificationCompat notification
     *
     * @return NotificationCompat.Builder
     */
    public NotificationCompat.Builder getCompatNotification(final Context context, PendingIntent pendingIntent, String title, String message, String message_style) {
        // This uses a channel ID from resources, not ANDROID_CHANNEL_ID. Channels are ignored
        // below Oreo, which is the only place this builder is used here.
        String NOTIFICATION_CHANNEL_ID = context.getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // An empty title falls back to the app name. The title must not be null, because equals is
        // called on it.
        if (title.equals("")) {
            title = context.getString(R.string.app_name);
        }

        // Builder setters overwrite earlier values, so the final content text is message_style and
        // the final sound URI is defaultSoundUri.
        return new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(getSmallNotificationIcon())
            .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
            .setContentTitle(title)
            .setContentText(message)
            .setSound(null)
            .setSilent(true)
            .setDefaults(0)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setSound(defaultSoundUri)
            .setContentText(message_style)
            .setGroup(Variables.NOTIFICATION_GROUP_ID)
            .setStyle(new NotificationCompat.BigTextStyle().bigText(message_style))
            .setOngoing(false)
            .setOnlyAlertOnce(true);// so when data is updated don't make sound and alert
    }

    /**
     * Gets icon for notification.
     *
     * @return Returns R.drawable.ic_push_icon for Lollipop and above devices.
     * R.drawable.ic_launcher_small for below Lollipop devices.
     */
    private int getSmallNotificationIcon() {
        // Below Lollipop, the launcher icon is used instead of the push icon.
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.ic_push_icon : R.drawable.ic_launcher_small;
    }
}
