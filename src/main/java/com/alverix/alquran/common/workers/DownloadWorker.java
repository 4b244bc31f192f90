/*
 * Runs one audio download as a WorkManager worker in the foreground. doWork reads the sura, qari,
 * URL and download id from the input data and marks the matching database row RUNNING. It then
 * picks a file path, reusing one already stored on the sura's row when present, and starts a
 * FileDownloader. The downloader's callbacks update the notification, the row status and two
 * static listeners, and they set volatile flags that doWork polls once a second until completion
 * is signalled. The result carries the saved path on success, or the failure details a failure
 * callback built; onStopped cancels the transfer and marks the row STOPPED.
 */
package com.alverix.alquran.common.workers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Data;
import androidx.work.ForegroundInfo;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.alverix.alquran.quran_ayat_wise.MainActivity;
import com.alverix.alquran.R;
import com.alverix.alquran.common.listeners.FileDownloadListener;
import com.alverix.alquran.common.listeners.FileDownloadProgressListener;
import com.alverix.alquran.common.model.SuraDownload;
import com.alverix.alquran.common.utils.Constants;
import com.alverix.alquran.common.utils.FileDownloader;
import com.alverix.alquran.common.utils.Variables;
import com.alverix.alquran.db.AlQuranDatabase;
import com.alverix.alquran.db.dao.SuraDownloadDao;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class DownloadWorker extends Worker {
    /**
     * Reassigned to the simple class name in every constructor; because it is static it is shared
     * by all instances and starts empty.
     */
    public static String TAG = "";

    /**
     * Keys for the input Data read in doWork; several are repeated in the success or failure
     * output so observers can tell which download finished.
     */
    public static final String KEY_QARI_ID = "QARI_ID";
    public static final String KEY_SURA_NUMBER = "SURA_NUMBER";
    public static final String KEY_PARA_NUMBER = "PARA_NUMBER";
    public static final String KEY_SURA_NAME = "KEY_SURA_NAME";
    public static final String KEY_QARI_NAME = "KEY_QARI_NAME";
    public static final String KEY_AUDIO_TYPE = "AUDIO_TYPE";
    /**
     * Milliseconds slept after the final progress is published and before doWork returns success.
     */
    public static final long DELAY = 30L;
    public static final String KEY_DOWNLOAD_URL = "DOWNLOAD_URL";
    public static final String KEY_FILE_NAME = "FILE_NAME";
    public static final String KEY_SOURCE_PATH = "SOURCE_PATH";
    public static final String KEY_DESTINATION_PATH = "DESTINATION_PATH";
    /**
     * Read from the input as an int with default 0, but written to the output as the string
     * "success" or "failed".
     */
    public static final String KEY_RESULT = "result";
    /**
     * Primary key of the download row; every status change looks the row up through findById with
     * this value, and it defaults to 0 when absent.
     */
    public static final String KEY_DOWNLOAD_ID = "DOWNLOAD_ID";
    public static final String KEY_FAILED_STATUS_CODE = "FAILED_STATUS_CODE";
    public static final String KEY_FAILED_THROWABLE = "FAILED_THROWABLE";
    public static final String KEY_FAILED_MESSAGE = "FAILED_MESSAGE";

    private int qariId, suraNumber, paraNumber;
    private String suraName, qariName, destinationPath, destinationFile, downloadUrl, audioType, sourceFile;
    /**
     * Key for progress Data; the values are whole percents from 0 to 100.
     */
    private static final String PROGRESS = "PROGRESS";
    private NotificationManager notificationManager;
    /**
     * Set by the failure callbacks; doWork chooses its result from isDownloadSuccess, not from
     * this flag.
     */
    private boolean isDownloadFailed = false;
    private boolean downloadInProgress = true;
    /**
     * Volatile because the downloader callbacks write these while the polling loop in doWork reads
     * them; the loop ends only when isDownloadCompleted turns true.
     */
    private volatile boolean isDownloadCompleted = false;
    private volatile boolean isDownloadSuccess = false;
    /**
     * Built by either failure callback and returned as the failure output; it stays null if
     * neither callback ran.
     */
    private Data outputFailed = null;
    private FileDownloader fileDownloader;
    private long downloadId;

    private SuraDownloadDao downloadDao;
    private int result;
    private AlQuranDatabase db;

    /**
     * Static, so one listener receives events from every running DownloadWorker until it is
     * replaced through the setters; each call site skips a null listener.
     */
    private static FileDownloadListener fileDownloadListener;
    private static FileDownloadProgressListener fileDownloadProgressListener;


    public DownloadWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);

        // Publishes 0% at once so observers see a progress value before any bytes arrive.
        setProgressAsync(new Data.Builder().putInt(PROGRESS, 0).build());
        TAG = this.getClass().getSimpleName();

        isDownloadFailed = false;
        isDownloadCompleted = false;
        isDownloadSuccess = false;

        notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // The DAO is created once here and used from doWork, the callbacks and onStopped alike.
        db = AlQuranDatabase.getInstance(context);
        downloadDao = db.suraDownloadDao();
    }

    public static void setFileDownloadProgressListener(FileDownloadProgressListener fileDownloadProgressListenerParam) {
        fileDownloadProgressListener = fileDownloadProgressListenerParam;
    }

    public static void setFileDownloadListener(FileDownloadListener fileDownloadListenerCallBack){
        fileDownloadListener = fileDownloadListenerCallBack;
    }

    @NonNull
    @Override
    public Result doWork() {
        // Missing integer keys default to 0; a qariId of 0 later selects the first flag pair sent
        // to the progress listener.
        destinationPath = getInputData().getString(KEY_DESTINATION_PATH);
        qariId = getInputData().getInt(KEY_QARI_ID, 0);
        suraNumber = getInputData().getInt(KEY_SURA_NUMBER, 0);
        suraName = getInputData().getString(KEY_SURA_NAME);
        qariName = getInputData().getString(KEY_QARI_NAME);
        paraNumber = getInputData().getInt(KEY_PARA_NUMBER, 0);
        destinationFile = getInputData().getString(KEY_FILE_NAME);
        downloadUrl = getInputData().getString(KEY_DOWNLOAD_URL);
        audioType = getInputData().getString(KEY_AUDIO_TYPE);
        result = getInputData().getInt(KEY_RESULT, 0);
        downloadId = getInputData().getLong(KEY_DOWNLOAD_ID, 0);
        Log.d(TAG, " Worker/Middle Values are - " + qariId + "-" + suraNumber + "-" + audioType + "-" + downloadUrl + "-" + result);

        Log.e(TAG, "Working in BackGround");

        // Shows the pending notification at 0% before the transfer begins.
        ForegroundInfo foregroundInfo = createForegroundInfo("ডাউনলোড অপেক্ষমান...", 0);
        setForegroundAsync(foregroundInfo);

        // Also stamps this worker's id on the row.
        updateDownloadStatus(Constants.DOWNLOAD_STATUS.RUNNING.toString(), downloadId);

        // A fresh downloader for each run; onStopped uses this field to cancel it.
        fileDownloader = new FileDownloader(getApplicationContext());
        fileDownloader.setDownloadStateListener(new FileDownloader.DownloadStateListener() {
            @Override
            public void onDownloadProgress(double progress, double downloadedBytes) {
                Log.d(TAG, "onDownloadProgress - " + progress);
                // Progress arrives as a double and is truncated, so 42.7 becomes 42 both in the
                // Data and in the notification text "42%".
                setProgressAsync(new Data.Builder().putInt(PROGRESS, (int) progress).build());
                // Arabic downloads name the qari in the notification title; any other audio type
                // shows only the sura name.
                if (audioType.equals(Constants.DOWNLOAD_TYPE.ARABIC.toString())) {
                    setForegroundAsync(createForegroundInfo(suraName + "___আরবি অডিও___" + qariName + " " + (int) progress + "%", (int) progress));
                } else {
                    setForegroundAsync(createForegroundInfo(suraName + "___বাংলা অডিও " + (int) progress + "%", (int) progress));
                }

                // Each progress tick re-reads the row by para, sura and qari id (passed as a
                // string) and writes RUNNING again, so every callback costs a database read and a
                // write.
                SuraDownload suraDownloadByQariIDAndParaNoSuraNo = downloadDao.getSuraDownloadByQariIDAndParaNoSuraNo(paraNumber, suraNumber, "" + qariId);
                if (suraDownloadByQariIDAndParaNoSuraNo != null) {
                    suraDownloadByQariIDAndParaNoSuraNo.setDownloadStatus(Constants.DOWNLOAD_STATUS.RUNNING.toString());
                    downloadDao.update(suraDownloadByQariIDAndParaNoSuraNo);
                }

                if (fileDownloadProgressListener != null) {
                    // The two booleans depend only on qariId: 0 sends true,false and any other id
                    // sends false,true.
                    if (qariId == 0) {
                        fileDownloadProgressListener.onProgressChanged(paraNumber, suraNumber, "" + qariId, getId().toString(), true, false, (int) progress, downloadedBytes);
                    } else {
                        fileDownloadProgressListener.onProgressChanged(paraNumber, suraNumber, "" + qariId, getId().toString(), false, true, (int) progress, downloadedBytes);
                    }
                }

                if(fileDownloadListener != null){
                    fileDownloadListener.onDownloadProgress(progress, downloadedBytes, suraNumber, qariId);
                }
            }

            @Override
            public void onDownloadFailed(int statusCode, Throwable t, File destinationFile) {
                Log.d(TAG, "onDownloadFailed - Status code: " + statusCode + " Cause: " + t.getLocalizedMessage());
                // Marks the row ERROR and keeps the failure details for doWork, which returns them
                // once onDownloadCompleted ends its wait.
                isDownloadFailed = true;
                updateDownloadStatus(Constants.DOWNLOAD_STATUS.ERROR.toString(), downloadId);
                outputFailed = new Data.Builder()
                        .putString(KEY_RESULT, "failed")
                        .putInt(KEY_FAILED_STATUS_CODE, statusCode)
                        .putString(KEY_FAILED_THROWABLE, t.toString())
                        .putString(KEY_FAILED_MESSAGE, t.getMessage())
                        .putString(KEY_SURA_NAME, suraName)
                        .putString(KEY_QARI_NAME, qariName)
                        .putLong(KEY_DOWNLOAD_ID, downloadId)
                        .build();

                if(fileDownloadListener != null){
                    fileDownloadListener.onDownloadFailed(statusCode, t, destinationFile, suraNumber, qariId);
                }
            }

            @Override
            public void onDownloadCompleted(File destinationFile) {
                if (destinationFile != null) {
                    Log.d(TAG, "onDownloadCompleted Temp File Path - " + destinationFile.getAbsolutePath());
                }
                // The only place that ends the wait loop in doWork; at that point the other flags
                // decide between success and failure.
                isDownloadCompleted = true;

                if(fileDownloadListener != null){
                    fileDownloadListener.onDownloadCompleted(destinationFile, suraNumber, qariId);
                }
            }

            @Override
            public void onDownloadSuccess(File destinationFile) {
                // With a null file the row keeps its status and sourceFile is not replaced, yet
                // the run still counts as a success.
                if (destinationFile != null) {
                    updateDownloadStatus(Constants.DOWNLOAD_STATUS.DOWNLOADED.toString(), downloadId);

                    // Replaces the planned path with the file the downloader reports, which
                    // becomes KEY_SOURCE_PATH in the output.
                    sourceFile = destinationFile.getAbsolutePath();
                }
                isDownloadSuccess = true;
                isDownloadFailed = false;

                if(fileDownloadListener != null){
                    fileDownloadListener.onDownloadSuccess(destinationFile, suraNumber, qariId);
                }
            }

            @Override
            public void onDownloadFailed(Call<ResponseBody> call, Throwable t) {
                Log.d(TAG, "onDownloadFailed T- " + t.getMessage());
                updateDownloadStatus(Constants.DOWNLOAD_STATUS.ERROR.toString(), downloadId);
                // This callback receives no status code, so HTTP_NOT_FOUND (404) is stored in its
                // place.
                outputFailed = new Data.Builder()
                        .putString(KEY_RESULT, "failed")
                        .putInt(KEY_FAILED_STATUS_CODE, HttpsURLConnection.HTTP_NOT_FOUND)
                        .putString(KEY_FAILED_THROWABLE, t.toString())
                        .putString(KEY_FAILED_MESSAGE, t.getMessage())
                        .putString(KEY_SURA_NAME, suraName)
                        .putString(KEY_QARI_NAME, qariName)
                        .putLong(KEY_DOWNLOAD_ID, downloadId)
                        .build();
                isDownloadSuccess = false;
                downloadInProgress = false;
                isDownloadFailed = true;

                if(fileDownloadListener != null){
                    fileDownloadListener.onDownloadFailed(call, t, suraNumber, qariId);
                }
            }
        });

        // Example: a clock reading of 1234 ms gives 1234.zip inside the app's external files
        // directory.
        String outputFileName = Calendar.getInstance().getTimeInMillis() + ".zip";
        File destinationFileObj = new File(getApplicationContext().getExternalFilesDir(null) + File.separator + outputFileName);

        // sourceFile starts null in a new worker, so the timestamped path is the default unless a
        // callback has already set it.
        if (sourceFile == null || sourceFile.equals("")) {
            sourceFile = destinationFileObj.getAbsolutePath();
        }


        // If a row already stores a path for its download type, the worker downloads to that same
        // path; otherwise the new path is saved on the row. A row of another type, or no row at
        // all, leaves the timestamped path in use.
        SuraDownload suraDownload = downloadDao.getSuraDownloadBySuraNoAndQariId(suraNumber, "" + qariId);
        if (suraDownload != null && suraDownload.getDownloadType().equals(Constants.DOWNLOAD_TYPE.ARABIC.toString())) {
            if (suraDownload.getArabicDestinationFilePath() != null && !suraDownload.getArabicDestinationFilePath().equals("")) {
                sourceFile = suraDownload.getArabicDestinationFilePath();
            } else {
                suraDownload.setArabicDestinationFilePath(sourceFile);
                downloadDao.update(suraDownload);
            }
        } else if (suraDownload != null && suraDownload.getDownloadType().equals(Constants.DOWNLOAD_TYPE.BANGLA.toString())) {
            if (suraDownload.getBanglaDestinationFilePath() != null && !suraDownload.getBanglaDestinationFilePath().equals("")) {
                sourceFile = suraDownload.getBanglaDestinationFilePath();
            } else {
                suraDownload.setBanglaDestinationFilePath(sourceFile);
                downloadDao.update(suraDownload);
            }
        }

        // Starts the transfer; its results arrive through the listener above rather than through a
        // return value.
        fileDownloader.downloadFileUsingRetrofit(downloadUrl, sourceFile);

        // Polls once a second; addDelay swallows interruptions, so only isDownloadCompleted ends
        // the wait.
        while (!isDownloadCompleted) {
            addDelay(1000L);
            Log.d(TAG, "Inside while loop");
        }

        // A completion with no success callback falls through to the failure result.
        if (isDownloadSuccess) {
            Data output = new Data.Builder()
                    .putString(KEY_RESULT, "success")
                    .putInt(KEY_QARI_ID, qariId)
                    .putInt(KEY_SURA_NUMBER, suraNumber)
                    .putInt(KEY_PARA_NUMBER, paraNumber)
                    .putString(KEY_SURA_NAME, suraName)
                    .putString(KEY_QARI_NAME, qariName)
                    .putString(KEY_AUDIO_TYPE, audioType)
                    .putString(KEY_SOURCE_PATH, sourceFile)
                    .putLong(KEY_DOWNLOAD_ID, downloadId)
                    .build();

            // Forces the final progress to 100 whatever the last truncated callback value was.
            setProgressAsync(new Data.Builder().putInt(PROGRESS, 100).build());

            addDelay(DELAY);
            Log.d(TAG, "returning success output - ");

            return Result.success(output);
        }

        return Result.failure(outputFailed);
    }

    @Override
    public void onStopped() {
        super.onStopped();

        // fileDownloader is null if the worker stops before doWork has created it.
        if (this.fileDownloader != null) {
            this.fileDownloader.cancelDownload();
        }

        // STOPPED clears the worker ids on the row and may delete rows for this sura, as
        // updateDownloadStatus shows.
        updateDownloadStatus(Constants.DOWNLOAD_STATUS.STOPPED.toString(), downloadId);
        Log.d(TAG, " Download worker onStopped ");
    }

    private void addDelay(long delay) {
        try {
            // Catching the InterruptedException clears the thread's interrupt status, so callers
            // carry on as if the sleep had finished.
            Thread.sleep(delay);
        } catch (InterruptedException interruptedException) {
            interruptedException.printStackTrace();
        }
    }

    /**
     * Does nothing when no row matches downloadId.
     * Non-STOPPED statuses record this worker's id on the row.
     */
    private void updateDownloadStatus(String status, long downloadId) {
        Log.d(TAG, "Sam Debug: Download worker onStopped ++ Variables.DELETE_DOWNLOAD_DATA = " + Variables.DELETE_DOWNLOAD_DATA);
            SuraDownload suraDownload = downloadDao.findById(downloadId);
            if (suraDownload != null) {
                // STOPPED detaches all three worker ids, so the row no longer points at any
                // worker.
                if (status.equals(Constants.DOWNLOAD_STATUS.STOPPED.toString())) {
                    suraDownload.setPreDownloadWorkerId("");
                    suraDownload.setPostDownloadWorkerId("");
                    suraDownload.setDownloadWorkerId("");

                    // When the global setting is "all", the sura's rows that the DAO returns for
                    // PENDING, RUNNING or DOWNLOADED status are deleted. This uses suraNumber from
                    // doWork, so it is 0 if doWork never ran.
                    if (Variables.DELETE_DOWNLOAD_DATA.equals("all")) {
                        List<SuraDownload> suraDownloadList = downloadDao.getSuraDownloadBySuraNoAndStatus(suraNumber, Constants.DOWNLOAD_STATUS.PENDING.toString(),
                                Constants.DOWNLOAD_STATUS.RUNNING.toString(),
                                Constants.DOWNLOAD_STATUS.DOWNLOADED.toString());
                        if (suraDownloadList != null) {
                            downloadDao.deleteAll(suraDownloadList.toArray(new SuraDownload[suraDownloadList.size()]));
                        }
                    }
                } else {
                    suraDownload.setDownloadWorkerId(getId().toString());
                }
                // The status is still written to the row found by id, even after the bulk delete
                // above.
                suraDownload.setDownloadStatus(status);
                downloadDao.update(suraDownload);
            }
    }

    @NonNull
    private ForegroundInfo createForegroundInfo(@NonNull String message, int p) {
        Context context = getApplicationContext();
        String id = context.getString(R.string.notification_channel_id);
        context.getString(R.string.cancel_download);

        // Notification channels exist only from Android O on. createChannel runs on every
        // notification build, but creating a channel again with the same id does not add a second
        // one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel();
        }

        // Tapping the notification opens MainActivity with the CallFrom extra set to
        // DownloadNotification; newer Android releases require an explicit mutability flag such as
        // FLAG_IMMUTABLE.
        PendingIntent pendingIntent = PendingIntent.getActivity
                (
                        context,
                        0,
                        new Intent(context, MainActivity.class).putExtra("CallFrom", "DownloadNotification"),
                        PendingIntent.FLAG_IMMUTABLE
                );

        // setOnlyAlertOnce stops the frequent progress updates from alerting again each time; the
        // maximum of 100 matches the percent values passed as p.
        Notification notification = new NotificationCompat.Builder(context, id)
                .setContentTitle(message)
                .setTicker(message)
                .setOnlyAlertOnce(true)
                .setSmallIcon(getSmallNotificationIcon())
                .setOngoing(true)
                .setProgress(100, p, false)
                .setContentIntent(pendingIntent)
                .build();

        // The fixed notification id 100 means each update replaces the same foreground
        // notification.
        return new ForegroundInfo(100, notification);
    }

    private int getSmallNotificationIcon() {
        // Use a different icon for older devices
        final boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.ic_push_icon : R.drawable.ic_launcher_small;
    }

    private void createChannel() {
        // Create a Notification channel
        String notificationChannelId = getApplicationContext().getString(R.string.notification_channel_id);
        // Default importance; the channel name and description are fixed English text, unlike the
        // Bengali notification titles.
        NotificationChannel channel = new NotificationChannel(
                notificationChannelId,
                "Al-Quran",
                NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription("Test Downloading...");
        notificationManager.createNotificationChannel(channel);
    }
}
