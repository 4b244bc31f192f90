/*
 * Downloads one sura's audio archive as WorkManager work, resuming any partial file with an HTTP
 * Range request, then unzips it into app-private storage and records progress and completion on
 * the Sura row through DownloadRepository. The constructor reads the URL, folder and language
 * flags from the input data. doWork streams the bytes and calls updateDownloadState on every read,
 * which writes the row, informs the listener and refreshes notification id 2. At 100 percent
 * updateDownloadState unzips, sets status 2 and calls checkNextDownload, which starts the next
 * waiting sura through AudioDownloadManager or stops ForeGroundDownloadService. Cancellation is
 * passed in through shared preference keys read on each loop pass, and the static fields are
 * shared by all worker instances.
 */
package com.alverix.alquran.quran_ayat_wise.workmanager;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.alverix.alquran.db.dao.AyatDao;
import app.quran.main.core.data.entity.Sura;
import app.quran.main.core.data.repository.DownloadRepository;
import app.quran.core.feature.util.AudioConfig;
import app.quran.ui.main.utils.AudioDownloadManager;
import app.quran.core.feature.util.AppHelper;
import app.quran.core.feature.download.DownloadListener;
import com.alverix.alquran.common.notification.DownloadNotification;
import app.quran.core.feature.util.PreferenceHelper;

import com.alverix.alquran.R;
import com.alverix.alquran.quran_ayat_wise.MainActivity;
import com.alverix.alquran.db.AlQuranDatabase;
import com.alverix.alquran.quran_ayat_wise.services.ForeGroundDownloadService;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SuraDownloadWorker extends Worker {
    /**
     * Absolute URL built in the constructor. doWork opens it and takes the stored file name from
     * the text after its last slash.
     */
    public String downloadUrl = "";
    /**
     * Name handed to ContextWrapper.getDir. Files go into a subfolder named after suraNumber, and
     * the name is also forwarded to the listener.
     */
    public java.lang.String destinationFolder;
    /**
     * Defaults to 0 when the input lacks it. It selects both the Sura row and the subfolder.
     */
    public int suraNumber;
    /**
     * The input value is replaced in doWork by the URL's last path segment before any notification
     * or file uses it.
     */
    public String fileName;

    /**
     * Bangla and Arabic choose which row columns get written, Bangla first where both are checked.
     * downloadArabicWithBangla is only forwarded to the listener.
     */
    public boolean downloadBangla = false, downloadArabic = false, downloadArabicWithBangla = false;
    /**
     * Static, so each newly built worker replaces it. Apart from logging it answers
     * isNetworkAvailable for checkNextDownload.
     */
    public static AppHelper logger;
    /**
     * Work runs on the executor of the worker's parameters, which is WorkManager's default.
     */
    @SuppressLint("RestrictedApi")
    @NonNull
    @Override
    public Executor getBackgroundExecutor() {
        return super.getBackgroundExecutor();
    }

    /**
     * Static and overwritten by every constructor. All notification, service and file-directory
     * calls in this class go through it.
     */
    public static Context appContext;
    /**
     * Static. Set only in doWork when a cancel matching this worker's id is carried out, and then
     * passed to updateDownloadState as its canceled argument.
     */
    public static boolean cancelled;

    /**
     * Used on API 26 and above, and legacyBuilder below that. Both are created in
     * showStartNotification, which doWork calls before the first progress update needs them.
     */
    public Notification.Builder notificationBuilder;
    public DownloadNotification notificationHelper;
    public NotificationManagerCompat notificationManager;
    public NotificationCompat.Builder legacyBuilder;

    /**
     * Last percentage reported. updateDownloadState writes the row and calls the listener only
     * when the percentage changes. For a 5,000,000-byte file one percent is 50,000 bytes, about 25
     * reads of 2048 bytes, so only the first of them writes.
     */
    public int lastProgress = 0;
    public File downloadFolder = null, downloadFile = null;
    /**
     * Maximum of the notification progress bar. updateDownloadState sets it to 100 on each call.
     */
    public int maxProgress = 100;
    /**
     * Set from the isCanceled preference in onStopped. doWork then checks CanceledDownloadUUID on
     * its next loop pass.
     */
    public boolean canceled = false;
    public String canceledUuid = "";

    /**
     * The constructor sets its bangla and arabic flags, so the repository knows which language
     * this worker writes.
     */
    public DownloadRepository repository;
    /**
     * checkNextDownload uses it to start the next waiting sura.
     */
    public AudioDownloadManager notifier;
    public PreferenceHelper prefs;
    /**
     * Static copy of the row last read in the progress branch. It supplies the notification title.
     */
    public static Sura currentSura;
    /**
     * Static and may be null; every call site checks for that first.
     */
    public static DownloadListener listener;
    /**
     * Reads every input up front, so doWork and the helpers only use fields. The repository flags
     * and prefs must be set here because updateDownloadState depends on them.
     */
    public SuraDownloadWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);

        appContext = context;

        logger = new AppHelper(appContext);
        notifier = new AudioDownloadManager(appContext,"SuraDetailsActivity");
        repository = new DownloadRepository(appContext);
        AlQuranDatabase db = AlQuranDatabase.getInstance(appContext);
        AyatDao dao = db.ayatDetailsDao();
        dao.getRowCount();
        //set up database
        db = AlQuranDatabase.getInstance(context);

        // "https" contains "http", so any absolute URL is kept as given, and anything else is
        // treated as a path under AudioConfig.audioBaseUrl. The downloadUrl input must be present,
        // since getString returns null for a missing key.
        if(getInputData().getString("downloadUrl").contains("http") || getInputData().getString("downloadUrl").contains("https"))
            downloadUrl = getInputData().getString("downloadUrl");
        else
            downloadUrl = AudioConfig.audioBaseUrl + getInputData().getString("downloadUrl");
        // A missing key gives null for the strings and false for each flag. With both Bangla and
        // Arabic false, no status column on the row is ever changed.
        destinationFolder = getInputData().getString("destinationFolder");
        suraNumber = getInputData().getInt("suraNumber", 0);
        fileName = getInputData().getString("fileName");
        downloadBangla = getInputData().getBoolean("downloadFileTypeBangla", false);
        downloadArabic = getInputData().getBoolean("downloadFileTypeArabic", false);
        downloadArabicWithBangla = getInputData().getBoolean("downloadFileTypeArabicWithBangla", false);
        // Each worker writes only its own language's status and progress to the row.
        repository.bangla = downloadBangla;
        repository.arabic = downloadArabic;

        // Holds the cancel keys, the pause and cancel flags and RUNNING_DOWNLOAD_COUNT, which are
        // shared with other components through shared preferences.
        prefs = new PreferenceHelper(appContext);
    }

    /**
     * WorkManager calls this when the work is stopped. It only turns the isCanceled preference
     * into the canceled field, which doWork reads on its next pass. It also removes notification
     * id 2 and sends the stop action to the service.
     */
    @Override
    public void onStopped() {
        boolean paused = prefs.preferences.getBoolean("isPaused", false);
        boolean iscanceled = prefs.preferences.getBoolean("isCanceled", false);
        if(iscanceled){
            canceled = true;
        }

        try {
            cancelNotification();
            stopForegroundService();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public Result doWork() {
        OutputStream output = null;

        InputStream input = null;
        HttpURLConnection connection = null;
        try {
            URL url = new URL(downloadUrl);
            connection = (HttpURLConnection) url.openConnection();

            // 2 * 60 * 1000 is 120000 ms, two minutes, for connecting and for each read. When it
            // runs out, the SocketTimeoutException branch below handles it.
            connection.setConnectTimeout(2 * 60 * 1000);
            connection.setReadTimeout(2 * 60 * 1000);

            ContextWrapper cw = new ContextWrapper(appContext);
            // getDir creates the named private directory if needed. The sura number is then
            // appended, so suraNumber 36 gives a subfolder named 36. mkdir creates only that last
            // level, which works because getDir already made the parent.
            downloadFolder = cw.getDir(destinationFolder, Context.MODE_PRIVATE);
            downloadFolder = new File(downloadFolder + "/" + suraNumber + "/");

            if (!downloadFolder.exists()) {
                downloadFolder.mkdir();
            }
            logger.log();
            // Everything after the last slash, so a URL ending in /36.zip gives 36.zip. A URL
            // ending in a slash gives an empty name.
            fileName = downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1);
            logger.log();

            // Log when no file name could be taken from the URL
            if (fileName == null || fileName.equals("")) {
                logger.log();
            }
            logger.log();
            // Creating an empty file first lets getFileLength return 0 on a first attempt, so the
            // Range header then asks for bytes=0-.
            downloadFile = new File(downloadFolder, fileName);
            if (!downloadFile.exists()) {
                downloadFile.createNewFile();
            }
            // Bytes left from an earlier attempt are kept and the rest is asked for from there.
            output = new FileOutputStream(downloadFile, true);

            if (downloadFile.exists()) {
                long downloadedFileLength = getFileLength(downloadFile);
                logger.log();

                // The kept length becomes the start offset. With 1,048,576 bytes already saved the
                // header is bytes=1048576-.
                connection.setRequestProperty("Range", "bytes=" + downloadedFileLength + "-");
            } else {
                downloadFile.createNewFile();
            }

            connection.connect();
            // A full response replaces the kept bytes instead of following them.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                output.close();
                output = new FileOutputStream(downloadFile, false);
            }
            input = new BufferedInputStream(connection.getInputStream());

            // The value is -1 when the server sends no length. On a 206 partial reply it is the
            // length of the remaining range, so the percentage counts only bytes fetched in this
            // attempt.
            int fileLength = connection.getContentLength();
            logger.log();
            logger.log();

            byte[] data;
            // 2 KB reads on API 23 and above, 1 KB below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                data = new byte[2048];
            } else {
                data = new byte[1024];

            }
            long total = 0;
            int count;
            long lastUpdate = 0;
            // Set when the user cancelled this download from the notification
            boolean canceledByUser = false;

            // Must run before the loop, because updateDownloadState uses the builders and
            // notificationManager that this sets.
            if (notificationHelper == null)
                showStartNotification();
            while ((count = input.read(data)) != -1) {
                // total is a long, so total * 100 below does not overflow for large files. At
                // 2,500,000 of 5,000,000 bytes the progress is 250,000,000 / 5,000,000 = 50.
                total += count;
                output.write(data, 0, count);
                if (total > lastUpdate) {
                    long mil = System.currentTimeMillis();
                    logger.log();

                    // The per-type cancel request is read on every chunk. It matches only when
                    // both the sura number and this worker's type match, so a Bangla cancel leaves
                    // an Arabic worker for the same sura running. When the number matches but the
                    // type does not, this pass writes no progress.
                    if (prefs.getInt("SuraNumberToCancel") == suraNumber) {
                        if (prefs.getString("SuraTypeToCancel").equals("Arabic") && downloadArabic) {
                            // Progress 0 sends updateDownloadState down its non-complete branch.
                            // While the cancel keys are still set, a changed percentage there
                            // resets this type's columns to status 0 and stops the service, which
                            // is why the keys are cleared only after this call.
                            updateDownloadState(getId(), 0, 0, suraNumber, fileName, downloadFolder.getPath(), true);
                            ListenableWorker.Result.success();
                            prefs.putInt("SuraNumberToCancel", 0);
                            prefs.putString("SuraTypeToCancel", "");
                            // A pending cancel-all flag is cleared too, so the next worker does
                            // not act on it.
                            if(prefs.getBoolean("ISAll_Download_Cancel")) {
                                try {
                                    prefs.putBoolean("ISAll_Download_Cancel", false);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Leaves the partial file on disk. The CanceledDownloadUUID path below
                            // deletes it instead.
                            canceledByUser = true;
                            break;
                        } else if (prefs.getString("SuraTypeToCancel").equals("Bangla") && downloadBangla) {
                            updateDownloadState(getId(), 0, 0, suraNumber, fileName, downloadFolder.getPath(), true);
                            ListenableWorker.Result.success();

                            prefs.putInt("SuraNumberToCancel", 0);
                            prefs.putString("SuraTypeToCancel", "");
                            if(prefs.getBoolean("ISAll_Download_Cancel")) {
                                try {
                                    prefs.putBoolean("ISAll_Download_Cancel", false);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            canceledByUser = true;
                            break;
                        }
                    } else
                        updateDownloadState(getId(), fileLength > 0 ? (int) (total * 100 / fileLength) : 0, downloadFile.length(), suraNumber, fileName, downloadFolder.getPath(), false);

                    lastUpdate = total;
                }

                // Stops only when the stored CanceledDownloadUUID equals this worker's id. A
                // cancel meant for another worker leaves this loop running.
                if (canceled) {
                    canceledUuid = prefs.getString("CanceledDownloadUUID");
                    if (getId().toString().equals(canceledUuid)) {

                        cancelled = true;
                        // Deleting the partial file means a later attempt sends bytes=0- and
                        // starts over.
                        downloadFile.delete();
                        logger.log();
                        // Passing true makes updateDownloadState set this type's columns to status
                        // 0 with a null start time and stop the service.
                        updateDownloadState(getId(), 0, 0, suraNumber, fileName, downloadFolder.getPath(), cancelled);
                        ListenableWorker.Result.success();

                        // The cancelled text is posted and then notification id 2 is removed
                        // straight away.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            notificationBuilder.setContentText("Download Cancelled!")
                                    .setProgress(0, 0, false)
                                    .setSmallIcon(getNotificationIcon())
                                    .setLargeIcon(BitmapFactory.decodeResource(appContext.getResources(), R.mipmap.ic_launcher))
                                    .setAutoCancel(true);
                            notificationManager.notify(2, notificationBuilder.build());
                        } else {
                            legacyBuilder.setContentText("Download Cancelled!");
                            legacyBuilder.setProgress(0, 0, false);
                            legacyBuilder.setSmallIcon(getNotificationIcon());
                            legacyBuilder.setLargeIcon(BitmapFactory.decodeResource(appContext.getResources(), R.mipmap.ic_launcher));
                            legacyBuilder.setAutoCancel(true);
                            notificationManager.notify(2, legacyBuilder.build());
                        }
                        notificationManager.cancel(2);
                        // Clearing the flag stops onStopped from marking the next worker as
                        // canceled.
                        prefs.putBoolean("isCanceled", false);
                        canceledByUser = true;
                        break;
                    }
                }

                long fileSize = downloadFile.length() / 1024 / 1024;
                logger.log();
            }

            // Without a content length the loop always reports 0 percent, so completion is
            // triggered here once the stream ends. count is -1 only when the loop ended at end of
            // stream, not by a break.
            if (fileLength <= 0 && count == -1) {
                updateDownloadState(getId(), 100, downloadFile.length(), suraNumber, fileName, downloadFolder.getPath(), false);
            }

            // After a user cancel the service and notification are stopped, then checkNextDownload
            // starts the next waiting sura.
            if (canceledByUser) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        stopForegroundServiceModern();
                    } else {
                        stopForegroundServiceLegacy();
                    }
                    cancelNotification();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                checkNextDownload();
            }

            output.flush();
            output.close();
            input.close();
            connection.disconnect();
            // A user cancel also returns success, so WorkManager does not retry it.
            return ListenableWorker.Result.success();
        }catch (SocketTimeoutException e) {
            logger.log();
            e.printStackTrace();
            if(listener != null)
                listener.onDownloadUpdate(suraNumber,"TaskFailed", downloadBangla, downloadArabic, downloadArabicWithBangla, 0, destinationFolder);

            return ListenableWorker.Result.failure();
        } catch (Exception e) {
            logger.log();
            e.printStackTrace();
            if(listener != null)
                listener.onDownloadUpdate(suraNumber,"TaskFailed", downloadBangla, downloadArabic, downloadArabicWithBangla, 0, destinationFolder);

            return ListenableWorker.Result.failure();
        } finally {
            try {
                if (output != null) output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (input != null) input.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (connection != null) connection.disconnect();
        }
    }

    /**
     * Every notification in this class uses id 2, so this removes whichever one is showing.
     */
    public final void cancelNotification() {
        NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(2);
    }

    /**
     * Posts the first progress notification as id 2. Its text is the file name plus a fixed
     * suffix, and tapping it opens MainActivity with the CallFrom extra. FLAG_IMMUTABLE is
     * required for PendingIntents on API 31 and above.
     */
    public final void showStartNotification() {
        notificationHelper = new DownloadNotification(appContext, 100);
        notificationManager = NotificationManagerCompat.from(appContext);

        Intent mainAction = new Intent(appContext, MainActivity.class)
                .putExtra("CallFrom", "DownloadNotification");

        PendingIntent intent = PendingIntent.getActivity(appContext, 0, mainAction, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            notificationBuilder = notificationHelper.getAndroidChannelNotificationOreo(intent, "", fileName + " \u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u09b9\u099a\u09cd\u099b\u09c7");
            notificationBuilder.setSmallIcon(getNotificationIcon());
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(appContext.getResources(), R.mipmap.ic_launcher));
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(appContext.getResources(), R.mipmap.ic_launcher));
            notificationManager.notify(2, notificationBuilder.build());

        } else {
            NotificationCompat.Builder builder = notificationHelper.getCompatNotification(appContext, intent, "", fileName + " \u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u09b9\u099a\u09cd\u099b\u09c7", "");
            builder.setSmallIcon(getNotificationIcon());
            legacyBuilder = builder;
            legacyBuilder.setLargeIcon(BitmapFactory.decodeResource(appContext.getResources(), R.mipmap.ic_launcher));
            legacyBuilder.setAutoCancel(true);
            legacyBuilder.setLargeIcon(BitmapFactory.decodeResource(appContext.getResources(), R.mipmap.ic_launcher));

            notificationManager.notify(2, legacyBuilder.build());
        }
    }

    /**
     * Completion is chosen only at exactly 100. Any other value, including 0 from cancels, takes
     * the progress branch.
     */
    public final void updateDownloadState(UUID id, int progress, long progressValue,
                                     int SuraNumber, String fileName, String downloadPath, boolean canceled) {
        boolean completed = false;
        if(100 == progress){
            completed = true;
        }

        maxProgress = 100;
        if (completed) {

            Sura sura = repository.getSura(SuraNumber);

            if (sura == null) {
                sura = repository.getSura(SuraNumber);
            }
            if (sura != null) {
                // The current size is set to the full size and status to 2 before unzipping. These
                // values are saved only on the success paths below; the failure path resets them
                // first.
                if (downloadBangla) {
                    sura.banglaCurrentSize = sura.banglaFileSize;
                    sura.banglaStatus = 2;
                }
                if (downloadArabic) {
                    sura.arabicCurrentSize = sura.arabicFileSize;
                    sura.arabicStatus = 2;
                }

                try {
                    // unzip returns false on any exception, leaving whatever it had already
                    // extracted in place.
                    boolean unzipped = unzip(downloadPath, fileName);


                    if (!unzipped) {
                        // When unzipping fails, an existing folder named after the part of the
                        // file name before the first dot still counts as done if it holds at least
                        // sura.fileCount entries. For 36.zip that folder is 36. isDirectory is
                        // checked first because listFiles returns null for a missing folder.
                        File sourceLocation = new File(downloadPath, fileName.split("\\.")[0]);
                        File[] fileList = sourceLocation.listFiles();
                        boolean isFoldervalid = false;
                        if (sourceLocation.isDirectory()) {
                            if(fileList.length >= sura.fileCount){
                                isFoldervalid = true;
                            }
                        }

                        if (isFoldervalid) {
                            if (listener != null)
                                listener.onDownloadUpdate(SuraNumber, getId().toString(), downloadBangla, downloadArabic, downloadArabicWithBangla, 100, destinationFolder);
                            repository.update(sura);
                            File deleteFile = new File(downloadPath, fileName);
                            if (deleteFile.isFile()) {
                                deleteFile.delete();
                            }
                        } else {
                            // A short or missing folder puts this type back to status 1 with size
                            // 0 and removes the folder and archive, so checkNextDownload can
                            // restart it later.
                            prefs.putInt("RUNNING_DOWNLOAD_COUNT", 0);
                            if (downloadBangla) {
                                sura.banglaStatus = 1;
                                sura.banglaCurrentSize = 0.0;
                            }
                            if (downloadArabic) {
                                sura.arabicStatus = 1;
                                sura.arabicCurrentSize = 0.0;
                            }
                            repository.update(sura);
                            sourceLocation.delete();
                            new File(downloadPath, fileName).delete();
                        }
                    } else {
                        // After a successful unzip the archive is deleted, leaving only the
                        // extracted files.
                        if (listener != null)
                            listener.onDownloadUpdate(SuraNumber, getId().toString(), downloadBangla, downloadArabic, downloadArabicWithBangla, progress, destinationFolder);
                        repository.update(sura);
                        File deleteFile = new File(downloadPath, fileName);
                        if (deleteFile.isFile()) {
                            deleteFile.delete();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Shows the completed text, removes id 2, sets RUNNING_DOWNLOAD_COUNT to 0 and hands
            // over to checkNextDownload, on both API paths.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationBuilder.setContentText("\u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u09b8\u09ae\u09cd\u09aa\u09a8\u09cd\u09a8 \u09b9\u09df\u09c7\u099b\u09c7 ")
                        .setProgress(0, 0, false)
                        .setSmallIcon(getNotificationIcon())
                        .setLargeIcon(BitmapFactory.decodeResource(appContext.getResources(), R.mipmap.ic_launcher))
                        .setAutoCancel(true);
                notificationManager.notify(2, notificationBuilder.build());
                notificationManager.cancel(2);
                prefs.putInt("RUNNING_DOWNLOAD_COUNT", 0);
                checkNextDownload();
            } else {
                legacyBuilder
                        .setContentText("\u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u09b8\u09ae\u09cd\u09aa\u09a8\u09cd\u09a8 \u09b9\u09df\u09c7\u099b\u09c7 ");
                legacyBuilder
                        .setProgress(0, 0, false);
                legacyBuilder.setAutoCancel(true);
                notificationManager.notify(2, legacyBuilder.build());
                notificationManager.cancel(2);
                prefs.putInt("RUNNING_DOWNLOAD_COUNT", 0);
                checkNextDownload();
            }
        }
        else {
            // The row is re-read on every call, so changes made elsewhere between chunks are
            // picked up before this worker writes.
            currentSura = repository.getSura(SuraNumber);
            if (currentSura != null) {
                if (lastProgress != progress){
                    lastProgress = progress;
                    if (listener != null)
                        listener.onDownloadUpdate(SuraNumber, getId().toString(), downloadBangla, downloadArabic, downloadArabicWithBangla, progress, destinationFolder);

                    // progressValue is the byte length of the file on disk, stored as a double.
                    // The start time is refreshed on every write, which is what
                    // checkNextDownload's 50000 ms age test measures.
                    if (downloadBangla) {
                        currentSura.banglaUUID = id.toString();
                        currentSura.banglaProgress = progress;
                        currentSura.banglaStatus = 1;
                        currentSura.banglaCurrentSize = Double.parseDouble("" + progressValue);
                        currentSura.banglaStartTime = new Date();
                        repository.update(currentSura);
                    }
                    if (downloadArabic) {
                        currentSura.arabicProgress = progress;
                        currentSura.arabicStatus = 1;
                        currentSura.arabicCurrentSize = Double.parseDouble("" + progressValue);
                        currentSura.arabicUUID = id.toString();
                        currentSura.arabicStartTime = new Date();
                        repository.update(currentSura);
                    }

                    // This check also runs here because doWork calls with progress 0 while the
                    // cancel keys are still set. A match resets only the named type to status 0
                    // and clears the keys.
                    int numberForCencel = prefs.preferences.getInt("SuraNumberToCancel", 0);
                    if(numberForCencel == currentSura.number){
                        if(prefs.preferences.getString("SuraTypeToCancel", "").equals("Arabic")){
                            currentSura.arabicProgress = 0;
                            currentSura.arabicStatus = 0;
                            currentSura.arabicCurrentSize = 0.0;
                            currentSura.arabicUUID = id.toString();
                            currentSura.arabicStartTime = new Date();
                            prefs.putInt("SuraNumberToCancel", 0);
                            prefs.putString("SuraTypeToCancel", "");
                        }
                        else if(prefs.preferences.getString("SuraTypeToCancel", "").equals("Bangla")) {
                            currentSura.banglaUUID = id.toString();
                            currentSura.banglaProgress = 0;
                            currentSura.banglaStatus = 0;
                            currentSura.banglaCurrentSize = 0.0;
                            currentSura.banglaStartTime = new Date();
                            prefs.putInt("SuraNumberToCancel", 0);
                            prefs.putString("SuraTypeToCancel", "");
                        }
                        // Update Status after cancel
                        repository.update(currentSura);
                        try {
                            cancelNotification();
                            stopForegroundService();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Runs on every call while canceled is true, even when the percentage did not
                // change, setting status 0 and a null start time.
                if (canceled) {
                    if (downloadBangla) {
                        currentSura.banglaUUID = getId().toString();
                        currentSura.banglaProgress = progress;
                        currentSura.banglaStatus = 0;
                        currentSura.banglaCurrentSize = 0.0;
                        currentSura.banglaStartTime = null;
                    }
                    if (downloadArabic) {
                        currentSura.arabicProgress = progress;
                        currentSura.arabicStatus = 0;
                        currentSura.arabicCurrentSize = 0.0;
                        currentSura.arabicUUID = getId().toString();
                        currentSura.arabicStartTime = null;
                    }

                    repository.update(currentSura);
                    // Update Status after cancel
                    try {
                        cancelNotification();
                        stopForegroundService();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // The title is the sura name plus a fixed suffix for each type, and the text is the
            // percentage, for example 42%.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (currentSura != null) {
                    if (downloadBangla)
                        notificationBuilder.setContentTitle(currentSura.name + "___" + "\u09ac\u09be\u0982\u09b2\u09be \u0985\u09a1\u09bf\u0993");
                    else if (downloadArabic)
                        notificationBuilder.setContentTitle(currentSura.name + "___" + "\u0986\u09b0\u09ac\u09bf \u0985\u09a1\u09bf\u0993");
                }

                notificationBuilder
                        .setContentText(progress + "%")
                        .setProgress(maxProgress, progress, false)
                        .setSmallIcon(getNotificationIcon())
                        .setLargeIcon(BitmapFactory.decodeResource(appContext.getResources(), R.mipmap.ic_launcher))
                        .setAutoCancel(true);
                notificationManager.notify(2, notificationBuilder.build());
            } else {
                if (currentSura != null) {
                    if (downloadBangla)
                        legacyBuilder.setContentTitle(currentSura.name + "___" + "\u09ac\u09be\u0982\u09b2\u09be \u0985\u09a1\u09bf\u0993");
                    else if (downloadArabic)
                        legacyBuilder.setContentTitle(currentSura.name + "___" + "\u0986\u09b0\u09ac\u09bf \u0985\u09a1\u09bf\u0993");
                }

                legacyBuilder.setContentText(progress + "%");
                legacyBuilder.setProgress(maxProgress, progress, false);

                legacyBuilder.setSmallIcon(getNotificationIcon());
                legacyBuilder.setLargeIcon(BitmapFactory.decodeResource(appContext.getResources(), R.mipmap.ic_launcher));
                legacyBuilder.setAutoCancel(true);

                notificationManager.notify(2, legacyBuilder.build());
            }
        }
    }

    /**
     * Only the first row of each query is considered. A status 1 row is restarted once its start
     * time is more than 50000 ms (50 s) old and logger.isNetworkAvailable() allows it. The Bangla file
     * takes priority, and Arabic starts only when Bangla did not. Any status 1 row ends the
     * method, whether or not something started.
     */
    public final void checkNextDownload() {
        // The cast requires the repository to return an ArrayList. As an example of the age test
        // below, a row started 60000 ms ago passes it (60000 > 50000), while one started 30000 ms
        // ago is left alone.
        ArrayList<Sura> tempListBangla = (ArrayList<Sura>) repository.getSurasByStatus(1, 1);
        if(tempListBangla.size() > 0) {
            boolean isExecuted = false;
            if (tempListBangla.get(0).banglaStatus == 1) {
                if (System.currentTimeMillis() - tempListBangla.get(0).banglaStartTime.getTime() > 50000 && logger.isNetworkAvailable()) {
                    isExecuted = true;
                    notifier.startDownload(tempListBangla.get(0).number + "", true, false, false);
                }
            }
            if (tempListBangla.get(0).arabicStatus == 1) {
                if (System.currentTimeMillis() - tempListBangla.get(0).arabicStartTime.getTime() > 50000 && logger.isNetworkAvailable()) {
                    if (!isExecuted) {
                        notifier.startDownload(tempListBangla.get(0).number + "", false, true, false);
                        return;
                    }
                }
            }
            return;
        }

        tempListBangla = (ArrayList<Sura>) repository.getSurasByStatus(1,1);

        if(tempListBangla.size() > 0){
            boolean isExecuted = false;
            if (tempListBangla.get(0).banglaStatus == 1) {
                if (System.currentTimeMillis() - tempListBangla.get(0).banglaStartTime.getTime() > 50000 && logger.isNetworkAvailable()) {
                    isExecuted = true;
                    notifier.startDownload(tempListBangla.get(0).number + "", true, false, false);
                }
            }
            if (tempListBangla.get(0).arabicStatus == 1) {
                if (System.currentTimeMillis() - tempListBangla.get(0).arabicStartTime.getTime() > 50000 && logger.isNetworkAvailable()) {
                    if (!isExecuted) {
                        notifier.startDownload(tempListBangla.get(0).number + "", false, true, false);
                        return;
                    }
                }
            }
        }
        else
        {
            // Status 5 rows start without any age test, given a network. RUNNING_DOWNLOAD_COUNT
            // becomes 1 even when no network let a start happen.
            ArrayList<Sura> suraList = (ArrayList<Sura>) repository.getSurasByStatus(5,5);
            if (suraList.size() > 0) {
                boolean isExecuted = false;
                if (suraList.get(0).banglaStatus == 5) {
                    if (logger.isNetworkAvailable()) {
                        isExecuted = true;
                        notifier.startDownload(suraList.get(0).number + "", true, false, false);
                    }
                }
                if (suraList.get(0).arabicStatus == 5) {
                    if (logger.isNetworkAvailable()) {
                        if (!isExecuted) {
                            notifier.startDownload(suraList.get(0).number + "", false, true, false);
                        }
                    }
                }
                prefs.putInt("RUNNING_DOWNLOAD_COUNT", 1);
        }
        else {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        stopForegroundServiceModern();
                    } else {
                        stopForegroundServiceLegacy();
                    }
                    cancelNotification();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                prefs.putInt("RUNNING_DOWNLOAD_COUNT", 0);
            }
        }
        }

    /**
     * Stops the service by sending it the stop action through startService. Any exception, such as
     * the platform refusing a background start, is printed and not thrown.
     */
    public final void stopForegroundService() {
            Intent intent = new Intent(appContext, ForeGroundDownloadService.class);
            intent.setAction("ACTION_STOP_FOREGROUND_SERVICE");

            try {
                appContext.startService(intent);
            }catch (Exception e){
                e.printStackTrace();
            }
    }

    /**
     * Sends the same stop action only on API 23 and above, and does nothing below that.
     */
    public final void stopForegroundServiceLegacy() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(appContext, ForeGroundDownloadService.class);
            intent.setAction("ACTION_STOP_FOREGROUND_SERVICE");

            try {
                appContext.startService(intent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Has the same API 23 guard and action as stopForegroundServiceLegacy.
     */
    public final void stopForegroundServiceModern() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(appContext, ForeGroundDownloadService.class);
            intent.setAction("ACTION_STOP_FOREGROUND_SERVICE");

            try {
                appContext.startService(intent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * API 21 and above get ic_push_icon, and older versions get ic_launcher_small.
     */
    public final int getNotificationIcon() {
        boolean useWhiteIcon = (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.ic_push_icon : R.drawable.ic_launcher_small;
    }

    /**
     * Returns 0 for a missing file, so the Range header then asks for the whole file.
     */
    public final long getFileLength(File downloadFile) {
        if (downloadFile.exists())
            return downloadFile.length();
        return 0;
    }

    /**
     * Extracts every entry of directory/zipFileName into directory, overwriting existing files. It
     * returns true only when all entries were written. Any exception gives false, and files
     * already written stay in place.
     */
    public static boolean unzip(String directory, String zipFileName) {
        boolean success = true;
        BufferedInputStream bufferedInputStream = null;
        try {
            String filePath = directory + "/" + zipFileName;

            bufferedInputStream = new BufferedInputStream(
                    new FileInputStream(filePath));

            // The buffer is 8 KB on API 23+. Below that it is 4 KB when AudioConfig.availableRam
            // exceeds 1 GiB (1073741824), and 1 KB otherwise.
            byte[] buffer = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? new byte[8 * 1024] :
                    AudioConfig.availableRam > 1024 * 1024 * 1024 ? new byte[4 * 1024] : new byte[1 * 1024];

            ZipInputStream zipInputStream = new ZipInputStream(bufferedInputStream);
            ZipEntry zipEntry;
            // The canonical base is compared with each entry's canonical path. An entry such as
            // ../x.mp3 resolves outside it and throws, which the catch turns into false.
            String baseDirPath = new File(directory).getCanonicalPath();

            while ((zipEntry = zipInputStream.getNextEntry()) != null) {

                File file = new File(directory, zipEntry.getName());
                String filePathCanonical = file.getCanonicalPath();
                if (!filePathCanonical.equals(baseDirPath)
                        && !filePathCanonical.startsWith(baseDirPath + File.separator)) {
                    zipInputStream.close();
                    throw new IOException("Zip entry is outside of the target directory: " +
                            zipEntry.getName());
                }
                // A file entry's parent is created first, so entries listed without their own
                // folder entries still extract.
                File dir = zipEntry.isDirectory() ? file : file.getParentFile();

                if (!dir.isDirectory() && !dir.mkdirs()) {
                    throw new FileNotFoundException("Failed to ensure directory: " +
                            dir.getAbsolutePath());
                }

                if (zipEntry.isDirectory()) {
                    continue;
                }

                // Each file stream is closed in finally, even when a read from the archive fails
                // partway.
                FileOutputStream fileOutputStream = new FileOutputStream(file);

                try {
                    int count;
                    while ((count = zipInputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, count);
                    }
                } finally {
                    fileOutputStream.close();
                }
            }

            zipInputStream.close();


        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        } finally {
            try {
                if (bufferedInputStream != null) bufferedInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return success;
    }
}
