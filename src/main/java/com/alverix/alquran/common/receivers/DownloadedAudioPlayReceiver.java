/*
 * Handles taps on the buttons of the download-finished notification posted by
 * NotificationReceiver. An "intentType" of "play" relaunches MainActivity with the sura and
 * reciter forwarded. An intentType of "close" cancels notification 200. A missing or other
 * intentType does nothing.
 */
package com.alverix.alquran.common.receivers;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alverix.alquran.quran_ayat_wise.MainActivity;

/**
 * Play DownloadedAudio Broadcast receiver
 *
 */
public class DownloadedAudioPlayReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // getStringExtra gives null when the extra is absent, so the null check must run before
        // equals.
        if (intent.getStringExtra("intentType") != null && intent.getStringExtra("intentType").equals("play")) {
            openRequiredActivity(context, intent);
        } else if (intent.getStringExtra("intentType") != null && intent.getStringExtra("intentType").equals("close")) {
            // 200 is the ID NotificationReceiver posts its completion notification under, so
            // cancelling it removes that notification.
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(200);
        }
    }

    /**
     * Open Required Activity
     *
     * @param context
     */
    private void openRequiredActivity(Context context, Intent intent) {

        // suraNumber and downloadedQariID fall back to 0 when absent and suraName may be null. The
        // remaining extras are fixed values, such as a scroll position of 0 and an empty repeat
        // type.
        Intent launchApp = new Intent(context.getApplicationContext(), MainActivity.class)
            .putExtra("suraNumber", intent.getIntExtra("suraNumber", 0))
            .putExtra("suraName", intent.getStringExtra("suraName"))
            .putExtra("suraDetailsState", "true-true-false")
            .putExtra("scrollPosition", 0)
            .putExtra("suraPlayRepeatType", "")
            .putExtra("suraDetailsPlayType", intent.getStringExtra("suraDetailsPlayType"))
            .putExtra("suraDetailsFrom", "suraNeedToPlay")
            .putExtra("downloadedQariID", intent.getIntExtra("downloadedQariID", 0));

        // Required to start an activity from a receiver context
        launchApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launchApp);
    }
}
