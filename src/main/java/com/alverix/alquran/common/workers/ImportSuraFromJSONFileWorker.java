/*
 * Loads sura records from a JSON file on device storage into the sura table, replacing whatever
 * rows were there. WorkManager calls doWork on a background thread. It promotes the work to a
 * foreground notification, publishes progress through setProgressAsync, and turns the boolean from
 * readJSONFileAndSaveData into success or failure output under KEY_RESULT. The constructor fetches
 * the shared Room database and a Utils helper that resolves the file path. createForegroundInfo
 * and createChannel share the notification channel id from string resources.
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
import com.alverix.alquran.common.model.Sura;
import com.alverix.alquran.common.utils.Utils;
import com.alverix.alquran.db.AlQuranDatabase;
import com.alverix.alquran.db.dao.SuraDao;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImportSuraFromJSONFileWorker extends Worker {
    public static final String KEY_RESULT = "result";
    /**
     * Static and reassigned by every constructor to the simple class name, so it stays empty until
     * the first instance exists.
     */
    public static String TAG = "";
    /**
     * Key for the progress percentage that observers read from this work's progress Data.
     */
    private static final String PROGRESS = "PROGRESS";
    private NotificationManager notificationManager;
    private Context context;
    private Utils utils;
    private SuraDao suraDao;

    public ImportSuraFromJSONFileWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        // Publishes 0 as soon as the worker is built, so observers have a starting value before
        // doWork runs.
        setProgressAsync(new Data.Builder().putInt(PROGRESS, 0).build());
        // Uses the process-wide Room singleton, so the DAO writes to the same database the rest of
        // the app reads.
        this.suraDao = AlQuranDatabase.getInstance(context).suraDao();
        this.context = context;
        utils = new Utils(context);
        TAG = this.getClass().getSimpleName();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @NonNull
    @Override
    public Result doWork() {
        String progress = "Data Processing Started...";
        // Promotes the work to foreground with notification id 100 before the long parse starts;
        // later calls with the same id update that notification.
        setForegroundAsync(createForegroundInfo(progress));
        // Progress moves 0 → 50 → 90, and reaches 100 only when the import returns true.
        setProgressAsync(new Data.Builder().putInt(PROGRESS, 50).build());
        boolean status = readJSONFileAndSaveData();
        // Defaults to "success"; the else branch replaces it with "failed", so KEY_RESULT always
        // carries one of the two.
        Data resultData = new Data.Builder().putString(KEY_RESULT, "success").build();
        setProgressAsync(new Data.Builder().putInt(PROGRESS, 90).build());
        if (status) {
            progress = "Data Processing Completed.";
            setForegroundAsync(createForegroundInfo(progress));
            setProgressAsync(new Data.Builder().putInt(PROGRESS, 100).build());
            // Holds the worker thread 500 ms after the completed title and 100 are posted, so they
            // stay visible before the success result ends the work.
            addDelay(500L);
            return Result.success(resultData);
        } else {
            resultData = new Data.Builder().putString(KEY_RESULT, "failed").build();
            return Result.failure(resultData);
        }
    }

    @Override
    public void onStopped() {
        super.onStopped();
        Log.d(TAG, " Sura Data Worker onStopped ");
    }

    /**
     * Returns true only when the DAO exists, at least one sura was parsed, and the table was
     * replaced. Any IOException or JSONException returns false. So does an empty "data" array or a
     * null DAO; that path falls through to the close and delete below and still ends false.
     */
    private boolean readJSONFileAndSaveData() {

        try {

            // A missing file makes FileInputStream throw FileNotFoundException, an IOException,
            // which the outer handler turns into false.
            File file = utils.getJSONFilePath("sura.json");

            InputStream inputStream = new FileInputStream(file);
            Utils.getInstance(context).printLog(TAG, "Input Stream Data: " + inputStream.toString());

            String json;
            try {
                // Reads the file into one buffer sized from available() and decodes it with the
                // platform default charset.
                int size = inputStream.available();
                byte[] buffer = new byte[size];
                inputStream.read(buffer);
                inputStream.close();
                json = new String(buffer);

                // The top level must be an object with a "data" array; otherwise getJSONArray
                // throws JSONException and the import returns false.
                JSONObject dataObject = new JSONObject(json);

                String modified_datetime = dataObject.optString("modified_datetime");
                JSONArray dataArray = dataObject.getJSONArray("data");

                List<Sura> suraNew = new ArrayList<>();

                Sura sura;
                // getInt and getString throw if a required key is missing, which aborts the whole
                // import. Only sura_name uses optString and defaults to an empty string.
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject loopObj = dataArray.getJSONObject(i);

                    Utils.getInstance(context).printLog(TAG, "DataLoaded " +
                            "sura no: " + loopObj.getInt("sura_no") + " " +
                            "sura name: " + loopObj.optString("sura_name"));

                    sura = new Sura(loopObj.getInt("sura_no")
                            , loopObj.optString("sura_name")
                            , loopObj.getString("eng_name")
                            , loopObj.getString("ar_name")
                            , loopObj.getString("bn_meaning")
                            , loopObj.getInt("total_ayat")
                            , loopObj.getInt("para"));
                    suraNew.add(sura);
                }

                // Runs in order: delete, then resetSuraTable, then insert. An empty list leaves
                // the existing table untouched. For example, a "data" array of 3 objects gives a
                // 3-element Sura array to insertAll.
                if (suraDao != null && suraNew.size() > 0) {
                    suraDao.deleteAllSura();
                    suraDao.resetSuraTable();
                    suraDao.insertAll(suraNew.toArray(new Sura[suraNew.size()]));

                    return true;
                }

            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }

            // Reached only when nothing was saved, since the successful branch has already
            // returned true.
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
            file.delete();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return false;
    }


    /**
     * Builds an ongoing notification titled with the given text. setOnlyAlertOnce keeps updates
     * under the same id 100 from alerting again.
     */
    private ForegroundInfo createForegroundInfo(@NonNull String progress) {
        Context context = getApplicationContext();
        String id = context.getString(R.string.notification_channel_id);

        // Notification channels exist only from API 26, and createChannel is annotated to require
        // it.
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
        return new ForegroundInfo(100, notification);
    }

    private int getSmallNotificationIcon() {
        int resourceId;
        resourceId = R.drawable.ic_push_icon;

        return resourceId;
    }

    /**
     * Registers the channel with default importance. Calling it again with the same id updates the
     * existing channel instead of creating a second one.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private void createChannel() {

        @SuppressLint("WrongConstant")
        NotificationChannel mChannel = new NotificationChannel(getApplicationContext().getString(R.string.notification_channel_id)
                , "Al-Quran", NotificationManager.IMPORTANCE_DEFAULT);

        mChannel.setDescription("Sura Data Loading...");

        notificationManager.createNotificationChannel(mChannel);

    }

    /**
     * An interrupt is caught and printed, so the sleep may end early but never throws to doWork.
     */
    private void addDelay(long delay) {
        try {
            Thread.sleep(delay);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
