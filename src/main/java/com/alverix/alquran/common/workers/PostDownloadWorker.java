/*
 * Runs as a WorkManager job that finishes one sura download. processDownloadedFile moves and
 * unpacks the zip named in the input, reporting progress from 25 to 95. doWork then reports 100,
 * broadcasts to NotificationReceiver and queues the next waiting row. The SuraDownload row named
 * by KEY_DOWNLOAD_ID is the shared state: each failed file step writes FAILED to it, full success
 * writes COMPLETED and onStopped writes STOPPED. updateDownloadStatus and onStopped read the
 * suraNumber and downloadId fields, which only doWork fills.
 */
package com.alverix.alquran.common.workers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ForegroundInfo;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.alverix.alquran.R;
import com.alverix.alquran.common.model.SuraDownload;
import com.alverix.alquran.common.receivers.NotificationReceiver;
import com.alverix.alquran.common.utils.Constants;
import com.alverix.alquran.common.utils.FileExtractor;
import com.alverix.alquran.common.utils.FileUtils;
import com.alverix.alquran.common.utils.Utils;
import com.alverix.alquran.db.AlQuranDatabase;
import com.alverix.alquran.db.dao.SuraDownloadDao;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Third step of the chain built in startDownload. It copies the downloaded zip into the per-qari,
 * per-sura folder, unpacks it and deletes both zip copies. On success it marks the row COMPLETED
 * and sends the play broadcast; either way it chains the next PENDING row.
 */
public class PostDownloadWorker extends Worker {

    /**
     * Static and shared by all instances; each constructor call sets it to the simple class name,
     * and every log line uses it.
     */
    public static String TAG = "";
    /**
     * Progress key; its value is 0 at construction, then 25, 50, 75, 90 and 95 as the file steps
     * succeed, and 100 once doWork sees success.
     */
    private static final String PROGRESS = "PROGRESS";
    /**
     * In the output it holds the string "success" or "failed".
     */
    public static final String KEY_RESULT = "result";

    /**
     * Milliseconds slept after each progress update.
     */
    public static final long DELAY = 50;

    /**
     * These keys have the same string values as in PreDownloadWorker, so Data passed between the
     * steps of the chain is read under the same names.
     */
    public static final String KEY_QARI_ID = "QARI_ID";
    public static final String KEY_SURA_NUMBER = "SURA_NUMBER";
    public static final String KEY_PARA_NUMBER = "PARA_NUMBER";
    /**
     * Path of the downloaded zip; when it is absent, processDownloadedFile does no file work and
     * returns false.
     */
    public static final String KEY_SOURCE_PATH = "SOURCE_PATH";
    public static final String KEY_AUDIO_TYPE = "AUDIO_TYPE";
    /**
     * Id of the SuraDownload row that every status write targets.
     */
    public static final String KEY_DOWNLOAD_ID = "DOWNLOAD_ID";

    public static final String KEY_SURA_NAME = "KEY_SURA_NAME";
    public static final String KEY_QARI_NAME = "KEY_QARI_NAME";

    /**
     * Used only to register the notification channel.
     */
    private NotificationManager notificationManager;


    private AlQuranDatabase db;
    private SuraDownloadDao downloadDao;
    /**
     * Set in doWork; the STOPPED branch of updateDownloadStatus uses it to find the rows to
     * delete.
     */
    private int suraNumber;
    private String suraName = "";
    private String qariName = "";
    private long downloadId;
    /**
     * Kept for the Utils, FileUtils, FileExtractor and WorkManager lookups.
     */
    private Context context;

    public PostDownloadWorker(
            @NonNull Context context,
            @NonNull WorkerParameters params) {
        super(context, params);

        // Set initial progress to 0
        setProgressAsync(new Data.Builder().putInt(PROGRESS, 0).build());
        this.context = context;
        TAG = getClass().getSimpleName();
        notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        db = AlQuranDatabase.getInstance(context);
        downloadDao = db.suraDownloadDao();
    }

    @NonNull

    @Override
    public Result doWork() {
        // Get the input data
        int qariId = getInputData().getInt(KEY_QARI_ID, 0);
        suraNumber = getInputData().getInt(KEY_SURA_NUMBER, 0);
        suraName = getInputData().getString(KEY_SURA_NAME);
        qariName = getInputData().getString(KEY_QARI_NAME);
        String audioType = getInputData().getString(KEY_AUDIO_TYPE);
        String sourcePath = getInputData().getString(KEY_SOURCE_PATH);
        // Only logged.
        int result = getInputData().getInt(KEY_RESULT, 0);
        downloadId = getInputData().getLong(KEY_DOWNLOAD_ID, 0);

        Log.d(TAG, " POST Download Worker: Values are - " + qariId + "-" + suraNumber + "-" + audioType + "-" + sourcePath + "-" + result);

        // The notification text is set before and after file processing; both use notification id
        // 100, so the second replaces the first.
        setForegroundAsync(
                createForegroundInfo("আয়াত সমূহ সেভ করা হচ্ছে...")
        );

        // True only if the copy, the source delete, the unpack and the zip delete all succeeded.
        boolean isExtracted = processDownloadedFile(audioType, sourcePath, qariId, suraNumber);

        setForegroundAsync(
                createForegroundInfo("আয়াত সমূহ সেভ করা সম্পূর্ণ হয়েছে ।")
        );

        try {
            // Short pause before reporting the result
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Built before the outcome is known but used only on the success path; the failure result
        // below has no sura or qari names.
        Data output = new Data.Builder()
                .putString(KEY_RESULT, "success")
                .putInt(KEY_SURA_NUMBER, suraNumber)
                .putInt(KEY_QARI_ID, qariId)
                .putString(KEY_SURA_NAME, suraName)
                .putString(KEY_QARI_NAME, qariName)
                .putString(KEY_AUDIO_TYPE, audioType)
                .build();

        if (isExtracted) {
            setProgressAsync(new Data.Builder().putInt(PROGRESS, 100).build());
            addDelay(DELAY);

            // Title parts are joined with "___". For qariId 0, the Bangla case in
            // startNextPending, the title is the qari name plus one label; otherwise the name
            // Utils returns for that qari id is appended as well.
            String notificationTitle = qariName;
            if (qariId == 0) {
                notificationTitle += "___" + "বাংলা অনুবাদ";
            } else {
                notificationTitle += "___" + "আরবি তেলাওয়াত" + "___" + Utils.getInstance(context).getQariName(qariId + "");
            }

            // Explicit broadcast to NotificationReceiver with action
            // ACTION_SEND_PLAY_NOTIFICATION; it carries the qari id, the sura number under SURA_NO
            // and the built title.
            Intent broadcastIntent = new Intent(getApplicationContext(), NotificationReceiver.class);
            broadcastIntent.setAction("ACTION_SEND_PLAY_NOTIFICATION")
                    .putExtra(KEY_QARI_ID, qariId)
                    .putExtra("SURA_NO", suraNumber)
                    .putExtra("NOTIFICATION_TITLE", notificationTitle);


            getApplicationContext().sendBroadcast(broadcastIntent);

            // Downloads run one at a time: each post step, successful or not, picks one PENDING row
            // and starts a fresh chain for it.
            startNextPending();

            return Result.success(output);
        } else {
            startNextPending();
            return Result.failure(new Data.Builder()
                    .putString(KEY_RESULT, "failed")
                    .putInt(KEY_SURA_NUMBER, suraNumber)
                    .putInt(KEY_QARI_ID, qariId)
                    .putString(KEY_AUDIO_TYPE, audioType)
                    .build());
        }

    }

    /**
     * Marks the row STOPPED, clears its worker ids and removes this sura's PENDING, RUNNING and
     * DOWNLOADED rows of the same qari.
     */
    @Override
    public void onStopped() {
        super.onStopped();
        updateDownloadStatus(Constants.DOWNLOAD_STATUS.STOPPED.toString(), downloadId);
        Log.d(TAG, " Download worker onStopped ");
    }

    private void startNextPending() {
        // The DAO returns one row or null; the status is checked again before the row is used.
        SuraDownload next = downloadDao.getSuraDownloadByStatus(Constants.DOWNLOAD_STATUS.PENDING.toString());
        if (next != null && next.getDownloadStatus().equals(Constants.DOWNLOAD_STATUS.PENDING.toString())) {
            // Qari ids are stored as strings. 0 maps to BANGLA and any other id to ARABIC; for
            // example, a row with qari "7" starts an ARABIC chain for qari 7.
            int nextQariId = Integer.parseInt(next.getQariId());
            startDownload(next.getSuraNo(), next.getParaNo(), nextQariId,
                    (nextQariId == 0 ? Constants.DOWNLOAD_TYPE.BANGLA : Constants.DOWNLOAD_TYPE.ARABIC).toString(),
                    next.getSuraName(), next.getQariName());
        }
    }

    /**
     * Sleeps the worker thread; an interrupt ends the sleep early and is only printed.
     */
    private void addDelay(long delay) {
        try {
            Thread.sleep(delay);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the row fresh on each call, so successive status writes in one run build on each
     * other. Nothing is written if no row has this id.
     */
    private void updateDownloadStatus(String status, long downloadId) {
        SuraDownload suraDownload = downloadDao.findById(downloadId);

        if (suraDownload != null) {
            // COMPLETED and STOPPED clear all three worker ids. The only other status passed here,
            // FAILED, records this worker's id as the post step instead.
            if (status.equals(Constants.DOWNLOAD_STATUS.COMPLETED.toString()) ||
                    status.equals(Constants.DOWNLOAD_STATUS.STOPPED.toString())) {
                suraDownload.setPreDownloadWorkerId("");
                suraDownload.setPostDownloadWorkerId("");
                suraDownload.setDownloadWorkerId("");

                // If stopped, also delete the unfinished downloads of this sura from the database
                if (status.equals(Constants.DOWNLOAD_STATUS.STOPPED.toString())) {
                    // Rows are matched by sura number and the three listed statuses, then kept only
                    // for this row's qari.
                    List<SuraDownload> downloads = downloadDao.getSuraDownloadBySuraNoAndStatus(
                            suraNumber,
                            Constants.DOWNLOAD_STATUS.PENDING.toString(),
                            Constants.DOWNLOAD_STATUS.RUNNING.toString(),
                            Constants.DOWNLOAD_STATUS.DOWNLOADED.toString()
                    );


                    // Filtering uses the stopped row's qari id; if that id is null, nothing
                    // matches and deleteAll gets an empty array.
                    if (downloads != null) {
                        List<SuraDownload> sameQari = new ArrayList<>();
                        for (SuraDownload d : downloads) {
                            if (suraDownload.getQariId() != null && suraDownload.getQariId().equals(d.getQariId())) {
                                sameQari.add(d);
                            }
                        }
                        SuraDownload[] deleteDownloads = sameQari.toArray(new SuraDownload[sameQari.size()]);
                        downloadDao.deleteAll(deleteDownloads);
                    }

                }
            } else {
                suraDownload.setPostDownloadWorkerId(getId().toString());
            }


            // Status and id changes are saved together in one update call.
            suraDownload.setDownloadStatus(status);
            downloadDao.update(suraDownload);

        }
    }

    /**
     * Builds a fresh three-step chain. Only the first request gets input data, and WorkManager
     * passes each step's output to the next step as its input, so later steps see only what the
     * step before them returned.
     */
    public void startDownload(int suraNumber, int paraNo, int qariID, String downloadType, String suraName, String qariName) {
        // Define input data
        Data inputData = new Data.Builder()
                .putInt(PostDownloadWorker.KEY_QARI_ID, qariID)
                .putInt(PostDownloadWorker.KEY_SURA_NUMBER, suraNumber)
                .putInt(PostDownloadWorker.KEY_PARA_NUMBER, paraNo)
                .putString(PostDownloadWorker.KEY_AUDIO_TYPE, downloadType)
                .putString(PostDownloadWorker.KEY_SURA_NAME, suraName)
                .putString(PostDownloadWorker.KEY_QARI_NAME, qariName)
                .build();

        // Define constraints
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED) // Ensure network is connected
                .setRequiresBatteryNotLow(true) // Ensure battery is not low
                .setRequiresStorageNotLow(true) // Ensure storage is not low
                .build();

        // The "download" tag is shared by all three requests, so they can be queried or cancelled
        // together by that tag.
        OneTimeWorkRequest preDownloadWork = new OneTimeWorkRequest.Builder(PreDownloadWorker.class)
                .setInputData(inputData)
                .setConstraints(constraints) // constraints specified earlier
                .addTag("download")
                .build();

        OneTimeWorkRequest downloadWork = new OneTimeWorkRequest.Builder(DownloadWorker.class)
                .setConstraints(constraints) // constraints specified earlier
                .addTag("download")
                .build();

        OneTimeWorkRequest postDownloadWork = new OneTimeWorkRequest.Builder(PostDownloadWorker.class)
                .setConstraints(constraints) // constraints specified earlier
                .addTag("download")
                .build();


        WorkManager.getInstance(context)
                .beginWith(preDownloadWork)
                .then(downloadWork)
                .then(postDownloadWork)
                .enqueue();
    }

    /**
     * The destination folder comes from Utils: per qari and sura for ARABIC, from sura and qari
     * for BANGLA. Every step runs even after an earlier one fails, and each failure writes FAILED
     * to the row. When sourcePath is null, the method returns false without touching the row.
     */
    private boolean processDownloadedFile(String audioType, String sourcePath, int qariId, int suraNumber) {
        String destinationPath = "";
        boolean isUnzipped = false;

        if (audioType.equals(Constants.DOWNLOAD_TYPE.ARABIC.toString())) {
            destinationPath = Utils.getInstance(context).getSingleArabicAyatFilePathForReactApp(qariId + "", suraNumber + "");
        } else if (audioType.equals(Constants.DOWNLOAD_TYPE.BANGLA.toString())) {
            destinationPath = Utils.getInstance(context).fileDirectorySaveBanglaAyatForReact(suraNumber, qariId);
        }

        if (sourcePath != null) {
            File sourceZipFile = new File(sourcePath);
            File destinationFolder = new File(destinationPath);

            // Check if the folder exists
            if (!destinationFolder.exists()) {
                // mkdirs also creates missing parent folders.
                destinationFolder.mkdirs();
            }

            File destinationZipFile = null;
            if (audioType.equals(Constants.DOWNLOAD_TYPE.ARABIC.toString())) {
                // These zip names match the file names at the end of the download URLs
                // PreDownloadWorker builds for the same type.
                destinationZipFile = new File(destinationPath, "ayat.zip");
            } else if (audioType.equals(Constants.DOWNLOAD_TYPE.BANGLA.toString())) {
                destinationZipFile = new File(destinationPath, "Bangla_Ayat.zip");
            }

            Log.d(TAG, " files data: - destinationPath " + destinationPath + "-" + destinationZipFile.getAbsolutePath());

            File destinationFile = FileUtils.getInstance(context).createNewFile(destinationZipFile.getPath());

            // Success is set only by the copy; any later failed step clears it
            if (!FileUtils.getInstance(context).copy(sourceZipFile, destinationFile)) {
                Log.d(TAG, " copy failed: " + destinationPath + "-" + destinationFile.getAbsolutePath());
                isUnzipped = false;
                updateDownloadStatus(Constants.DOWNLOAD_STATUS.FAILED.toString(), downloadId);
            } else {
                Log.d(TAG, " copy success: " + destinationPath + "-" + destinationFile.getAbsolutePath());
                isUnzipped = true;
                setProgressAsync(new Data.Builder().putInt(PROGRESS, 25).build());
                addDelay(DELAY);

            }

            Log.d(TAG, " POST: Destination File: " + destinationFile.getAbsolutePath() + " Length - " + destinationFile.length());

            // Removes the original download; this runs whether or not the copy succeeded.
            if (!FileUtils.getInstance(context).delete(sourceZipFile)) {
                Log.d(TAG, " delete failed: " + destinationPath + "-" + destinationFile.getAbsolutePath());
                isUnzipped = false;
                updateDownloadStatus(Constants.DOWNLOAD_STATUS.FAILED.toString(), downloadId);
            } else {
                Log.d(TAG, " delete success: " + destinationPath + "-" + destinationFile.getAbsolutePath());
                setProgressAsync(new Data.Builder().putInt(PROGRESS, 50).build());
                addDelay(DELAY);
            }

            // Unpacks the copied zip, addressed by its absolute path.
            if (!FileExtractor.getInstance(context).unpackZipFile(destinationFile.getAbsolutePath())) {
                Log.d(TAG, " unpack failed: " + destinationPath + "-" + destinationFile.getAbsolutePath());
                isUnzipped = false;
                updateDownloadStatus(Constants.DOWNLOAD_STATUS.FAILED.toString(), downloadId);
            } else {
                Log.d(TAG, " unpack success: " + destinationPath + "-" + destinationFile.getAbsolutePath());
                setProgressAsync(new Data.Builder().putInt(PROGRESS, 75).build());
                addDelay(DELAY);
            }

            // Removes the copied zip after the unpack attempt, whatever its outcome.
            if (!FileUtils.getInstance(context).delete(destinationFile)) {
                Log.d(TAG, " delete dest failed: " + destinationPath + "-" + destinationFile.getAbsolutePath());
                isUnzipped = false;
                updateDownloadStatus(Constants.DOWNLOAD_STATUS.FAILED.toString(), downloadId);
            } else {
                Log.d(TAG, " delete dest success: " + destinationPath + "-" + destinationFile.getAbsolutePath());
                setProgressAsync(new Data.Builder().putInt(PROGRESS, 90).build());
                addDelay(DELAY);
            }

            // COMPLETED is written only when every step succeeded, so it never overwrites a FAILED
            // written above.
            if (isUnzipped) {
                updateDownloadStatus(Constants.DOWNLOAD_STATUS.COMPLETED.toString(), downloadId);
                setProgressAsync(new Data.Builder().putInt(PROGRESS, 95).build());
                addDelay(DELAY);
            }

        }
        return isUnzipped;
    }

    // Creates an instance of ForegroundInfo which can be used to update the
    // ongoing notification.
    private ForegroundInfo createForegroundInfo(String progress) {
        Context context = getApplicationContext();


        String id = context.getString(R.string.notification_channel_id);

        // Channels exist only from Android O; below that, NotificationCompat ignores the channel
        // id given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel();
        }

        Notification notification = new NotificationCompat.Builder(context, id)
                .setContentTitle(progress)
                .setTicker(progress)
                .setOnlyAlertOnce(true)
                .setSmallIcon(getSmallNotificationIcon())
                .setOngoing(true)
                .build();


        // PreDownloadWorker uses the same id 100, so both steps update one ongoing notification.
        return new ForegroundInfo(100, notification);
    }

    /**
     * Picks the small notification icon for the running Android version.
     *
     * @return int: drawable resource id of the icon
     */
    private int getSmallNotificationIcon() {
        final boolean hasNotificationCompatFeature =
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        if (hasNotificationCompatFeature) {
            return R.drawable.ic_push_icon;
        } else {
            return R.drawable.ic_launcher_small;
        }
    }


    @RequiresApi(Build.VERSION_CODES.O)
    private void createChannel() {
        // The channel id comes from the same resource the builder uses, so the notifications
        // attach to this channel.
        NotificationChannel mChannel = new NotificationChannel(getApplicationContext().getString(R.string.notification_channel_id), "Al-Quran", NotificationManager.IMPORTANCE_DEFAULT);
        mChannel.setDescription("Test Downloading...");

        // Register the channel with the system. You can't change the importance
        // or other notification behaviors after this.
        notificationManager.createNotificationChannel(mChannel);
    }


}
