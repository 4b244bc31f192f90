/*
 * Runs one download as a WorkManager job. The constructor takes the URL, folder and file name from
 * the input data, and doWork streams the response into the file in chunks of up to 1 MB, resuming
 * from the bytes already there. showDownloadNotification must run before the first updateProgress,
 * because it creates the notifier and builder that updateProgress dereferences. Pause and cancel
 * come from outside: onStopped copies preference flags into fields, and the read loop acts on them
 * only when the CanceledDownloadUUID preference equals this work's id.
 */
package com.alverix.alquran.quran_ayat_wise.workmanager;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.quran.core.feature.download.DownloadListener;
import app.quran.core.feature.util.AppHelper;
import com.alverix.alquran.common.notification.DownloadNotification;
import app.quran.core.feature.util.PreferenceHelper;
import com.quranapp.shared.core.models.SuraDownload;

import com.alverix.alquran.quran_ayat_wise.MainActivity;

import io.realm.Realm;

import io.realm.RealmQuery;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;

/**
 * Downloads downloadUrl into fileName inside the app-private folder destinationFolder. Progress
 * goes to notification id 2 and to the matching SuraDownload row. A download cut off by an
 * exception fails the work; a finished, paused or cancelled one succeeds.
 */
public class HadisDownloadWorker extends Worker {
    public Context context;
    public String fileName;
    public String destinationFolder;
    public String downloadUrl="";
    /**
     * Starts at 0, so a first chunk that still rounds to 0% writes nothing unless a pause is
     * pending: 1 MB of 200 MB gives 0.5, truncated to 0.
     */
    public int lastProgress =0;
    public NotificationCompat.Builder compatNotificationBuilder;
    public NotificationManagerCompat notificationManager;
    public AppHelper realmConfigProvider;
    public File directory = null;
    public File file = null;
    public int maxProgress=100;
    public DownloadNotification progressNotifier;
    public Notification.Builder notificationBuilder;

    /**
     * Bytes held so far, counting those already on disk when resuming; a double so the percentage
     * division in the loop is not integer division.
     */
    public double dowmloaded = 0;

    /**
     * Set only by onStopped and read in the download loop; the loop ends early only when a flag is
     * set and the stored id matches this work.
     */
    public boolean isCancelled =  false;
    public boolean isPaused =  false;

    /**
     * Holds the CanceledDownloadUUID preference, which both the cancel check and the pause check
     * compare with this work's id.
     */
    public String cancelledDownloadUuid = "";
    public PreferenceHelper downloadPreferences;
    /**
     * Static, so one listener (the part list's) hears every running worker. Null means no callback.
     */
    public static DownloadListener progressListener;

    /**
     * Reads the input keys downloadUrl, destinationFolder and fileName; a missing key yields null,
     * replacing the empty default of downloadUrl.
     */
    public HadisDownloadWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        this.downloadUrl = workerParams.getInputData().getString("downloadUrl");
        this.destinationFolder = workerParams.getInputData().getString("destinationFolder");
        this.fileName = workerParams.getInputData().getString("fileName");
        realmConfigProvider = new AppHelper(context);
        downloadPreferences = new PreferenceHelper(context);
    }

    // Picks up pause and cancel requests stored in the preferences
    @Override
    public void onStopped() {
        // Neither preference is cleared here: isCanceled is reset after a matching cancel in
        // doWork, and isPaused once updateProgress records the pause.
        Boolean isPausedDownload = downloadPreferences.preferences.getBoolean("isPaused", false);
        Boolean isCanceledDownload = downloadPreferences.preferences.getBoolean("isCanceled", false);

        if (isPausedDownload == true) {
            isPaused = true;
        }

        if (isCanceledDownload == true) {
            isCancelled = true;
        }
    }


    @Override
    public Result doWork() {
        notificationManager = NotificationManagerCompat.from(context);
        try {
            URL url = new URL(downloadUrl);
            // openConnection does not connect yet, so request headers such as Range can still be
            // set below.
            URLConnection connection =  url.openConnection();
            HttpURLConnection httpConnection = (HttpURLConnection)connection;

            ContextWrapper cw = new ContextWrapper(context);
            // getDir returns a folder under the app's private data, creating it when needed.
            directory = cw.getDir(destinationFolder, Context.MODE_PRIVATE);
            if (!directory.exists()) {
                directory.mkdir();
            }
            file = new File(directory, fileName);
            if(file.exists()) {
                // An existing file's length counts as bytes already fetched: 3,000,000 bytes on
                // disk lead to the header bytes=3000000-.
                dowmloaded = file.exists() ? file.length() : 0;
            } else {
                file.createNewFile();
            }


            // Only the missing bytes are asked for and appended to the ones on disk; a server that
            // ignores the range (no 206) sends the whole file, which then replaces them.
            if (dowmloaded > 0) {
                connection.setRequestProperty("Range", "bytes=" + (long) dowmloaded + "-");
            }
            // getResponseCode opens the connection, so it has to follow the Range header. On any
            // answer other than 206 the count drops to 0 and the file is opened for overwrite
            // below.
            if (dowmloaded > 0 && httpConnection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                dowmloaded = 0;
            }
            // A 206 reply's content length covers only the remaining bytes, so the bytes on disk
            // are added back: 3,000,000 on disk plus 7,000,000 sent gives 10,000,000.
            int totalLength = connection.getContentLength() + (int) dowmloaded;
            InputStream input = connection.getInputStream();
            FileOutputStream output = null;
            try {
            // Appends when resuming and truncates the file otherwise.
            output = new FileOutputStream(file, dowmloaded > 0);
            byte data[] = new byte[1048576]; //1MB
            int count;

            // Created once, before the first updateProgress call.
            if (progressNotifier == null) {
                showDownloadNotification();
            }

            // read returns -1 at the end of the stream, which ends the loop; a chunk may be
            // shorter than the buffer.
            while ((count = input.read(data)) > 0) {

                dowmloaded += count;

                // Truncated percent of the total: 5,000,000 of 10,000,000 bytes gives 50, and
                // 9,999,999 gives 99, so 100 appears only once every byte has arrived.
                int progress = (int) ((dowmloaded / totalLength) * 100);
                // Reported before the cancel and pause checks, so a pending pause is stored in the
                // row before the loop breaks.
                updateProgress(progress);

                if(isCancelled) {
                    cancelledDownloadUuid = downloadPreferences.preferences.getString("CanceledDownloadUUID", "");
                    if(getId().toString().equals(cancelledDownloadUuid)) {
                        // Removing the partial file means a later run for the same file starts
                        // from byte 0.
                        file.delete();
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            notificationBuilder.setContentText("Download Cancelled!").setProgress(0, 0, false).setOngoing(false);
                            // Posting the final state and then cancelling id 2 removes the
                            // notification.
                            notificationManager.notify(2, notificationBuilder.build());
                            notificationManager.cancel(2);
                        } else {
                            compatNotificationBuilder.setContentText("Download Cancelled!");
                            compatNotificationBuilder.setProgress(0, 0, false);
                            compatNotificationBuilder.setOngoing(false);
                            notificationManager.notify(2, compatNotificationBuilder.build());
                            notificationManager.cancel(2);
                        }
                        // Clears the stored flag so it does not carry over to the next stop.
                        downloadPreferences.putBoolean("isCanceled", Boolean.FALSE);
                        break;
                    }

                }

                if(isPaused) {
                    cancelledDownloadUuid = downloadPreferences.preferences.getString("CanceledDownloadUUID", "");
                    // The file is kept and the chunk just read is not written; the next run
                    // requests bytes from the file's length, so that chunk is fetched again and
                    // nothing is doubled.
                    if(getId().toString().equals(cancelledDownloadUuid)) {
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            notificationBuilder.setContentText("Download Paused!").setProgress(100, progress, false).setOngoing(false);
                            notificationManager.notify(2, notificationBuilder.build());
                        } else {
                            compatNotificationBuilder.setContentText("Download Paused!");
                            compatNotificationBuilder.setProgress(100, progress, false);
                            compatNotificationBuilder.setOngoing(false);
                            notificationManager.notify(2, compatNotificationBuilder.build());
                        }
                        break;
                    }
                }
                output.write(data, 0, count);
            }
            } finally {
                // Runs on every exit from the loop, including break and exceptions, before the
                // outer catch turns an IOException into failure.
                if (output != null) {
                    output.close();
                }
                input.close();
                httpConnection.disconnect();
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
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

    /**
     * Does nothing unless the percentage changed or a pause is pending. Outside a pause, that bounds
     * the Realm writes to one per distinct percent, at most 101. If no SuraDownload row has
     * downloadedSuraNo 0 and this work's id, only
     * the notification changes.
     */
    public final void updateProgress(int progress) {
        maxProgress = 100;
        // True only at exactly 100, which the truncation in doWork reaches only when the byte
        // count hits the total.
        boolean allDone = (100 == progress);
        // A pending pause forces a write even at an unchanged percent, so the paused status gets
        // stored.
        if (lastProgress != progress || isPaused) {
            lastProgress = progress;
            Realm finalRealm;
            if (allDone) {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationBuilder.setContentText("\u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u09b8\u09ae\u09cd\u09aa\u09a8\u09cd\u09a8 \u09b9\u09df\u09c7\u099b\u09c7 ").setProgress(0, 0, false).setOngoing(false);
                    notificationManager.notify(2, notificationBuilder.build());
                    notificationManager.cancel(2);

                    // A Realm instance is opened for each write and closed after the branches;
                    // every branch assigns finalRealm, so the close always has an instance.
                    finalRealm = Realm.getInstance(realmConfigProvider.getRealmConfig());
                    RealmQuery<SuraDownload> query = finalRealm.where(SuraDownload.class);
                    // The row matched is the one with downloadedSuraNo 0 whose downloadReferenceId
                    // equals this work's id.
                    query.equalTo("downloadedSuraNo", 0);
                    query.equalTo("downloadReferenceId", getId().toString());
                    SuraDownload sura = (SuraDownload) query.findFirst();
                    if (sura != null) {
                        // Changing a managed Realm object needs an open transaction; status 2 is
                        // what this worker writes at 100%.
                        finalRealm.beginTransaction();
                        sura.setStatus(2);
                        sura.setDownloadDate(new Date());
                        sura.setProgress(progress);
                        finalRealm.copyToRealmOrUpdate(sura);
                        finalRealm.commitTransaction();
                    }
                } else {
                    // Same steps as above, through the compatibility builder used before Android
                    // 8.0.
                    compatNotificationBuilder.setContentText("\u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u09b8\u09ae\u09cd\u09aa\u09a8\u09cd\u09a8 \u09b9\u09df\u09c7\u099b\u09c7 ");
                    compatNotificationBuilder.setProgress(0, 0, false);
                    compatNotificationBuilder.setOngoing(false);
                    notificationManager.notify(2, compatNotificationBuilder.build());
                    notificationManager.cancel(2);

                    finalRealm = Realm.getInstance(realmConfigProvider.getRealmConfig());
                    RealmQuery<SuraDownload> query = finalRealm.where(SuraDownload.class);
                    query.equalTo("downloadedSuraNo", 0);
                    query.equalTo("downloadReferenceId", getId().toString());
                    SuraDownload sura = (SuraDownload) query.findFirst();
                    if (sura != null) {
                        finalRealm.beginTransaction();
                        sura.setStatus(2);
                        sura.setDownloadDate(new Date());
                        sura.setProgress(progress);
                        finalRealm.copyToRealmOrUpdate(sura);
                        finalRealm.commitTransaction();
                    }
                }
            } else {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationBuilder.setContentText(progress + "%").setProgress(maxProgress, progress, false).setOngoing(false);
                    // Progress updates go through the notifier's manager under the same id 2,
                    // replacing the previous notification.
                    progressNotifier.getManager().notify(2, notificationBuilder.build());
                } else {
                    compatNotificationBuilder.setContentText(progress + "%");
                    compatNotificationBuilder.setProgress(maxProgress, progress, false);
                    compatNotificationBuilder.setOngoing(false);
                    progressNotifier.getManager().notify(2, compatNotificationBuilder.build());
                }

                finalRealm = Realm.getInstance(realmConfigProvider.getRealmConfig());
                RealmQuery<SuraDownload> query = finalRealm.where(SuraDownload.class);
                query.equalTo("downloadedSuraNo", 0);
                query.equalTo("downloadReferenceId", getId().toString());
                SuraDownload sura = (SuraDownload) query.findFirst();
                if (sura != null) {
                    finalRealm.beginTransaction();
                    // Status 3 records a pause and resets the isPaused preference here; otherwise
                    // status 1 is written while the download runs.
                    if (isPaused) {
                        sura.setStatus(3);
                        downloadPreferences.putBoolean("isPaused", Boolean.FALSE);
                    } else {
                        sura.setStatus(1);
                    }
                    sura.setDownloadDate(new Date());
                    sura.setProgress(progress);
                    finalRealm.copyToRealmOrUpdate(sura);
                    finalRealm.commitTransaction();
                }
            }

            // Balances the getInstance of whichever branch ran.
            finalRealm.close();
        }
        // Told after the row is written, so a listener that reads the row sees this progress.
        if (progressListener != null) {
            progressListener.onDownloadProgress(fileName, progress);
        }

    }


    /**
     * Sets progressNotifier and, on Android 8.0 and later, notificationBuilder, otherwise
     * compatNotificationBuilder; only the builder for the running API level exists, and each later
     * use checks the same level.
     */
    public final void showDownloadNotification() {
        progressNotifier = new DownloadNotification(context, 100);
        String title = fileName + " \u09ab\u09be\u0987\u09b2 \u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u09b9\u099a\u09cd\u099b\u09c7 - ";
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("CallFrom", "DownloadNotification");
        // Tapping the notification opens MainActivity with CallFrom set to DownloadNotification;
        // FLAG_UPDATE_CURRENT replaces the extras of an existing pending intent with request code
        // 0.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder = progressNotifier
                    .getAndroidChannelNotificationOreo(pendingIntent, title, fileName + " \u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u09b9\u099a\u09cd\u099b\u09c7");
            // Id 2 is the one every later update and cancel in this worker uses, so they replace
            // this notification.
            progressNotifier.getManager().notify(2, notificationBuilder.build());
        } else {
            compatNotificationBuilder = progressNotifier.getCompatNotification(context, pendingIntent, title, fileName + " \u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u09b9\u099a\u09cd\u099b\u09c7", "");
            progressNotifier.getManager().notify(2, compatNotificationBuilder.build());
        }
    }


}
