/*
 * Bridges React Native to a WorkManager pipeline that downloads sura recitation audio, recording
 * each requested download in the suraDownload table and reporting progress back to JavaScript. The
 * JSON startDownload parses the sura and qari lists and refuses to start while a matching or
 * running download exists. It then queues a PENDING row for every qari–sura pair and chains
 * pre-download, download and post-download workers for the first pair only. Worker callbacks reach
 * the module through a listener set statically on DownloadWorker, and each callback becomes a
 * DownloadEventListener event built by sendDownloadEvent. cancelDownload cancels all tagged work,
 * then either deletes queued rows or starts the next pending one through the five-argument
 * startDownload.
 */
package com.alverix.alquran.newarchitecture.modules;

import android.util.Log;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.alverix.alquran.common.listeners.FileDownloadListener;
import com.alverix.alquran.common.model.SuraDownload;
import com.alverix.alquran.common.utils.Constants;
import com.alverix.alquran.common.utils.Utils;
import com.alverix.alquran.common.workers.DownloadWorker;
import com.alverix.alquran.common.workers.PostDownloadWorker;
import com.alverix.alquran.common.workers.PreDownloadWorker;
import com.alverix.alquran.db.AlQuranDatabase;
import com.alverix.alquran.db.dao.AyatDao;
import com.alverix.alquran.db.dao.SuraDao;
import com.alverix.alquran.db.dao.SuraDownloadDao;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;

/**
 * Registered with the bridge under the name returned by getName; the three DAOs are fetched once
 * in the constructor and shared by every bridge method below.
 */
public class FileDownloaderModule extends ReactContextBaseJavaModule {

    private static final String TAG = FileDownloaderModule.class.getSimpleName();
    private static final String PROGRESS = "PROGRESS";
    /**
     * Keys for the WorkManager Data handed to PreDownloadWorker; this class writes only QARI_ID,
     * SURA_NUMBER, PARA_NUMBER, AUDIO_TYPE and the two name keys below, and never writes
     * DOWNLOAD_ID, DOWNLOAD_URL, DESTINATION_PATH or FILE_NAME.
     */
    public static final String KEY_QARI_ID = "QARI_ID";
    public static final String KEY_DOWNLOAD_ID = "DOWNLOAD_ID";
    public static final String KEY_SURA_NUMBER = "SURA_NUMBER";
    public static final String KEY_DOWNLOAD_URL = "DOWNLOAD_URL";
    public static final String KEY_DESTINATION_PATH = "DESTINATION_PATH";
    public static final String KEY_FILE_NAME = "FILE_NAME";
    public static final String KEY_PARA_NUMBER = "PARA_NUMBER";
    public static final String KEY_AUDIO_TYPE = "AUDIO_TYPE";

    /**
     * Unlike the keys above, these string values include a KEY_ prefix, so readers must use the
     * constants rather than retyping the text.
     */
    public static final String KEY_SURA_NAME = "KEY_SURA_NAME";
    public static final String KEY_QARI_NAME = "KEY_QARI_NAME";

    private SuraDao suraDao;
    private AyatDao ayatDao;
    private SuraDownloadDao suraDownloadDao;

    /**
     * All three DAOs come from the same database instance.
     */
    public FileDownloaderModule(ReactApplicationContext reactContext) {
        super(reactContext);
        suraDao = AlQuranDatabase.getInstance(reactContext).suraDao();
        suraDownloadDao = AlQuranDatabase.getInstance(reactContext).suraDownloadDao();
        ayatDao = AlQuranDatabase.getInstance(reactContext).ayatDetailsDao();
    }
    /**
     * Accepts a count from JavaScript and does nothing with it; this module keeps no listener
     * bookkeeping.
     */
    @ReactMethod
    public void removeListeners(Integer count) {
    }
    /**
     * Always answers with an empty string and reads nothing from the database.
     */
    @ReactMethod
    public void getSuraList(Callback callback) {
        Log.d(TAG, "getSuraList called");
        callback.invoke("");
    }

    /**
     * A null DAO, a null row count and a count of zero all give false, so one row is the least
     * that gives true. It has no ReactMethod annotation, so only Java code can call it.
     */
    public boolean isAyatDataExist() {
        if (ayatDao != null) {
            Integer rowCount = ayatDao.getRowCount();
            Utils.getInstance(getReactApplicationContext()).printLog(TAG, "row count value: "+rowCount);
            if (rowCount != null && rowCount > 0) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Emits through RCTDeviceEventEmitter, so JavaScript subscribes by eventName;
     * sendDownloadEvent always passes DownloadEventListener.
     */
    private void sendEvent(ReactContext reactContext,
                           String eventName,
                           WritableMap params) {
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }

    /**
     * @param suraListJSONArray: JSON array of objects with "sura_number" and "sura_name"
     * @param paraNumber: para number stored with each queued download
     * @param qariNumber: JSON array of objects with "qari_id" and "qari_name", qari id 0 is Bangla
     */
    @ReactMethod
    public void startDownload(String suraListJSONArray, int paraNumber, String qariNumber, Callback callback) {

        //Support multiple sura download
        List<Integer> qariNumbers_lst = new ArrayList<>();
        // The four lists are parallel by index: qari id i pairs with qari name i, and sura number
        // j with sura name j.
        List<String> qariNames_lst = new ArrayList<>();
        List<Integer> suraNumber_temp_lst = new ArrayList<>();
        List<String> suraName_temp_lst = new ArrayList<>();

        try {
            // A JSONException can only come from parsing these two strings, so when one is thrown
            // it happens before any list entry is added.
            JSONArray quariNumbers_arr = new JSONArray(qariNumber);
            JSONArray suraNumber_temp_arr = new JSONArray(suraListJSONArray);

            qariNumbers_lst.clear();
            suraNumber_temp_lst.clear();

            //qari number list
            if (quariNumbers_arr.length() > 0) {
                for (int i=0; i<quariNumbers_arr.length(); i++) {
                    // optInt gives 0 for a missing qari_id and optString gives an empty string for
                    // a missing qari_name; because qari id 0 selects the Bangla audio type later,
                    // an entry without qari_id is treated as Bangla.
                    qariNumbers_lst.add(quariNumbers_arr.optJSONObject(i).optInt("qari_id"));
                    qariNames_lst.add(quariNumbers_arr.optJSONObject(i).optString("qari_name"));
                }
            }

            //sura number list
            if (suraNumber_temp_arr.length() > 0) {
                for (int i=0; i<suraNumber_temp_arr.length(); i++) {
                    // By the same opt defaults, a missing sura_number becomes 0 and a missing
                    // sura_name an empty string.
                    suraNumber_temp_lst.add(suraNumber_temp_arr.optJSONObject(i).optInt("sura_number"));
                    suraName_temp_lst.add(suraNumber_temp_arr.optJSONObject(i).optString("sura_name"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // First guard: looks up the row for the first sura and first qari only, with the qari id
        // turned into text because rows store it as a string. If that pair is RUNNING or PENDING,
        // the caller gets download_running plus that row's names, and nothing is inserted or
        // enqueued.
        SuraDownload runningSuraDownload = suraDownloadDao.getSuraDownloadBySuraNoAndQariId(suraNumber_temp_lst.get(0), qariNumbers_lst.get(0)+"");

        if (runningSuraDownload != null && (runningSuraDownload.getDownloadStatus().equals(Constants.DOWNLOAD_STATUS.RUNNING.toString()) || runningSuraDownload.getDownloadStatus().equals(Constants.DOWNLOAD_STATUS.PENDING.toString()))) {
            callback.invoke("download_running", runningSuraDownload.getSuraName(), runningSuraDownload.getQariName());
            // The event reports the existing row's sura, qari and para with progress 0 and status
            // RUNNING even when the row is PENDING; the error field carries
            // another_download_running so JavaScript can tell it from real progress.
            sendDownloadEvent(runningSuraDownload.getSuraNo(), Integer.parseInt(runningSuraDownload.getQariId()), runningSuraDownload.getParaNo(), 0, Constants.DOWNLOAD_STATUS.RUNNING.toString(), null, "another_download_running");
            return;
        }

        // Second guard: a RUNNING row for any sura or qari blocks the new batch, whereas PENDING
        // rows of other pairs do not block it here.
        runningSuraDownload = suraDownloadDao.getSuraDownloadByStatus(Constants.DOWNLOAD_STATUS.RUNNING.toString());

        if (runningSuraDownload != null && runningSuraDownload.getDownloadStatus().equals(Constants.DOWNLOAD_STATUS.RUNNING.toString())) {
            callback.invoke("download_running", runningSuraDownload.getSuraName(), runningSuraDownload.getQariName());
            sendDownloadEvent(runningSuraDownload.getSuraNo(), Integer.parseInt(runningSuraDownload.getQariId()), runningSuraDownload.getParaNo(), 0, Constants.DOWNLOAD_STATUS.RUNNING.toString(), null, "another_download_running");
            return;
        }

        // Only the first qari and first sura are handed to the workers now. The other pairs exist
        // only as PENDING rows, and in this class the single branch of cancelDownload is what
        // starts one of them.
        int qari2download = qariNumbers_lst.get(0);
        int sura2download = suraNumber_temp_lst.get(0);
        String qariName2download = qariNames_lst.get(0);
        String suraName2download = suraName_temp_lst.get(0);

        //Insert recited quran details in db
        if (qariNumbers_lst.size() > 0) {
            //insert in db suraDownload table
            for (int i=0; i<qariNumbers_lst.size(); i++) { //qari
                // Rows are inserted qari by qari, each paired with every sura. For qari ids [0, 7]
                // and suras [1, 2], the order is (1,0), (2,0), (1,7), (2,7), all sharing
                // paraNumber and status PENDING, including the pair started below.
                int qariNo = qariNumbers_lst.get(i);
                String qariName = qariNames_lst.get(i);
                for (int j=0; j<suraNumber_temp_lst.size(); j++) { //sura

                    // Qari 0 is stored with type BANGLA and every other qari with ARABIC; the two
                    // constructor calls differ only in that argument.
                    if (qariNo == 0) {
                        SuraDownload suraDownload = new SuraDownload(suraNumber_temp_lst.get(j), paraNumber, ""+qariNo, Constants.DOWNLOAD_STATUS.PENDING.toString(), "", "", "", Constants.DOWNLOAD_TYPE.BANGLA.toString(), "", "", suraName_temp_lst.get(j), qariName);
                        suraDownloadDao.insert(suraDownload);
                    } else {
                        SuraDownload suraDownload = new SuraDownload(suraNumber_temp_lst.get(j), paraNumber, ""+qariNo, Constants.DOWNLOAD_STATUS.PENDING.toString(), "", "", "", Constants.DOWNLOAD_TYPE.ARABIC.toString(), "", "", suraName_temp_lst.get(j), qariName);
                        suraDownloadDao.insert(suraDownload);
                    }
                }
            }
        }

        // The same rule as the rows above, applied to the first qari: id 0 gives BANGLA and any
        // other id gives ARABIC.
        String audioType = Constants.DOWNLOAD_TYPE.ARABIC.toString();
        if (qari2download == 0) audioType = Constants.DOWNLOAD_TYPE.BANGLA.toString();

        // Only the first worker receives input data; in a WorkManager chain, each later worker
        // receives the output of the worker before it as its input.
        Data startDownloadData = new Data.Builder()
                .putInt(KEY_QARI_ID, qari2download)
                .putInt(KEY_SURA_NUMBER, sura2download)
                .putInt(KEY_PARA_NUMBER, paraNumber)
                .putString(KEY_SURA_NAME, suraName2download)
                .putString(KEY_QARI_NAME, qariName2download)
                .putString(KEY_AUDIO_TYPE, audioType)
                .build();

        // All three workers share these conditions, so each step waits until the device is online
        // and neither battery nor storage is low.
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED) //required connection
                .setRequiresBatteryNotLow(true) //required battery not low
                .setRequiresStorageNotLow(true) // required storage not low
                .build();

        // The shared download tag is what cancelDownload uses to cancel the whole chain in one
        // call.
        OneTimeWorkRequest preDownloadWorkRequest = new OneTimeWorkRequest.Builder(PreDownloadWorker.class)
                .setInputData(startDownloadData)
                .setConstraints(constraints)
                .addTag("download")
                .build();
        OneTimeWorkRequest downloadWorkRequest = new OneTimeWorkRequest.Builder(DownloadWorker.class)
                .setConstraints(constraints)
                .addTag("download")
                .build();
        OneTimeWorkRequest postDownloadWorkRequest = new OneTimeWorkRequest.Builder(PostDownloadWorker.class)
                .setConstraints(constraints)
                .addTag("download")
                .build();

        // The chain runs strictly in order, and WorkManager does not run a later worker when an
        // earlier one fails or is cancelled.
        WorkManager.getInstance(getReactApplicationContext())
                .beginWith(preDownloadWorkRequest)
                .then(downloadWorkRequest)
                .then(postDownloadWorkRequest)
                .enqueue();

            // The listener is set through a static method on DownloadWorker rather than per
            // request. Its callbacks use this call's paraNumber for every event they send,
            // whichever sura and qari the worker reports.
            DownloadWorker.setFileDownloadListener(new FileDownloadListener() {
                @Override
                public void onDownloadProgress(double percentage, double downloaded, int suraNumber, int qariId) {
                    Log.d(TAG, "onDownloadProgress called: " + percentage + ", " + downloaded);

                    // The percentage is truncated by the int cast, not rounded: 99.7 is sent as
                    // 99.
                    sendDownloadEvent(suraNumber, qariId, paraNumber, (int) percentage, Constants.DOWNLOAD_STATUS.RUNNING.toString(), null, "");
                }

                @Override
                public void onDownloadFailed(int statusCode, Throwable throwable, File downloadedFile, int suraNumber, int qariId) {
                    Log.d(TAG, "onDownloadFailed called: " + statusCode + ", " + downloadedFile.toString());

                    // Failure events carry progress 0, the file path when one is given, and the
                    // throwable's message in the error field.
                    sendDownloadEvent(suraNumber, qariId, paraNumber, 0, Constants.DOWNLOAD_STATUS.FAILED.toString(), downloadedFile, throwable.getMessage());
                }

                @Override
                public void onDownloadFailed(Call<ResponseBody> call, Throwable throwable, int suraNumber, int qariId) {
                    Log.d(TAG, "onDownloadFailed called: " + call.toString() + ", " + throwable.toString());

                    // A failure at the call level has no file, so downloadedFile is sent as an
                    // empty string.
                    sendDownloadEvent(suraNumber, qariId, paraNumber, 0, Constants.DOWNLOAD_STATUS.FAILED.toString(), null, throwable.getMessage());
                }

                @Override
                public void onDownloadSuccess(File downloadedFile, int suraNumber, int qariId) {
                    Log.d(TAG, "onDownloadSuccess called: " + downloadedFile.toString());

                    // DOWNLOADED and COMPLETED both report 100, but only COMPLETED makes
                    // sendDownloadEvent add batch_download_status.
                    sendDownloadEvent(suraNumber, qariId, paraNumber, 100, Constants.DOWNLOAD_STATUS.DOWNLOADED.toString(), downloadedFile, "");
                }

                @Override
                public void onDownloadCompleted(File downloadedFile, int suraNumber, int qariId) {
                    Log.d(TAG, "onDownloadCompleted called: " + downloadedFile + " suraNum: "+suraNumber+", qari id: "+qariId);

                    sendDownloadEvent(suraNumber, qariId, paraNumber, 100, Constants.DOWNLOAD_STATUS.COMPLETED.toString(), downloadedFile, "");
                }
            });
    }

    @ReactMethod
    public void getPendingDownloadIDList(Callback callback) {
        // Answers with a JSON array string of sura numbers such as [1,2], or [] when there are no
        // pending rows; qari ids are not included.
        JSONArray returnJsonArray = new JSONArray();

        List<Integer> suraNumberList = suraDownloadDao.getDownloadPendingSuraList(Constants.DOWNLOAD_STATUS.PENDING.toString());

        if (suraNumberList != null && suraNumberList.size() > 0) {
           for (int suraNumber : suraNumberList) {
               returnJsonArray.put(suraNumber);
           }
        }

        callback.invoke(returnJsonArray.toString());
    }

    /**
     *
     * @param suraNumber: current sura number for qari
     * @param currentQariNumber: qari id or qari number, for e.g. 0: Bangla
     */
    @ReactMethod
    public void getDownloadStatus(int suraNumber, int currentQariNumber, Callback callback) {
        String downloadStatus = "";

        // Looks up one sura–qari row, again with the qari id as text; the callback receives the
        // stored status string, or not_found when there is no row.
        SuraDownload suraDownload = suraDownloadDao.getSuraDownloadBySuraNoAndQariId(suraNumber, currentQariNumber+"");

        if (suraDownload != null) {
            downloadStatus = suraDownload.getDownloadStatus();
            callback.invoke(downloadStatus);
        } else {
            callback.invoke("not_found");
        }
    }

    /**
     * Every field is sent as a string, so JavaScript receives numbers such as 7 and 100 as text; a
     * null errorMsg becomes the text null through string concatenation.
     */
    private void sendDownloadEvent(int suraNumber, int qariId, int paraNumber, int percentage, String downloadStatus, File downloadedFile, String errorMsg) {
        WritableMap downloadData = Arguments.createMap();
        downloadData.putString( "suraNumber", suraNumber+"");
        downloadData.putString( "qariId", qariId+"");
        downloadData.putString( "paraNo", paraNumber+"");
        downloadData.putString( "downloadProgress", percentage+"");
        downloadData.putString( "downloadStatus", downloadStatus+"");
        if (downloadedFile != null) {
            downloadData.putString( "downloadedFile", downloadedFile.getAbsolutePath()+"");
        } else {
            downloadData.putString( "downloadedFile", "");
        }
        downloadData.putString( "error", errorMsg+"");

        // Only COMPLETED events carry batch_download_status: in-progress while any PENDING row
        // remains, and completed once none does.
        if (downloadStatus.equals(Constants.DOWNLOAD_STATUS.COMPLETED.toString())) {
            SuraDownload runningSuraDownload = suraDownloadDao.getSuraDownloadByStatus(Constants.DOWNLOAD_STATUS.PENDING.toString());
            if (runningSuraDownload != null) {
                downloadData.putString( "batch_download_status", "in-progress" );
            } else {
                downloadData.putString( "batch_download_status", "completed" );
            }
        }

        sendEvent(getReactApplicationContext(), "DownloadEventListener", downloadData);
    }

    @ReactMethod
    public void cancelDownload(int currentQariNumber, int suraNumber, String removeOption) {
        // The all option cancels every tagged work request and deletes every PENDING and RUNNING
        // row, leaving nothing to resume; any option other than all or single does nothing.
        if (removeOption.equals("all")) {
            WorkManager.getInstance(getReactApplicationContext()).cancelAllWorkByTag("download");

            List<SuraDownload> suraList = suraDownloadDao.getSuraDownloadedListByStatus(Constants.DOWNLOAD_STATUS.PENDING.toString());
            if (suraList != null && suraList.size() > 0) {
                SuraDownload[] suraObjList = suraList.toArray(new SuraDownload[suraList.size()]);
                suraDownloadDao.deleteAll(suraObjList);
            }

            List<SuraDownload> runningSuraList = suraDownloadDao.getSuraDownloadedListByStatus(Constants.DOWNLOAD_STATUS.RUNNING.toString());
            if (runningSuraList != null && runningSuraList.size() > 0) {
                SuraDownload[] suraObjList = runningSuraList.toArray(new SuraDownload[runningSuraList.size()]);
                suraDownloadDao.deleteAll(suraObjList);
            }

            // The STOPPED event uses para 0 because this method receives no para number.
            sendDownloadEvent(suraNumber, currentQariNumber, 0, 0, Constants.DOWNLOAD_STATUS.STOPPED.toString(), null, "");
        } else if (removeOption.equals("single")) {
            // The single option also cancels every tagged request, not just one sura's chain, then
            // restarts from the first PENDING row; the cancelled row's status is not updated here.
            WorkManager.getInstance(getReactApplicationContext()).cancelAllWorkByTag("download");
            sendDownloadEvent(suraNumber, currentQariNumber, 0, 0, Constants.DOWNLOAD_STATUS.STOPPED.toString(), null, "");

            List<SuraDownload> suraList = suraDownloadDao.getSuraDownloadedListByStatus(Constants.DOWNLOAD_STATUS.PENDING.toString());
            if (suraList != null && suraList.size() > 0) {
                // Which pending row comes first depends on the order in which the DAO query
                // returns them.
                SuraDownload nextDownload = suraList.get(0);
                if (nextDownload != null) {
                    // Integer.parseInt relies on qariId being stored as numeric text, as the JSON
                    // startDownload writes it.
                    startDownload(nextDownload.getSuraNo(), nextDownload.getParaNo(), Integer.parseInt(nextDownload.getQariId()), nextDownload.getSuraName(), nextDownload.getQariName());
                }
            }
        }
    }

    /**
     * Starts one sura–qari chain without the running checks or row inserts of the JSON overload;
     * the audio-type rule, input data, constraints and three-worker chain below repeat that
     * overload step for step.
     */
    public void startDownload(int suraNum2Download, int paraNum2Download, int qariNo2Download, String suraName2Download, String qariName2Download) {
        String audioType = Constants.DOWNLOAD_TYPE.ARABIC.toString();
        if (qariNo2Download == 0) audioType = Constants.DOWNLOAD_TYPE.BANGLA.toString();

        Data startDownloadData = new Data.Builder()
                .putInt(KEY_QARI_ID, qariNo2Download)
                .putInt(KEY_SURA_NUMBER, suraNum2Download)
                .putInt(KEY_PARA_NUMBER, paraNum2Download)
                .putString(KEY_SURA_NAME, suraName2Download)
                .putString(KEY_QARI_NAME, qariName2Download)
                .putString(KEY_AUDIO_TYPE, audioType)
                .build();

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED) //required connection
                .setRequiresBatteryNotLow(true) //required battery not low
                .setRequiresStorageNotLow(true) // required storage not low
                .build();

        OneTimeWorkRequest preDownloadWorkRequest = new OneTimeWorkRequest.Builder(PreDownloadWorker.class)
                .setInputData(startDownloadData)
                .setConstraints(constraints)
                .addTag("download")
                .build();
        OneTimeWorkRequest downloadWorkRequest = new OneTimeWorkRequest.Builder(DownloadWorker.class)
                .setConstraints(constraints)
                .addTag("download")
                .build();
        OneTimeWorkRequest postDownloadWorkRequest = new OneTimeWorkRequest.Builder(PostDownloadWorker.class)
                .setConstraints(constraints)
                .addTag("download")
                .build();

        WorkManager.getInstance(getReactApplicationContext())
                .beginWith(preDownloadWorkRequest)
                .then(downloadWorkRequest)
                .then(postDownloadWorkRequest)
                .enqueue();

        // Replaces the JSON overload's listener through the same static method, so events from
        // this chain report paraNum2Download as their para number.
        DownloadWorker.setFileDownloadListener(new FileDownloadListener() {
            @Override
            public void onDownloadProgress(double percentage, double downloaded, int suraNumber, int qariId) {
                Log.d(TAG, "onDownloadProgress called: " + percentage + ", " + downloaded);

                sendDownloadEvent(suraNumber, qariId, paraNum2Download, (int) percentage, Constants.DOWNLOAD_STATUS.RUNNING.toString(), null, "");
            }

            @Override
            public void onDownloadFailed(int statusCode, Throwable throwable, File downloadedFile, int suraNumber, int qariId) {
                Log.d(TAG, "onDownloadFailed called: " + statusCode + ", " + downloadedFile.toString());

                sendDownloadEvent(suraNumber, qariId, paraNum2Download, 0, Constants.DOWNLOAD_STATUS.FAILED.toString(), downloadedFile, throwable.getMessage());
            }

            @Override
            public void onDownloadFailed(Call<ResponseBody> call, Throwable throwable, int suraNumber, int qariId) {
                Log.d(TAG, "onDownloadFailed called: " + call.toString() + ", " + throwable.toString());

                sendDownloadEvent(suraNumber, qariId, paraNum2Download, 0, Constants.DOWNLOAD_STATUS.FAILED.toString(), null, throwable.getMessage());
            }

            @Override
            public void onDownloadSuccess(File downloadedFile, int suraNumber, int qariId) {
                Log.d(TAG, "onDownloadSuccess called: " + downloadedFile.toString());

                sendDownloadEvent(suraNumber, qariId, paraNum2Download, 100, Constants.DOWNLOAD_STATUS.DOWNLOADED.toString(), downloadedFile, "");
            }

            @Override
            public void onDownloadCompleted(File downloadedFile, int suraNumber, int qariId) {
                Log.d(TAG, "onDownloadCompleted called: " + downloadedFile + " suraNum: "+suraNumber+", qari id: "+qariId);

                sendDownloadEvent(suraNumber, qariId, paraNum2Download, 100, Constants.DOWNLOAD_STATUS.COMPLETED.toString(), downloadedFile, "");
            }
        });
    }

    /**
     * JavaScript finds this module by the returned string, so changing it breaks every lookup made
     * from the JavaScript side.
     */
    @Override
    public String getName() {
        return "FileDownloaderModule";
    }
}
