/*
 * Opens a sura download as the first step of the chain. It deletes earlier rows for the same sura,
 * qari and audio type and inserts a new PENDING row. It then passes its inputs on, together with
 * the zip URL and the new row id. doWork has no failure branch and always returns success. The
 * downloadId field links doWork and onStopped: once the insert replaces it, a stop marks that new
 * row STOPPED and clears its worker ids.
 */
package com.alverix.alquran.common.workers;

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
import com.alverix.alquran.common.model.SuraDownload;
import com.alverix.alquran.common.utils.Constants;
import com.alverix.alquran.common.utils.Variables;
import com.alverix.alquran.db.AlQuranDatabase;
import com.alverix.alquran.db.dao.SuraDownloadDao;

import java.util.List;

public class PreDownloadWorker extends Worker {

    /**
     * Static and shared by all instances; each constructor call sets it to the simple class name.
     */
    public static String TAG = "";
    /**
     * Progress key; its value goes 0, 50, 100.
     */
    private static final String PROGRESS = "PROGRESS";
    public static final String KEY_RESULT = "result";

    public static final long DELAY = 50;
    public static final String KEY_QARI_ID = "QARI_ID";
    public static final String KEY_SURA_NUMBER = "SURA_NUMBER";
    public static final String KEY_PARA_NUMBER = "PARA_NUMBER";
    public static final String KEY_AUDIO_TYPE = "AUDIO_TYPE";
    public static final String KEY_DESTINATION_PATH = "DESTINATION_PATH";
    /**
     * Output key for the zip URL that getDownloadURL builds.
     */
    public static final String KEY_DOWNLOAD_URL = "DOWNLOAD_URL";
    /**
     * Output key for the new row id, which later steps use for their status writes.
     */
    public static final String KEY_DOWNLOAD_ID = "DOWNLOAD_ID";

    public static final String KEY_SURA_NAME = "KEY_SURA_NAME";
    public static final String KEY_QARI_NAME = "KEY_QARI_NAME";

    private NotificationManager notificationManager;

    private AlQuranDatabase db;
    private SuraDownloadDao downloadDao;
    private String suraName = "";
    private String qariName = "";
    private long downloadId;

    public PreDownloadWorker(@NonNull Context context,
                             @NonNull WorkerParameters params) {
        super(context, params);

        TAG = getClass().getSimpleName();

        notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        db = AlQuranDatabase.getInstance(context);

        downloadDao = db.suraDownloadDao();

        setProgressAsync(new Data.Builder().putInt(PROGRESS, 0).build());
    }

    @NonNull
    @Override
    public Result doWork() {

        // Get the input data
        int qariId = getInputData().getInt(KEY_QARI_ID, 0);
        int suraNumber = getInputData().getInt(KEY_SURA_NUMBER, 0);
        int paraNumber = getInputData().getInt(KEY_PARA_NUMBER, 0);
        suraName = getInputData().getString(KEY_SURA_NAME);
        qariName = getInputData().getString(KEY_QARI_NAME);
        String audioType = getInputData().getString(KEY_AUDIO_TYPE);
        // Overwritten by the insert below; onStopped reads whichever value is current.
        downloadId = getInputData().getLong(KEY_DOWNLOAD_ID, 0);

        Log.d(TAG, " Pre Values are - " + qariId + "-" + suraNumber + "-" + audioType);

        setForegroundAsync(
                createForegroundInfo("ডাউনলোড অপেক্ষমান...")
        );


        // clear data if exists
        clearDataIfExistsInDatabase(suraNumber, qariId, audioType);

        // The insert comes after the cleanup, so the fresh row is never among the rows deleted.
        downloadId = insertDownload(suraNumber, paraNumber, qariId, audioType, suraName, qariName);

        addDelay(DELAY);
        setProgressAsync(new Data.Builder().putInt(PROGRESS, 50).build());
        addDelay(DELAY);

        // Repeats every input and adds the URL and the row id, since the next step sees only what
        // this step returns.
        Data output = new Data.Builder()
                .putString(KEY_RESULT, "success")
                .putInt(KEY_QARI_ID, qariId)
                .putInt(KEY_PARA_NUMBER, paraNumber)
                .putInt(KEY_SURA_NUMBER, suraNumber)
                .putString(KEY_SURA_NAME, suraName)
                .putString(KEY_QARI_NAME, qariName)
                .putString(KEY_AUDIO_TYPE, audioType)
                .putString(KEY_DOWNLOAD_URL, getDownloadURL(audioType, qariId, suraNumber))
                .putLong(KEY_DOWNLOAD_ID, downloadId)
                .build();

        setProgressAsync(new Data.Builder().putInt(PROGRESS, 100).build());
        addDelay(DELAY);

        // Always success; a stop goes through onStopped instead.
        return Result.success(output);
    }

    @Override
    public void onStopped() {
        super.onStopped();
        updateDownloadStatus(Constants.DOWNLOAD_STATUS.STOPPED.toString(), downloadId);
        Log.d(TAG, " Download worker onStopped ");
    }

    private void addDelay(long delay) {
        try {
            Thread.sleep(delay);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores this download's row (PENDING, with this worker's id) and returns its id, which the
     * next steps write their statuses to.
     */
    private long insertDownload(int suraNo, int paraNo, int qariId, String downloadType, String suraName, String qariName) {

        SuraDownload suraDownload = new SuraDownload(suraNo, paraNo, "" + qariId, Constants.DOWNLOAD_STATUS.PENDING.toString(), getId().toString(), "", "", downloadType, "", "", suraName, qariName);

        return downloadDao.insert(suraDownload);
    }

    private void updateDownloadStatus(String status, long downloadId) {

        // Nothing is written if no row has this id.
        SuraDownload suraDownload = downloadDao.findById(downloadId);

        if (suraDownload != null) {

            // If it is stopped, clear its worker ids
            if (status.equals(Constants.DOWNLOAD_STATUS.STOPPED.toString())) {
                suraDownload.setPreDownloadWorkerId("");
                suraDownload.setPostDownloadWorkerId("");
                suraDownload.setDownloadWorkerId("");
            } else {
                // Any other status records this worker as the pre step; onStopped, the only
                // caller, always passes STOPPED.
                suraDownload.setPreDownloadWorkerId(getId().toString());
            }

            suraDownload.setDownloadStatus(status);

            downloadDao.update(suraDownload);
        }
    }

    private void clearDataIfExistsInDatabase(int suraNo, int qariId, String downloadType) {
        // Finds rows by sura number, qari id and type, as given to getExistData.
        List<SuraDownload> downloads = downloadDao.getExistData(suraNo, qariId, downloadType);

        if (downloads != null && downloads.size() > 0) {
            SuraDownload[] deleteDownloads = downloads.toArray(new SuraDownload[downloads.size()]);
            downloadDao.deleteAll(deleteDownloads);
        }
    }

    /**
     * Arabic URLs use the qari and sura: qari 5 and sura 2 give AUDIO_BASE_URL +
     * "ar/5/2/ayat.zip". Every other type falls through to the Bangla URL, which ignores the qari
     * id.
     */
    public static String getDownloadURL(String downloadType, int qariID, int suraNo) {

        if (downloadType.equals(Constants.DOWNLOAD_TYPE.ARABIC.toString())) {
            return Variables.AUDIO_BASE_URL + "ar" + "/" + qariID + "/" +  suraNo + "/" + "ayat.zip";
        }

        return getBanglaFileURL(suraNo);
    }

    // Pads the sura number to three digits
    private static String getBanglaFileURL(int suraNumberInFilePath) {
        // For example, 7 becomes "007", 36 becomes "036" and 114 stays "114", giving
        // AUDIO_BASE_URL + "007/Bangla_Ayat.zip" for sura 7.
        int paddedSuraNo = 0;
        String suraNumberFilePathSegment = "";

        if (suraNumberInFilePath < 10) {
            paddedSuraNo = suraNumberInFilePath;
            suraNumberFilePathSegment = "00" + paddedSuraNo;
        } else if (suraNumberInFilePath < 100) {
            paddedSuraNo = suraNumberInFilePath;
            suraNumberFilePathSegment = "0" + paddedSuraNo;
        } else {
            paddedSuraNo = suraNumberInFilePath;
            suraNumberFilePathSegment = "" + paddedSuraNo;
        }

        return Variables.AUDIO_BASE_URL + suraNumberFilePathSegment + "/" + "Bangla_Ayat.zip";
    }

    // Creates an instance of ForegroundInfo which can be used to update the
    // ongoing notification.
    private ForegroundInfo createForegroundInfo(String progress) {
        Context context = getApplicationContext();
        String id = context.getString(R.string.notification_channel_id);
        String title = context.getString(R.string.cancel_download);

        // Channels exist only from Android O; older versions ignore the channel id given to the
        // builder.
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


        // Same id 100 as PostDownloadWorker's notification, so each step replaces the other's
        // text.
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
        // Uses the same channel id resource as the builder above.
        NotificationChannel mChannel = new NotificationChannel(getApplicationContext().getString(R.string.notification_channel_id), "Al-Quran", NotificationManager.IMPORTANCE_DEFAULT);
        mChannel.setDescription("Test Downloading...");

        // Register the channel with the system. You can't change the importance
        // or other notification behaviors after this.
        notificationManager.createNotificationChannel(mChannel);
    }


}
