/*
 * Posts a notification with Play and Close actions once an audio download finishes. onReceive
 * reads the reciter ID, sura number and title from an ACTION_SEND_PLAY_NOTIFICATION broadcast and
 * loads that sura from the database. It then calls pushNotificationWithPlayOptions, which points
 * both actions at DownloadedAudioPlayReceiver and posts notification 200 using
 * DownloadNotification's builders. The fields carry state from onReceive into that method, so it
 * must run only after they are set.
 */
package com.alverix.alquran.common.receivers;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.alverix.alquran.R;
import com.alverix.alquran.common.model.Sura;
import com.alverix.alquran.common.notification.DownloadNotification;
import com.alverix.alquran.db.AlQuranDatabase;
import com.alverix.alquran.db.dao.SuraDao;

/**
 * Post-download notification with play options
 *
 */
public class NotificationReceiver extends BroadcastReceiver {

    /**
     * A sender must use this action and these extra keys. Broadcasts with other actions are
     * ignored.
     */
    public static final String ACTION_SEND_NOTIFICATION = "ACTION_SEND_PLAY_NOTIFICATION";
    public static final String QARI_ID = "QARI_ID";
    public static final String SURA_NO = "SURA_NO";
    public static final String NOTIFICATION_TITLE = "NOTIFICATION_TITLE";

    private Context context;
    int qariId = 0;
    int suraNo = 0;
    String notificationTitle = "";

    private NotificationCompat.Builder compatBuilder;
    private Notification.Builder notificationBuilder;
    private DownloadNotification downloadNotification;
    private Sura sura;
    private SuraDao suraDao;
    /**
     * Stays "arabic" unless onReceive finds a qari ID of 0.
     */
    private String playType = "arabic";
    // for showing download notification
    private NotificationManagerCompat notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;

        // Only the send-notification action is handled; anything else leaves the receiver doing
        // nothing.
        if (intent != null && intent.getAction().equals(ACTION_SEND_NOTIFICATION)) {


            // When extras are missing, both IDs become 0 and the title becomes null.
            qariId = intent.getIntExtra(QARI_ID, 0);
            suraNo = intent.getIntExtra(SURA_NO, 0);
            notificationTitle = intent.getStringExtra(NOTIFICATION_TITLE);

            // Load the sura from the database
            AlQuranDatabase suraDatabase = AlQuranDatabase.getInstance(context);
            suraDao = suraDatabase.suraDao();
            // The query runs on the receiver's thread. sura must be non-null, because the
            // notification intents are built from its number and name.
            sura = suraDao.getSingleSuraBySuraNumber(suraNo);

            // A qari ID of 0 switches playback to "bangla". For example, a broadcast without
            // QARI_ID gives qariId 0 and playType "bangla".
            if (qariId == 0) {
                playType = "bangla";
            }

            pushNotificationWithPlayOptions();
        }


    }

    /**
     * Push Notification with Play Options
     *
     */
    private void pushNotificationWithPlayOptions() {

        // These extras are the ones DownloadedAudioPlayReceiver reads. suraName is put twice with
        // the same value, and the later put overwrites the earlier.
        Intent notificationIntent = new Intent(context, DownloadedAudioPlayReceiver.class).
            putExtra("suraNumber", sura.getSuraNo())
            .putExtra("suraName", sura.getBanglaName())
            .putExtra("intentType", "play")
            .putExtra("suraName", sura.getBanglaName())
            .putExtra("suraDetailsPlayType", playType)
            .putExtra("suraDetailsFrom", "suraNeedToPlay")
            .putExtra("downloadedQariID", qariId);

        // Carries only intentType, so the receiving side just cancels notification 200.
        Intent closeIntentButton = new Intent(context, DownloadedAudioPlayReceiver.class).
            putExtra("intentType", "close");

        // The play action; matching ignores extras, so FLAG_UPDATE_CURRENT gives it this sura's.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Request code 0 keeps this separate from the play intent's code 1, since both target the
        // same receiver class.
        PendingIntent closePendingIntent = PendingIntent.getBroadcast(context, 0, closeIntentButton, PendingIntent.FLAG_IMMUTABLE);

        // On Android 8.0+ the constructor creates the low-importance channel that the Oreo builder
        // below posts to.
        downloadNotification = new DownloadNotification(context, 100);
        // for showing download notification
        notificationManager = NotificationManagerCompat.from(context);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The close PendingIntent is also the content intent, so tapping the body dismisses
            // the notification just as Close does. The message passed here is replaced by
            // setContentText below.
            notificationBuilder = downloadNotification.getAndroidChannelNotificationOreo(closePendingIntent, notificationTitle, " ডাউনলোড হয়েছে");

            // setProgress(100, 100, false) shows a full determinate bar to mark the download as
            // done.
            notificationBuilder
                .setContentText("ডাউনলোড সম্পন্ন হয়েছে ")
                .setProgress(100, 100, false)
                .setSmallIcon(getSmallNotificationIcon())
                .setAutoCancel(true)
                .setDefaults(0)
                .setSound(null, null)
                .addAction(R.drawable.exo_notification_play, "প্লে করুন", pendingIntent)// #0
                .addAction(R.drawable.ic_close, "বন্ধ করুন", closePendingIntent);     // #1

            // Posting with ID 200 replaces any earlier notification that has the same ID.
            notificationManager.notify(200 /*Notification ID*/, notificationBuilder.build());
        } else {
            // The empty message_style first sets blank content text and big text. setContentText
            // below replaces the content text.
            compatBuilder = downloadNotification.getCompatNotification(context, closePendingIntent, notificationTitle, " ডাউনলোড হয়েছে", "");

            // setSound(null) and setSilent(true) override the default ringtone that
            // getCompatNotification set last.
            compatBuilder
                .setContentText("ডাউনলোড সম্পন্ন হয়েছে ")
                .setProgress(100, 100, false)
                .setAutoCancel(true)
                .setSound(null)
                .setSilent(true)
                .setDefaults(0)
                .addAction(R.drawable.exo_notification_play, "প্লে করুন", pendingIntent)// #0
                .addAction(R.drawable.ic_close, "বন্ধ করুন", closePendingIntent);     // #1

            notificationManager.notify(200 /*Notification ID*/, compatBuilder.build());
        }
    }


    /**
     * Gets icon for notification.
     *
     * @return Returns R.drawable.ic_push_icon for Lollipop and above devices.
     * R.drawable.ic_launcher_small for below Lollipop devices.
     */
    private int getSmallNotificationIcon() {
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.ic_push_icon : R.drawable.ic_launcher_small;
    }
}
