/*
 * WorkManager worker that downloads the "downloadUrl" input into a private app directory named by
 * "destinationFolder", as "fileName". doWork opens the connection and prepares the file, creates
 * the progress notification before the first read, and then copies the stream in 1 MiB chunks. It
 * calls updateProgress before writing each chunk. updateProgress reports every percentage to the
 * static progressListener and redraws notification 2 only when the value changes, using the
 * builder that createNotification set for the running SDK level.
 */
package com.alverix.alquran.quran_ayat_wise.pdf_hadith_module;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.quran.core.feature.download.DownloadListener;
import com.alverix.alquran.common.notification.DownloadNotification;
import app.quran.core.feature.util.PreferenceHelper;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.alverix.alquran.quran_ayat_wise.MainActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class HadisDownloadWorker extends Worker {

    public Context context;
    public String url = "";
    public PreferenceHelper prefs;
    /**
     * Last percentage shown, used to skip redrawing when the value has not changed.
     */
    public int progress = 0;
    public File destinationDir = null;
    public File downloadFile = null;
    public String destinationFolder;
    public String fileName;
    public int maxProgress = 100;
    public NotificationManagerCompat notificationManagerCompat;
    public NotificationCompat.Builder legacyNotification;
    public Notification.Builder notificationBuilder;
    /**
     * Kept as a double so the ratio in doWork is computed in floating point; it starts at the
     * length of an existing file.
     */
    public double downloadedBytes = 0;
    public DownloadNotification downloadTracker;
    /**
     * Static, so one listener is shared by every worker instance and is assigned from outside this
     * class.
     */
    public static DownloadListener progressListener;

    public HadisDownloadWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        url = workerParams.getInputData().getString("downloadUrl");
        destinationFolder = workerParams.getInputData().getString("destinationFolder");
        fileName = workerParams.getInputData().getString("fileName");

        prefs = new PreferenceHelper(context);
    }

    @Override
    public void onStopped() {
        boolean isDownloadPaused = Boolean.valueOf(prefs.preferences.getBoolean("isPaused", false));
        boolean isDownloadCanceled = Boolean.valueOf(prefs.preferences.getBoolean("isCanceled", false));
    }

    // Downloads the file into the app's private folder and reports the progress
    @Override
    public Result doWork() {

        notificationManagerCompat = NotificationManagerCompat.from(context);

        try {
            URL downloadUrl = new URL(url);
            HttpURLConnection urlConnection = (HttpURLConnection) downloadUrl.openConnection();
            urlConnection.connect();


            ContextWrapper cw = new ContextWrapper(context);
            // getDir returns a directory named "app_" plus the folder name inside the app's
            // private data directory, creating it if needed.
            destinationDir = cw.getDir(destinationFolder, Context.MODE_PRIVATE);
            if (!destinationDir.exists()) {
                destinationDir.mkdir();
            }
            downloadFile = new File(destinationDir, fileName);
            if (!downloadFile.exists()) {
                downloadFile.createNewFile();
            } else {
                // An existing file's length is counted as already downloaded.
                long saveFileLength = (long) 0;
                if (downloadFile.exists()) {
                    saveFileLength = downloadFile.length();
                } else {
                    saveFileLength = 0;
                }
                downloadedBytes = saveFileLength;
                Log.e("HadisDownloadWorker", "save File Created. " + saveFileLength);
            }

            // Total equals the server's remaining length plus the existing bytes. Example: 500000
            // existing plus 2000000 reported gives 2500000; after a first read of 1048576 bytes,
            // (1548576 / 2500000) × 100 = 61.9, truncated to 61.
            int fileLength = urlConnection.getContentLength() + (int) downloadedBytes;
            InputStream input = urlConnection.getInputStream();
            int count;
            FileOutputStream quranOutputStream = new FileOutputStream(downloadFile);
            try {
            // A 1 MiB buffer; each read can return fewer bytes than this.
            byte[] data = new byte[1048576];

            // The notification is created once per worker, before the first updateProgress call,
            // because that method needs downloadTracker and a builder.
            if (downloadTracker == null)
                createNotification();

            while ((count = input.read(data)) > 0) {
                // The cast truncates, so 99.9 becomes 99; 100 is reached only when the counted
                // bytes equal fileLength.
                int fileProgress = (int) (((downloadedBytes += count) / fileLength) * 100);

                updateProgress(fileProgress);

                quranOutputStream.write(data, 0, count);
            }
            } finally {
                // Runs on exceptions too, and the exception then reaches the catches below, which
                // return failure.
                quranOutputStream.close();
                input.close();
                urlConnection.disconnect();
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // FileNotFoundException is a kind of IOException, so each branch gives the same
            // failure result.
            return Result.failure();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return Result.failure();
        } catch (IOException e) {
            e.printStackTrace();
            return Result.failure();
        }


        return Result.success();
    }

    public final void updateProgress(int progress) {

        // The listener receives every call, including repeated percentages; the notification is
        // handled only on a change.
        maxProgress = 100;
        if (progressListener != null) {
            progressListener.onDownloadProgress(fileName, progress);
        }

        int maxprocess = maxProgress;
        boolean finished = maxprocess == progress;

        final int NOTIFICATION_ID = 2;

        // With 1 MiB chunks of a 50 MiB file, each chunk adds about 2 percent, so most chunks
        // trigger a redraw.
        if (this.progress != progress) {
            this.progress = progress;

            // At 100, the completion text is posted and then cancelled at once, so the download
            // notification disappears.
            if (finished) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    notificationBuilder.setContentText("\u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u09b8\u09ae\u09cd\u09aa\u09a8\u09cd\u09a8 \u09b9\u09df\u09c7\u099b\u09c7 ")
                            // Removes the progress bar
                            .setProgress(0, 0, false)
                            .setOngoing(false);
                    notificationManagerCompat.notify(NOTIFICATION_ID, notificationBuilder.build());
                    notificationManagerCompat.cancel(NOTIFICATION_ID);
                } else {
                    legacyNotification.setContentText("\u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u09b8\u09ae\u09cd\u09aa\u09a8\u09cd\u09a8 \u09b9\u09df\u09c7\u099b\u09c7 ");
                    legacyNotification.setProgress(0, 0, false);
                    legacyNotification.setOngoing(false);
                    notificationManagerCompat.notify(NOTIFICATION_ID, legacyNotification.build());
                    notificationManagerCompat.cancel(NOTIFICATION_ID);
                }

            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Update the progress bar
                    notificationBuilder.setContentText(progress + "%")
                            .setProgress(maxprocess, progress, false)
                            .setOngoing(false);
                    // In-progress updates go through downloadTracker's manager, while completion
                    // goes through notificationManagerCompat; both target id 2.
                    downloadTracker.getManager().notify(NOTIFICATION_ID, notificationBuilder.build());
                } else {
                    legacyNotification.setContentText(progress + "%");
                    legacyNotification.setProgress(maxprocess, progress, false);
                    legacyNotification.setOngoing(false);
                    downloadTracker.getManager().notify(NOTIFICATION_ID, legacyNotification.build());
                }

            }
        }
    }

    public final void createNotification() {
        // maxProgress is 100 here, the same scale that updateProgress compares against.
        downloadTracker = new DownloadNotification(context, maxProgress);

        String title = fileName + " ফাইল ডাউনলোড হচ্ছে - ";
        Intent targetIntent = new Intent(context, MainActivity.class);
        targetIntent.putExtra("CallFrom", "DownloadNotification");
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
        // on each call.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, targetIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The same id 2 as in updateProgress, so the progress updates replace this notification;
        // workers running at the same time share it.
        final int NOTIFICATION_ID = 2;

        // updateProgress uses the same SDK test to choose between notificationBuilder and
        // legacyNotification, so whichever one is set here is the one it uses.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder = downloadTracker.getAndroidChannelNotificationOreo(contentIntent, title, fileName + " ডাউনলোড হচ্ছে");
            downloadTracker.getManager().notify(NOTIFICATION_ID, notificationBuilder.build());
        } else {
            legacyNotification = downloadTracker.getCompatNotification(context, contentIntent, title, fileName + " ডাউনলোড হচ্ছে", "");
            downloadTracker.getManager().notify(NOTIFICATION_ID, legacyNotification.build());
        }
    }


}
