/*
 * Exposes the local sura, bookmark, download and ayat tables to React Native. Bridge methods that
 * take a Callback answer with either a JSON array rendered as a string or a fixed word such as
 * "no_data_found", "not_found" or "task_failed", so JavaScript must check for those words before
 * parsing. Most reads run on the thread the bridge calls them on. Bookmarks are the exception:
 * they go through the main thread because they use LiveData. processAyatJSONFile schedules
 * background workers that unzip and import JSON data, and skips that work once ayat rows exist.
 */
package com.alverix.alquran.newarchitecture.modules;

import android.content.Context;
import android.content.ContextWrapper;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alverix.alquran.common.model.Bookmark;
import com.alverix.alquran.common.model.Sura;
import com.alverix.alquran.common.model.SuraDownload;
import com.alverix.alquran.common.utils.DataMigration;
import com.alverix.alquran.common.utils.Utils;
import com.alverix.alquran.common.workers.ImportAyatsFromJSONFileWorker;
import com.alverix.alquran.common.workers.ImportSuraFromJSONFileWorker;
import com.alverix.alquran.common.workers.UnzipJSONFileWorker;
import com.alverix.alquran.db.AlQuranDatabase;
import com.alverix.alquran.db.dao.AyatDao;
import com.alverix.alquran.db.dao.BookmarkDao;
import com.alverix.alquran.db.dao.SuraDao;
import com.alverix.alquran.db.dao.SuraDownloadDao;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlQuranDataModule extends ReactContextBaseJavaModule {
    private static final String TAG = "AlQuranDataModule";
    private SuraDao suraDao;
    private BookmarkDao bookmarkDao;
    private SuraDownloadDao suraDownloadDao;
    private AyatDao ayatDao;

    /**
     * Takes the four DAOs once; getBookmarkList and isAyatDataExist check their DAO for null,
     * while the other methods use theirs directly.
     */
    public AlQuranDataModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
        AlQuranDatabase alQuranDatabase = AlQuranDatabase.getInstance(reactContext);
        this.suraDao = alQuranDatabase.suraDao();

        alQuranDatabase = AlQuranDatabase.getInstance(reactContext);
        this.bookmarkDao = alQuranDatabase.bookmarkDao();

        alQuranDatabase = AlQuranDatabase.getInstance(reactContext);
        this.suraDownloadDao = alQuranDatabase.suraDownloadDao();

        alQuranDatabase = AlQuranDatabase.getInstance(reactContext);
        this.ayatDao = alQuranDatabase.ayatDetailsDao();
    }

    @NonNull
    @Override
    public String getName() {
        return TAG;
    }

    @ReactMethod
    public void getSuraList(Callback callBack) {
        Log.d(TAG, "getSuraList called");
        String json = null;
        JSONArray jsonArray = null;
        // The TypeToken gives Gson the element type of the list, since the generic type is erased
        // at runtime.
        json = new Gson().toJson(this.suraDao.getAllSura(), new TypeToken<List<Sura>>() {
        }.getType());
        try {
            jsonArray = new JSONArray(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        callBack.invoke("" + jsonArray);
    }

    @ReactMethod

    public void getBookmarkList(final Callback callBack) {
        // LiveData.observe must be called on the main thread, so the whole lookup is posted there
        // and answers later.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                // Without a current activity there is no lifecycle to observe with, so the call
                // answers "no_data_found" at once.
                if (bookmarkDao != null && getReactApplicationContext().getCurrentActivity() != null) {
                    // A React Native callback may be invoked once: the observer removes itself
                    // after the first answer.
                    final LiveData<List<Bookmark>> bookmarkList = bookmarkDao.getAllBookmark();
                    // The activity is cast to LifecycleOwner, and LiveData delivers only while
                    // that owner is at least started. A stopped activity therefore delays the
                    // answer until it starts again. If the activity is destroyed first, the
                    // observer is dropped and the callback is never invoked.
                    bookmarkList.observe((LifecycleOwner) Objects.requireNonNull(getReactApplicationContext().getCurrentActivity()), new Observer<List<Bookmark>>() {
                        @Override
                        public void onChanged(List<Bookmark> bookmarks) {
                            bookmarkList.removeObserver(this);
                            if (bookmarks != null) {
                                // Null and empty lists both answer "no_data_found", so JavaScript
                                // never receives "[]" from this method.
                                if (bookmarks.isEmpty()) {
                                    callBack.invoke("no_data_found");
                                } else {
                                    String json = null;
                                    JSONArray jsonArray = null;
                                    json = new Gson().toJson(bookmarks, new TypeToken<List<Bookmark>>() {
                                    }.getType());
                                    try {
                                        jsonArray = new JSONArray(json);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    callBack.invoke("" + jsonArray);
                                }
                            } else {
                                callBack.invoke("no_data_found");
                            }
                        }
                    });
                } else {
                    callBack.invoke("no_data_found");
                }
            }
        });
    }

    /**
     * Returns true only when the DAO exists and reports a non-null count above zero; a count of 0
     * or null, or a missing DAO, returns false. It is not a bridge method, so JavaScript cannot
     * call it directly, and the count query runs on the calling thread.
     */
    public boolean isAyatDataExist(){
        Integer row_count = 0;
        if(this.ayatDao != null){
            row_count = this.ayatDao.getRowCount();
            Utils.getInstance(getReactApplicationContext()).printLog(TAG, "row count value: " + row_count);
            if(row_count != null){
                if(row_count > 0){
                    return true;
                }
            }
        }
        return false;
    }

    @ReactMethod
    public void processAyatJSONFile(){
        // Once any ayat row exists, the import counts as done and no work is scheduled. There is
        // no callback, so JavaScript learns nothing about progress from this call.
        if(isAyatDataExist()) return;

        // Chained: the unzip, then the sura import, then the ayat import (they read the unzipped files).
        OneTimeWorkRequest unzipFileWorkRequest = new OneTimeWorkRequest.Builder(UnzipJSONFileWorker.class)
                .build();

        // The tags let other code find or observe these two requests through WorkManager by name.
        OneTimeWorkRequest suraDataLoadOneTimeWorkRequest = new OneTimeWorkRequest.Builder(ImportSuraFromJSONFileWorker.class)
                .addTag("suraDataLoadWorker")
                .build();

        OneTimeWorkRequest ayatDataLoadOneTimeWorkRequest = new OneTimeWorkRequest.Builder(ImportAyatsFromJSONFileWorker.class)
                .addTag("ayatDataLoadWorker")
                .build();

        // WorkManager runs each request only after the previous one succeeds; if one fails, the
        // requests after it are not run.
        WorkManager.getInstance(getReactApplicationContext()).beginWith(unzipFileWorkRequest).then(suraDataLoadOneTimeWorkRequest).then(ayatDataLoadOneTimeWorkRequest).enqueue();
    }

    @ReactMethod
    public void insertSuraDownloadListDemoData() {
        suraDownloadDao.insert(new SuraDownload(1, 1, "100", "COMPLETED", "", "", "", "BANGLA", "", "", "Al-Fatia", ""));

        suraDownloadDao.insert(new SuraDownload(1, 1, "1", "COMPLETED", "", "", "", "ARABIC", "", "", "Al-Fatia", ""));

        suraDownloadDao.insert(new SuraDownload(1, 1, "2", "COMPLETED", "", "", "", "ARABIC", "", "", "Al-Fatia", ""));

        suraDownloadDao.insert(new SuraDownload(92, 30, "100", "COMPLETED", "", "", "", "BANGLA", "", "", "Al-Fatia", ""));

        suraDownloadDao.insert(new SuraDownload(92, 30, "1", "COMPLETED", "", "", "", "ARABIC", "", "", "Al-Fatia", ""));

        suraDownloadDao.insert(new SuraDownload(92, 30, "2", "COMPLETED", "", "", "", "ARABIC", "", "", "Al-Fatia", ""));

        suraDownloadDao.insert(new SuraDownload(92, 30, "5", "COMPLETED", "", "", "", "ARABIC", "", "", "Al-Fatia", ""));

        suraDownloadDao.insert(new SuraDownload(110, 30, "5", "COMPLETED", "", "", "", "ARABIC", "", "", "Al-Fatia", ""));

        suraDownloadDao.insert(new SuraDownload(110, 30, "2", "COMPLETED", "", "", "", "ARABIC", "", "", "Al-Fatia", ""));
    }

    @ReactMethod
    public void backUpAudioFile(String sura_no, String qari_id, String targetFilePath, Callback callBack) {
        Log.d(TAG, "backUpAudioFile called params are: sura no: " + sura_no + ", qariId: " + qari_id + ", target file: " + targetFilePath);

        Sura sura = suraDao.getSingleSuraBySuraNumber(Integer.parseInt(sura_no));

        DataMigration dataMigration = new DataMigration(getReactApplicationContext());

        // The listener is attached before startMigration, so no outcome can be reported before it
        // is in place.
        dataMigration.setDataMigrationListener(new DataMigration.DataMigrationListener() {
            @Override
            public void started() {
                Log.d(TAG, "Migration process started.");
            }

            @Override
            public void completed(Sura obj) {
                Log.d(TAG, "Migration process completed.");
                callBack.invoke("task_completed");
            }

            @Override
            public void failed(Sura obj) {
                Log.d(TAG, "Migration process failed.");
                callBack.invoke("task_failed");
            }
        });

        if (sura != null) {
            dataMigration.startMigration(this.ayatDao, sura, targetFilePath, qari_id);
        }else{
            callBack.invoke("sura_details_not_found");
        }
    }

    @ReactMethod
    public void getDownloadedSuraList(Callback callBack) {
        Log.d(TAG, "getDownloadedSuraList called");

        JSONArray jsonArray = null, qariIdArray = null;
        List<Integer> suraNumList = suraDownloadDao.getDownloadedSuraList();
        jsonArray = new JSONArray();
        for (Integer suraNum : suraNumList) {
            // Runs one extra query per sura, so the number of queries grows with the number of
            // downloaded suras.
            List<String> qariIds = suraDownloadDao.getDownloadedQariListBySura(suraNum);
            qariIdArray = new JSONArray();
            for (String qariId : qariIds) {
                qariIdArray.put(Integer.parseInt(qariId));
            }

            try {
                JSONObject obj = new JSONObject();
                obj.put("sura_no", suraNum);
                obj.put("qari_ids", qariIdArray);
                jsonArray.put(obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        if (jsonArray.length() > 0) {
            callBack.invoke("" + jsonArray.toString());
        } else {
            callBack.invoke("not_found");
        }
    }

    @ReactMethod
    public void playAudio(Callback callBack) {
        Log.d(TAG, "playAudio called");
        File file = null;
        MediaPlayer mediaPlayer = null;

        try {
            int sura_no = 1, ayat_no=1;
            // With both numbers set to 1, the relative path is "1/1/1.mp3".
            String targetFileName = sura_no + "/" + ayat_no + "/" + ayat_no+".mp3";
            String qari_id = "arabic";
            ContextWrapper cw = new ContextWrapper(getCurrentActivity());
            // getDir creates the directory if needed and stores it as "app_arabic" under the app's
            // data directory, so the file is looked for at app_arabic/1/1/1.mp3.
            File directory = cw.getDir(qari_id, Context.MODE_PRIVATE);
            System.out.println("Audio File Path is: " + targetFileName);
            file = new File(directory, targetFileName);
            // The callback reports either the path or a message, and playback below is attempted
            // in both cases. An IOException is logged and the player released; a player that
            // plays releases itself when playback completes.
            if (file.exists()) {
                callBack.invoke(file.getAbsolutePath());
            }else{
                callBack.invoke("File not exist!");
            }

            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            mediaPlayer.setDataSource(getCurrentActivity(), Uri.parse(file.getAbsolutePath()));
            // prepare loads the file synchronously on the calling thread before start begins
            // playback.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        }

    }

}
