/*
 * Extracts a zip of JSON files bundled in the app's assets into the directory that
 * Utils.getJSONFilePath() returns, running as foreground work with a notification. doWork posts
 * the notification, opens the asset, and passes the stream, the asset name and the destination
 * path to FileExtractor. Any exception is printed, and the worker returns success on every path.
 * It uses the same channel id and notification id 100 as the sura import worker.
 */
package com.alverix.alquran.common.workers;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.work.Data;
import androidx.work.ForegroundInfo;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.alverix.alquran.R;
import com.alverix.alquran.common.utils.FileExtractor;
import com.alverix.alquran.common.utils.Utils;

import java.io.File;
import java.io.InputStream;

public class UnzipJSONFileWorker extends Worker {
    public static final String KEY_RESULT = "result";
    public static final String KEY_TARGET_PATH = "TARGET_PATH";
    public static final String KEY_DESTINATION_PATH = "DESTINATION_PATH";
    public static final long DELAY = 30L;
    /**
     * Static and reassigned by each constructor to the simple class name.
     */
    public static String TAG = "";
    private static final String PROGRESS = "PROGRESS";
    private NotificationManager notificationManager;
    private Utils utils;

    public UnzipJSONFileWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        // Publishes 0 on construction, before doWork runs.
        setProgressAsync(new Data.Builder().putInt(PROGRESS, 0).build());
        TAG = this.getClass().getSimpleName();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        utils = new Utils(context);
    }

    @NonNull
    @Override
    public Result doWork() {
        Log.e(TAG, "Working in BackGround");
        // Shows a fixed title with a determinate bar at 0 of 100.
        setForegroundAsync(createForegroundInfo("ডাটা লোড হচ্ছে ...", 0));
        try {
            // The no-argument getJSONFilePath() gives the destination directory as a string; its
            // absolute path is what the extractor receives.
            File assetDir = new File(utils.getJSONFilePath());

            utils.printLog(TAG, "Path: "+assetDir.getAbsolutePath());
            // A missing asset throws IOException, which the catch below prints.
            InputStream inputStream = getApplicationContext().getAssets().open("json_files/all_json_zip.zip");
            FileExtractor.getInstance(getApplicationContext()).unpackZipFileFromAsset(inputStream,"json_files/all_json_zip.zip",  assetDir.getAbsolutePath());


        } catch (Exception e) {
            e.printStackTrace();
        }

        // Success is returned even after a caught exception, so work chained after this one still
        // runs.
        return Result.success();
    }

    @Override
    public void onStopped() {
        super.onStopped();
        Log.d(TAG, " Download worker onStopped ");
    }

    // Creates an instance of ForegroundInfo which can be used to update the
    // ongoing notification.
    private ForegroundInfo createForegroundInfo(@NonNull String progress, int total) {
        Context context = getApplicationContext();
        String id = context.getString(R.string.notification_channel_id);
        String title = context.getString(R.string.cancel_download);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel();
        }

        Notification notification = new NotificationCompat.Builder(context, id)
                .setContentTitle(progress)
                .setTicker(progress)
                .setOnlyAlertOnce(true)
                .setSmallIcon(getSmallNotificationIcon())
                .setOngoing(true)
                .setProgress(100, total, false)
                .build();
        return new ForegroundInfo(100, notification);
    }

    private int getSmallNotificationIcon() {
        return R.drawable.ic_push_icon;
    }

    /**
     * Needs API 26; callers check SDK_INT first. Re-registering the same channel id updates its
     * description rather than adding a channel.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private void createChannel() {

        @SuppressLint("WrongConstant")
        NotificationChannel mChannel = new NotificationChannel(getApplicationContext().getString(R.string.notification_channel_id)
                , "Al-Quran", NotificationManager.IMPORTANCE_DEFAULT);

        mChannel.setDescription("Data Processing...");

        notificationManager.createNotificationChannel(mChannel);

    }
}
