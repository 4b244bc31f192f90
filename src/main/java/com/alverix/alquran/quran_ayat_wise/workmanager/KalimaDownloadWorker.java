/*
 * Downloads one file per WorkManager job into an app-private directory, resuming from the bytes
 * already on disk with an HTTP Range request, and reports percent progress to a notification and
 * to an optional activity listener. doWork opens the connection, picks append or overwrite mode
 * from the server's reply, then streams 1 KB chunks while calling updateProgress. Pause and cancel
 * are requested from outside: onStopped copies the "isPaused" and "isCanceled" preference flags
 * into volatile fields, and the read loop stops only when the "CanceledDownloadUUID" preference
 * names this worker's id. showStartNotification must run before updateProgress, because it creates
 * the notification manager and the builder that updateProgress uses.
 */
package com.alverix.alquran.quran_ayat_wise.workmanager;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.quran.core.feature.util.AppHelper;
import com.alverix.alquran.common.notification.DownloadNotification;
import app.quran.core.feature.util.PreferenceHelper;
import main.core.app.ui.helpers.ProgressListener;
import main.core.app.ui.ProgressUpdateRunnable;
import main.core.app.ui.ActivityProgressListener;

import com.alverix.alquran.quran_ayat_wise.MainActivity;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.security.SecureRandom;
import java.util.Objects;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

public class KalimaDownloadWorker extends Worker {

    public Context context;
    public String downloadUrl = "";
    public String destinationFolder;
    public HttpURLConnection connection = null;
    public HttpsURLConnection httpsConnection = null;
    public DownloadNotification notificationFactory;
    public String fileName;
    /**
     * Last percent shown in the notification, so the notification is only rebuilt when the
     * whole-number percent changes.
     */
    public int LastProgress = 0;
    public AppHelper appHelper;
    public PreferenceHelper preferences;
    /**
     * Static, so one listener is shared by every worker instance in the process; null means only
     * the notification shows progress.
     */
    public static ProgressListener progressListener;
    public File downloadDir = null;
    public File outputFile = null;
    public int maxProgress = 100;
    /**
     * Counts bytes, not percent: bytes already on disk plus bytes read in this run.
     */
    public double progress = 0;
    /**
     * Volatile because onStopped sets these on a different thread from the one running the read
     * loop in doWork.
     */
    public volatile boolean cancel = false;
    public volatile boolean pause = false;
    public String uuid = "";
    public NotificationCompat.Builder compatNotificationBuilder;
    public Notification.Builder notificationBuilder;
    public NotificationManagerCompat notificationManager;

    public KalimaDownloadWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        // Input keys "downloadUrl", "destinationFolder" and "fileName" come from the Data the work
        // request was enqueued with.
        this.downloadUrl = workerParams.getInputData().getString("downloadUrl");
        this.destinationFolder = workerParams.getInputData().getString("destinationFolder");
        this.fileName = workerParams.getInputData().getString("fileName");
        this.appHelper = new AppHelper(context);
        this.preferences = new PreferenceHelper(context);
    }

    @Override
    public void onStopped() {
        // Only turns flags on, from preferences written elsewhere; the loop in doWork decides
        // whether the request is for this worker.
        if (this.preferences.preferences.getBoolean("isPaused", false)) {
            this.pause = true;
        }
        if (this.preferences.preferences.getBoolean("isCanceled", false)) {
            this.cancel = true;
        }
    }

    @Override
    public Result doWork() {
        long CurrentProgress;
        FileOutputStream fos = null;
        InputStream is = null;
        try {
            URL url = new URL(this.downloadUrl);
            // For https, the default socket factory is replaced first so the connection opened
            // next uses it.
            if (url.getProtocol().toLowerCase().equals("https")) {
                initSslContext();
                this.httpsConnection = (HttpsURLConnection) url.openConnection();
                this.httpsConnection.setHostnameVerifier(this.hostnameVerifier);
                this.connection = this.httpsConnection;
            } else {
                this.connection = (HttpURLConnection) url.openConnection();
            }
            // getDir gives a directory private to the app, named from destinationFolder; the
            // download lands inside it under fileName.
            this.downloadDir = new ContextWrapper(this.context).getDir(this.destinationFolder, Context.MODE_PRIVATE);
            if (!this.downloadDir.exists()) {
                this.downloadDir.mkdir();
            }
            this.outputFile = new File(this.downloadDir, this.fileName);
            // The length of the partial file on disk, not the in-memory progress, sets the resume
            // offset, so a chunk that was read but not written before a pause is fetched again
            // next time.
            if (this.outputFile.exists()) {
                if (this.outputFile.exists()) {
                    CurrentProgress = this.outputFile.length();
                } else {
                    CurrentProgress = 0L;
                }
                // Example: 300 bytes on disk gives progress 300 and the header "bytes=300-".
                this.progress = CurrentProgress;
                // Resume from the bytes already saved on disk
                this.connection.setRequestProperty("Range", "bytes=" + CurrentProgress + "-");
            } else {
                this.outputFile.createNewFile();
            }
            this.connection.setDoOutput(false);
            this.connection.setRequestMethod("GET");
            this.connection.connect();
            int responseCode = this.connection.getResponseCode();
            // 416 means the saved file already covers the requested range, so the download is
            // treated as finished without reading anything.
            if (responseCode == 416) {
                return new Result.Success();
            }
            // A 200 reply means the range was ignored; zeroing progress also makes the stream
            // below open in overwrite mode, truncating the old partial file.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                // The server sent the whole body, so the saved part is replaced
                this.progress = 0;
            }
            // Content length of a ranged reply covers only the remaining bytes, so the saved count
            // is added back. Example: 300 saved plus 700 sent gives 1000.
            int totalBytes = this.connection.getContentLength() + ((int) this.progress);
            // Opened in append mode when resuming so resumed bytes go after the saved part and
            // match the Range offset.
            fos = new FileOutputStream(this.outputFile, this.progress > 0);
            is = new BufferedInputStream(this.connection.getInputStream());
            byte[] buffer = new byte[1024];
            // The notification is created once per worker instance, before the first progress
            // update needs its builder.
            if (this.notificationFactory == null) {
                showStartNotification();
            }
            while (true) {
                int len = is.read(buffer);
                if (len == -1) {
                    break;
                }
                this.progress += (double) len;
                // Example: with totalBytes 1000, progress 500 after some reads gives 50.
                int CurrentProgress2 = (int) (this.progress / ((double) totalBytes) * 100.0);
                updateProgress(CurrentProgress2);
                // Only act on a cancel or pause request meant for this download
                if (this.cancel) {
                    // If the stored id is not this worker's, the flag is left set and the download
                    // carries on.
                    this.uuid = this.preferences.preferences.getString("CanceledDownloadUUID", "");
                    if (getId().toString().equals(this.uuid)) {
                        // Cancel removes the partial file so a later run starts from byte 0; pause
                        // below keeps it for resuming.
                        this.outputFile.delete();
                        if (Build.VERSION.SDK_INT >= 26) {
                            this.notificationBuilder.setContentText("Download Cancelled!").setProgress(0, 0, false).setOngoing(false);
                            this.notificationManager.notify(2, this.notificationBuilder.build());
                        } else {
                            this.compatNotificationBuilder.setContentText("Download Cancelled!");
                            this.compatNotificationBuilder.setProgress(0, 0, false);
                            this.compatNotificationBuilder.setOngoing(false);
                            this.notificationManager.notify(2, this.compatNotificationBuilder.build());
                        }
                        // The cancelled text is posted and then the notification is removed
                        // straight away.
                        this.notificationManager.cancel(2);
                        this.preferences.putBoolean("isCanceled", false);
                        break;
                    }
                }
                if (this.pause) {
                    // Pause also reads the "CanceledDownloadUUID" key to match this worker's id.
                    this.uuid = this.preferences.preferences.getString("CanceledDownloadUUID", "");
                    if (getId().toString().equals(this.uuid)) {
                        if (Build.VERSION.SDK_INT >= 26) {
                            this.notificationBuilder.setContentText("Download Paused!").setProgress(100, CurrentProgress2, false).setOngoing(false);
                            this.notificationManager.notify(2, this.notificationBuilder.build());
                        } else {
                            this.compatNotificationBuilder.setContentText("Download Paused!");
                            this.compatNotificationBuilder.setProgress(100, CurrentProgress2, false);
                            this.compatNotificationBuilder.setOngoing(false);
                            this.notificationManager.notify(2, this.compatNotificationBuilder.build());
                        }
                        // Clearing the flag in preferences stops onStopped from pausing a later
                        // run; the field itself stays set on this instance.
                        this.preferences.putBoolean("isPaused", false);
                        break;
                    }
                }
                fos.write(buffer, 0, len);
            }
            fos.close();
            is.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return Result.failure();
        } catch (ProtocolException e) {
            e.printStackTrace();
            return Result.failure();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return Result.failure();
        } catch (IOException e) {
            e.printStackTrace();
            return Result.failure();
        } finally {
            // Streams closed in the try block are closed again here; this also covers the paths
            // that return early with an exception.
            closeQuietly(fos);
            closeQuietly(is);
        }
        // Caught I/O errors report failure; every other path reports success. Neither is retried
        // by WorkManager.
        return new Result.Success();
    }

    /**
     * Swallows close errors so they cannot replace the result already chosen in doWork.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void showStartNotification() {
        // All notifications from this worker share id 2, so later notify calls replace this one.
        this.notificationFactory = new DownloadNotification(this.context, 100);
        this.notificationManager = NotificationManagerCompat.from(this.context);
        Objects.requireNonNull(this.appHelper);
        String notificationTitle = this.fileName + " ফাইলটির তেলাওয়াত ডাউনলোড হচ্ছে - ";
        // Tapping the notification opens MainActivity with the extra "CallFrom" set to
        // "DownloadNotification".
        Intent intent = new Intent(this.context, MainActivity.class).putExtra("CallFrom", "DownloadNotification");
        PendingIntent contentIntent = PendingIntent.getActivity(this.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Only one of the two builders is set, picked by API level; every later update repeats the
        // same SDK check so it uses the builder that exists.
        if (Build.VERSION.SDK_INT >= 26) {
            this.notificationBuilder = this.notificationFactory.getAndroidChannelNotificationOreo(contentIntent, notificationTitle, this.fileName + " ডাউনলোড হচ্ছে");
            this.notificationManager.notify(2, this.notificationBuilder.build());
            return;
        }
        this.compatNotificationBuilder = this.notificationFactory.getCompatNotification(this.context, contentIntent, notificationTitle, this.fileName + " ডাউনলোড হচ্ছে", "");
        this.notificationManager.notify(2, this.compatNotificationBuilder.build());
    }

    public final void updateProgress(int value) {
        // Progress is always a percent, so the maximum is fixed at 100 before comparing.
        this.maxProgress = 100;
        if (progressListener != null) {
            // The listener is assumed to be an ActivityProgressListener; the update is posted to
            // that activity's UI thread because the worker runs on a background thread.
            ActivityProgressListener activityListener = (ActivityProgressListener) progressListener;
            activityListener.activity.runOnUiThread(new ProgressUpdateRunnable(activityListener, value, this.fileName));
        }
        // The listener gets every call, but the notification changes only when the percent differs
        // from the last one shown.
        boolean completed = this.maxProgress == value;
        if (this.LastProgress != value) {
            this.LastProgress = value;
            // At 100 the completed text is posted and then the notification is cancelled, so it
            // does not stay on screen.
            if (completed) {
                if (Build.VERSION.SDK_INT >= 26) {
                    this.notificationBuilder.setContentText("ডাউনলোড সম্পন্ন হয়েছে ").setProgress(0, 0, false).setOngoing(false);
                    this.notificationManager.notify(2, this.notificationBuilder.build());
                } else {
                    this.compatNotificationBuilder.setContentText("ডাউনলোড সম্পন্ন হয়েছে ");
                    this.compatNotificationBuilder.setProgress(0, 0, false);
                    this.compatNotificationBuilder.setOngoing(false);
                    this.notificationManager.notify(2, this.compatNotificationBuilder.build());
                }
                this.notificationManager.cancel(2);
                return;
            }
            if (Build.VERSION.SDK_INT >= 26) {
                this.notificationBuilder.setContentText(value + "%").setProgress(this.maxProgress, value, false).setOngoing(false);
                this.notificationManager.notify(2, this.notificationBuilder.build());
                return;
            }
            this.compatNotificationBuilder.setContentText(value + "%");
            this.compatNotificationBuilder.setProgress(this.maxProgress, value, false);
            this.compatNotificationBuilder.setOngoing(false);
            this.notificationManager.notify(2, this.compatNotificationBuilder.build());
        }
    }

    public static void initSslContext() {
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // Null key and trust managers make the context use the platform defaults; the result
            // becomes the default factory for all later HttpsURLConnection instances.
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates to the platform default verifier, so hostnames are checked the same way as on a
     * connection left unchanged.
     */
    public final HostnameVerifier hostnameVerifier = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    };
}
