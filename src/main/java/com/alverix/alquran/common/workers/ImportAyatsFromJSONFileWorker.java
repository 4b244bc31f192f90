/*
 * Background WorkManager job that reads seven JSON files already on disk and replaces the ayat,
 * dua category, dua detail and para tables of the app database. doWork shows a foreground
 * notification, reports an integer under PROGRESS, and hands all work to readJSONFileAndSaveData.
 * The boolean that method returns picks a success or failure Result. Each ayat is built by walking
 * the Arabic ayat array and reading the same index from three parallel arrays. getAyatDetailsInfo
 * then adds audio URLs and sizes looked up by sura and ayat number, and the source files are
 * deleted only after the ayat import finishes without an IOException or JSONException.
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
import com.alverix.alquran.common.model.Ayat;
import com.alverix.alquran.common.model.DuaCategory;
import com.alverix.alquran.common.model.DuaDetail;
import com.alverix.alquran.common.model.Para;
import com.alverix.alquran.common.model.Sura;
import com.alverix.alquran.common.utils.Utils;
import com.alverix.alquran.db.AlQuranDatabase;
import com.alverix.alquran.db.dao.AyatDao;
import com.alverix.alquran.db.dao.DuaCategoryDao;
import com.alverix.alquran.db.dao.DuaDetailDao;
import com.alverix.alquran.db.dao.ParaDao;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImportAyatsFromJSONFileWorker extends Worker {

    /**
     * Key under which both the success and the failure output Data carry a status string, either
     * "success" or "failed".
     */
    public static final String KEY_RESULT = "result";
    /**
     * Key for the integer percentage sent through setProgressAsync; the values posted are 0, 50,
     * 90 and 100.
     */
    private static final String PROGRESS = "PROGRESS";
    private static List<Sura> suraList = new ArrayList<>();
    /**
     * Static, so every instance shares it; each constructor call reassigns it to the simple class
     * name, and it stays empty until the first worker is created.
     */
    public static String TAG = "";
    private Context context;
    /**
     * These three lists fill up during one readJSONFileAndSaveData run and are turned into arrays
     * for the bulk inserts; each new worker instance starts with them empty.
     */
    private final List<DuaCategory> duaCategoryList = new ArrayList<>();
    private final List<DuaDetail> duaDetailList = new ArrayList<>();
    private final List<Para> paraListToInsert = new ArrayList<>();
    private AyatDao ayatDao;
    private DuaCategoryDao duaCategoryDao;
    private DuaDetailDao duaDetailDao;
    private ParaDao paraDao;
    private NotificationManager notificationManager;
    private Utils utils;

    /**
     * Posts progress 0 at once and gets the notification service and the four DAOs from the shared
     * database instance, so doWork needs no further setup.
     */
    public ImportAyatsFromJSONFileWorker(
            @NonNull Context appContext,
            @NonNull WorkerParameters params) {
        super(appContext, params);
        Data progress = new Data.Builder()
                .putInt(PROGRESS, 0)
                .build();
        setProgressAsync(progress);
        context = appContext;
        utils = new Utils(context);
        TAG = getClass().getSimpleName();
        notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        ayatDao = AlQuranDatabase.getInstance(appContext).ayatDetailsDao();
        duaCategoryDao = AlQuranDatabase.getInstance(appContext).duaCategoryDao();
        duaDetailDao = AlQuranDatabase.getInstance(appContext).duaDetailDao();
        paraDao = AlQuranDatabase.getInstance(appContext).paraDao();
    }

    /**
     * Runs on WorkManager's background thread. Progress moves to 50 before the import and to 90
     * after it, whatever the outcome. Only on success does it post the completed notification,
     * progress 100 and a half-second pause. The output Data built at the start is used only on the
     * success path; failure returns its own Data holding "failed".
     */
    @NonNull
    @Override
    public Result doWork() {
        boolean flag;
        // Shows the ongoing notification and runs the worker as a foreground service for the
        // length of the import.
        setForegroundAsync(createForegroundInfo("Data Processing Started..."));
        Data progress = new Data.Builder()
                .putInt(PROGRESS, 50)
                .build();
        setProgressAsync(progress);
        // Blocking call: all file reading, parsing and database writes happen here on the worker
        // thread.
        flag = readJSONFileAndSaveData();
        Result result;
        Data outputData = new Data.Builder().putString(KEY_RESULT, "success").build();
        progress = new Data.Builder()
                .putInt(PROGRESS, 90)
                .build();
        setProgressAsync(progress);
        if (flag) {
            setForegroundAsync(createForegroundInfo("Data Processing Completed."));
            progress = new Data.Builder()
                    .putInt(PROGRESS, 100)
                    .build();
            setProgressAsync(progress);
            // Blocks the worker thread for 500 ms after the completed notification and progress
            // 100 are posted, then the success result is returned.
            addDelay(500);
            result = Result.success(outputData);
        } else {
            result = Result.failure(new Data.Builder().putString(KEY_RESULT, "failed").build());
        }
        return result;
    }

    /**
     * Only logs; the import code never checks whether the worker was stopped, so
     * readJSONFileAndSaveData keeps running until it returns.
     */
    @Override
    public void onStopped() {
        super.onStopped();
        Log.d(TAG, " Ayat Data Worker onStopped ");
    }

    /**
     * Returns true once ayats are stored and the source files are deleted. Any IOException or
     * JSONException thrown before that lands in the outer catches, which close the streams opened
     * so far and return false. Errors in the para section are caught locally and do not change the
     * result.
     */
    private boolean readJSONFileAndSaveData() {
        InputStream isArAyat = null, isBnAyat = null, isAyatArToBn = null, isQuranDetails = null,
                isArabicIndoPak = null, isDoa = null, isQuranPara = null;
        try {
            // Every path comes from Utils.getJSONFilePath by file name, and all seven streams are
            // opened before any is read. A missing file therefore fails with
            // FileNotFoundException, an IOException, before any table is touched.
            File ayatJSONFileAr = utils.getJSONFilePath("ayats_ar.json");
            File arabicIndoPakFile = utils.getJSONFilePath("arabic_indo_pak_asia.json");
            File ayatJSONFileBn = utils.getJSONFilePath("ayats_bn.json");
            File ayatArToBnFile = utils.getJSONFilePath("ayat_ar_to_bn.json");
            File quranDetailsFile = utils.getJSONFilePath("quran_details.json");
            File doaJsonFile = utils.getJSONFilePath("doa.json");
            File quranParaFile = utils.getJSONFilePath("quran_para.json");
            isArAyat = new FileInputStream(ayatJSONFileAr);
            isArabicIndoPak = new FileInputStream(arabicIndoPakFile);
            isBnAyat = new FileInputStream(ayatJSONFileBn);
            isAyatArToBn = new FileInputStream(ayatArToBnFile);
            isQuranDetails = new FileInputStream(quranDetailsFile);
            isDoa = new FileInputStream(doaJsonFile);
            isQuranPara = new FileInputStream(quranParaFile);
            // Each file is read whole into a buffer sized by available(), then decoded with the
            // platform default charset through new String(byte[]).
            byte[] buffer = new byte[isArAyat.available()];
            isArAyat.read(buffer);
            isArAyat.close();
            // The Arabic ayat file is a bare JSON array. The other files are objects that wrap
            // their array under "data", or under "sura_details" for the quran details file.
            JSONArray jsonArrayArAyats = new JSONArray(new String(buffer));

            buffer = new byte[isArabicIndoPak.available()];
            isArabicIndoPak.read(buffer);
            isArabicIndoPak.close();
            JSONObject jsonObject = new JSONObject(new String(buffer));
            String lastModified = jsonObject.optString("modified_datetime");
            JSONArray jsonArrayArabicIndoPak = jsonObject.optJSONArray("data");

            buffer = new byte[isBnAyat.available()];
            isBnAyat.read(buffer);
            isBnAyat.close();
            jsonObject = new JSONObject(new String(buffer));
            lastModified = jsonObject.optString("modified_datetime");
            JSONArray jsonArrayBnAyats = jsonObject.optJSONArray("data");


            buffer = new byte[isAyatArToBn.available()];
            isAyatArToBn.read(buffer);
            isAyatArToBn.close();
            jsonObject = new JSONObject(new String(buffer));
            lastModified = jsonObject.optString("modified_datetime");
            JSONArray jsonArrayAyatArToBn = jsonObject.optJSONArray("data");

            buffer = new byte[isQuranDetails.available()];
            isQuranDetails.read(buffer);
            isQuranDetails.close();
            jsonObject = new JSONObject(new String(buffer));
            JSONArray jsonArrayQuranDetails = jsonObject.optJSONArray("sura_details");
            // ================================================THIS SECTION HANDLES THE DOA DETAILS================================================
            buffer = new byte[isDoa.available()];
            isDoa.read(buffer);
            isDoa.close();
            jsonObject = new JSONObject(new String(buffer));
            lastModified = jsonObject.optString("modified_datetime");
            JSONArray jsonArrayDoa = jsonObject.optJSONArray("data");
            // Expected shape: "data" is an array of groups. Each group has a "categories" array
            // and a "doa_list" array, and each doa_list entry holds its own "data" array of dua
            // details. Entries that are not objects are skipped because optJSONObject returns null
            // for them.
            if (jsonArrayDoa != null && jsonArrayDoa.length() > 0) {
                for (int i = 0; i < jsonArrayDoa.length(); i++) {
                    JSONObject doaGroup = jsonArrayDoa.optJSONObject(i);
                    if (doaGroup != null) {
                        // ====================================THIS SECTION HANDLES DOA CATEGORY================================
                        JSONArray jsonArrayCategory = doaGroup.optJSONArray("categories");
                        if (jsonArrayCategory != null && jsonArrayCategory.length() > 0) {
                            for (int j = 0; j < jsonArrayCategory.length(); j++) {
                                JSONObject category = jsonArrayCategory.optJSONObject(j);
                                if (category != null) {
                                    DuaCategory duaCategory = new DuaCategory(
                                            category.optString("id"),
                                            category.optString("name")
                                    );
                                    duaCategoryList.add(duaCategory);
                                }
                            }
                        }

                        // Runs for each group once at least one category has been collected.
                        // Because duaCategoryList grows across groups, each refill clears the
                        // table and writes every category gathered so far. If no category was
                        // parsed, the existing rows stay untouched.
                        if (duaCategoryList != null && duaCategoryList.size() > 0) {
                            duaCategoryDao.deleteAllDuaCategory();
                            duaCategoryDao.resetDuaCategory();
                            duaCategoryDao.insertAll(duaCategoryList.toArray(new DuaCategory[duaCategoryList.size()]));
                        }

                        // ====================================THIS SECTION HANDLES DOA DETAILS LIST================================
                        JSONArray jsonArrayDuaList = doaGroup.optJSONArray("doa_list");
                        if (jsonArrayDuaList != null && jsonArrayDuaList.length() > 0) {
                            for (int j = 0; j < jsonArrayDuaList.length(); j++) {
                                JSONObject jsonObjectData = jsonArrayDuaList.optJSONObject(j);
                                if (jsonObjectData != null) {
                                    String category_id = jsonObjectData.optString("category_id");
                                    // ====================================THIS SECTION HANDLES DOA DETAILS================================
                                    JSONArray jsonArrayDoaDetails = jsonObjectData.optJSONArray("data");
                                    if (jsonArrayDoaDetails != null && jsonArrayDoaDetails.length() > 0) {
                                        for (int k = 0; k < jsonArrayDoaDetails.length(); k++) {
                                            JSONObject doaDetails = jsonArrayDoaDetails.optJSONObject(k);
                                            if (doaDetails != null) {
                                                // Each detail takes the category_id stored in the
                                                // detail object itself, not the value read from the
                                                // enclosing doa_list entry.
                                                DuaDetail duaDetail = new DuaDetail(
                                                        doaDetails.optString("category_id"),
                                                        doaDetails.optString("name"),
                                                        doaDetails.optString("arabic"),
                                                        doaDetails.optString("english"),
                                                        doaDetails.optString("bangla"),
                                                        doaDetails.optString("bangla_meaning"),
                                                        doaDetails.optString("fajilat"),
                                                        doaDetails.optString("audio_name")
                                                );
                                                duaDetailList.add(duaDetail);
                                            }


                                        }

                                    }
                                }
                            }
                            // Same replace pattern as the categories. It runs for every group with
                            // a non-empty doa_list once at least one detail exists, and it writes
                            // the whole accumulated list each time.
                            if (duaDetailList != null && duaDetailList.size() > 0) {
                                duaDetailDao.deleteAllDuaDetail();
                                duaDetailDao.resetDuaDetails();
                                duaDetailDao.insertAll(duaDetailList.toArray(new DuaDetail[duaDetailList.size()]));
                            }
                        }

                    }
                }
            }
            // The Arabic array drives the loop, and index i is also read from the IndoPak, Bengali
            // and ayat_ar_to_bn arrays, so all four must list ayats in the same order. If a
            // parallel array is shorter, getJSONObject throws a JSONException. That ends the
            // import with false before the ayat table is cleared.
            List<Ayat> ayatList = new ArrayList<>();
            // ====================================THIS SECTION HANDLES THE AYAT DETAILS======================================================================
            AyatDetailInfo ayat_details = null;
            for (int i = 0; i < jsonArrayArAyats.length(); i++) {
                Ayat ayat = new Ayat();
                ayat.setAyat_id(jsonArrayArAyats.getJSONObject(i).getInt("id"));
                ayat.setSura_no(jsonArrayArAyats.getJSONObject(i).getInt("sura"));
                ayat.setAyat_no(jsonArrayArAyats.getJSONObject(i).getInt("VerseIDAr"));
                ayat.setAyat_ar(jsonArrayArabicIndoPak.getJSONObject(i).getString("arabic_indopak_asia"));
                ayat.setAyat_bn(jsonArrayBnAyats.getJSONObject(i).getString("text"));
                ayat.setAyat_ar_to_bn(jsonArrayAyatArToBn.getJSONObject(i).getString("ayat"));
                ayat.setAyat_ar_download_status(0);
                ayat.setAyat_bn_download_status(0);
                // Looks up audio data by sura and VerseIDAr. On a miss it returns null, and the
                // ayat is still stored, only without audio fields.
                ayat_details = getAyatDetailsInfo(jsonArrayQuranDetails, jsonArrayArAyats.getJSONObject(i).getInt("sura"), jsonArrayArAyats.getJSONObject(i).getInt("VerseIDAr"));
                if (ayat_details != null) {
                    // Every sura except 1 and 9 gets a bismillah entry (ayat 0) before its first ayat
                    if (jsonArrayArAyats.getJSONObject(i).getInt("sura") != 1 && jsonArrayArAyats.getJSONObject(i).getInt("sura") != 9 && jsonArrayArAyats.getJSONObject(i).getInt("VerseIDAr") == 1) {
                        // Zero-pads the sura number to three digits: sura 7 gives "007", sura 45
                        // gives "045" and sura 114 stays "114". Sura 2's extra entry therefore
                        // points to "ar_002000.mp3" and "bn_002000.mp3".
                        String SuraNo = "";
                        if (jsonArrayArAyats.getJSONObject(i).getInt("sura") < 10) {
                            SuraNo = "00" + jsonArrayArAyats.getJSONObject(i).getInt("sura");
                        } else if (jsonArrayArAyats.getJSONObject(i).getInt("sura") < 100) {
                            SuraNo = "0" + jsonArrayArAyats.getJSONObject(i).getInt("sura");
                        } else if (jsonArrayArAyats.getJSONObject(i).getInt("sura") >= 100) {
                            SuraNo = "" + jsonArrayArAyats.getJSONObject(i).getInt("sura");
                        }
                        // Only the two URLs from this holder are copied onto the ayat 0 entry; the
                        // two size arguments are never read afterwards.
                        AyatDetailInfo bismillah_details =
                                new AyatDetailInfo("ar_" + SuraNo + "000.mp3",
                                        "bn_" + SuraNo + "000.mp3",
                                        48134,
                                        30206);
                        Ayat ayat_bismillah = new Ayat();
                        // The extra entry uses 0 for both ayat_id and ayat_no. It is added to the
                        // list just before the sura's first ayat, so the list stays ordered by
                        // sura and then ayat.
                        ayat_bismillah.setAyat_id(0);
                        ayat_bismillah.setSura_no(jsonArrayArAyats.getJSONObject(i).getInt("sura"));
                        ayat_bismillah.setAyat_no(0);
                        // Fixed Arabic, Bengali and ayat_ar_to_bn texts for the ayat 0 entry,
                        // written as Unicode escapes.
                        ayat_bismillah.setAyat_ar("\u0628\u0650\u0633\u06e1\u0645\u0650 \u0627\u0644\u0644\u0651\u0670\u06c1\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u06e1\u0645\u0670\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0650\u06cc\u06e1\u0645\u0650");
                        ayat_bismillah.setAyat_bn("\u09a6\u09af\u09bc\u09be\u09ae\u09af\u09bc \u09aa\u09b0\u09ae \u09a6\u09af\u09bc\u09be\u09b2\u09c1 \u0986\u09b2\u09cd\u09b2\u09be\u09b9\u09b0 \u09a8\u09be\u09ae\u09c7");
                        ayat_bismillah.setAyat_ar_to_bn("\u09ac\u09bf\u099b\u09ae\u09bf\u09b2\u09cd\u09b2\u09be\u09b9\u09bf\u09b0 \u09b0\u09be\u09b9\u09ae\u09be\u09a8\u09bf\u09b0 \u09b0\u09be\u09b9\u09bf\u09ae\u0964");
                        ayat_bismillah.setAyat_ar_download_status(0);
                        ayat_bismillah.setAyat_bn_download_status(0);
                        ayat_bismillah.setAyat_ar_audio_url(bismillah_details.getAyat_ar_audio_url());
                        ayat_bismillah.setAyat_bn_audio_url(bismillah_details.getAyat_bn_audio_url());
                        ayatList.add(ayat_bismillah);
                    }
                    ayat.setAyat_ar_audio_url(ayat_details.getAyat_ar_audio_url());
                    ayat.setAyat_bn_audio_url(ayat_details.getAyat_bn_audio_url());
                    // Only the Bengali size is copied onto the ayat, widened from long to double.
                    ayat.setAyat_bn_file_size((double) ayat_details.getAyat_bn_file_size());
                } else {
                    // Logs through the Utils singleton rather than the utils field created in the
                    // constructor.
                    Utils.getInstance(context).printLog(TAG, "Null Data in ayat search. Ayat Number: " + jsonArrayArAyats.getJSONObject(i).getInt("VerseIDAr") + " Sura Number: " + jsonArrayArAyats.getJSONObject(i).getInt("sura"));
                }
                ayatList.add(ayat);
            }

            // Unlike the dua and para tables, the ayat table is cleared with no emptiness check,
            // so an empty Arabic array leaves it empty.
            ayatDao.deleteAllAyatDetails();
            ayatDao.resetAyatDetails();
            ayatDao.insertAll(ayatList.toArray(new Ayat[ayatList.size()]));
            // ==============================PARA RELATED WORKS STARTS==================================================
            try {
                try {
                    byte[] paraBuffer = new byte[isQuranPara.available()];
                    isQuranPara.read(paraBuffer);
                    // The stream is closed here and again below; closing an already closed
                    // FileInputStream has no further effect.
                    isQuranPara.close();

                    JSONObject paraObject = new JSONObject(new String(paraBuffer));
                    String paraModifiedTime = paraObject.optString("modified_datetime");
                    JSONArray paraDataArray = paraObject.optJSONArray("data");
                    for (int p = 0; p < paraDataArray.length(); p++) {
                        JSONObject paraObj = paraDataArray.getJSONObject(p);
                        Para paraPojo = new Para(
                                paraObj.optString("para_no"),
                                paraObj.optString("para_name_ar"),
                                paraObj.optString("para_name_bn"),
                                paraObj.optString("para_start_sura_no_and_ayat"),
                                paraObj.optString("para_end_sura_no_and_ayat")
                        );
                        paraListToInsert.add(paraPojo);
                    }

                    // Same rule as the dua tables: the para table is emptied and refilled only
                    // when at least one para was parsed.
                    if (paraListToInsert != null && paraListToInsert.size() > 0) {
                        paraDao.deleteAllPara();
                        paraDao.resetParaTable();
                        paraDao.insertAll(paraListToInsert.toArray(new Para[paraListToInsert.size()]));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    isQuranPara.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // ==============================PARA RELATED WORKS ENDS====================================================
            ayatJSONFileAr.delete();
            arabicIndoPakFile.delete();
            ayatJSONFileBn.delete();
            ayatArToBnFile.delete();
            quranDetailsFile.delete();
            doaJsonFile.delete();
            quranParaFile.delete();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a caught exception. A close that fails returns false at once and
        // skips the remaining closes; otherwise the method still falls through to return false.
        try {
            if (isArAyat != null) {
                isArAyat.close();
            }
            if (isBnAyat != null) {
                isBnAyat.close();
            }
            if (isAyatArToBn != null) {
                isAyatArToBn.close();
            }
            if (isQuranDetails != null) {
                isQuranDetails.close();
            }
            if (isArabicIndoPak != null) {
                isArabicIndoPak.close();
            }
            if (isDoa != null) {
                isDoa.close();
            }
            if (isQuranPara != null) {
                isQuranPara.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return false;
    }

    /**
     * Walks every sura object whose sura_number matches and returns the first ayat_details entry
     * whose ayat_number matches, wrapping its two URLs and two sizes. Missing numbers read as 0
     * through optInt and optLong, and null means no match. The method is called once per ayat, and
     * each call scans again from the start of the array.
     */
    private AyatDetailInfo getAyatDetailsInfo(JSONArray jsonArrayDetails, int suraNumber, int ayatNumber) {
        for (int i = 0; i < jsonArrayDetails.length(); i++) {
            JSONObject obj = jsonArrayDetails.optJSONObject(i);
            if (obj != null) {
                if (obj.optInt("sura_number") == suraNumber) {
                    JSONArray ayats_details_json_array = obj.optJSONArray("ayat_details");
                    if (ayats_details_json_array != null && ayats_details_json_array.length() > 0) {
                        for (int j = 0; j < ayats_details_json_array.length(); j++) {
                            JSONObject ayat_obj = ayats_details_json_array.optJSONObject(j);
                            if (ayat_obj.optInt("ayat_number") == ayatNumber) {
                                return new AyatDetailInfo(
                                        ayat_obj.optString("ayat_ar_audio_url"),
                                        ayat_obj.optString("ayat_bn_audio_url"),
                                        ayat_obj.optLong("ayat_ar_size"),
                                        ayat_obj.optLong("ayat_bn_size")
                                );
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Builds the ongoing notification for foreground work, using the given text as both title and
     * ticker. Both calls in doWork use notification id 100, so the completed message replaces the
     * started one.
     */
    private ForegroundInfo createForegroundInfo(@NonNull String progress) {
        Context context = getApplicationContext();
        String id = context.getString(R.string.notification_channel_id);
        String title = progress;

        // From Android O on, a notification must belong to a registered channel, so the channel is
        // created before building; creating an existing channel id again does not add a second
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel();
        }


        Notification notification = new NotificationCompat.Builder(context, id)
                .setContentTitle(title)
                .setTicker(title)
                .setOnlyAlertOnce(true)
                .setSmallIcon(getSmallNotificationIcon())
                .setOngoing(true)
                .build();

        return new ForegroundInfo(100, notification);
    }

    /**
     * Registers the channel named by R.string.notification_channel_id with default importance; on
     * O and above, every createForegroundInfo call runs it.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private void createChannel() {
        // Create a Notification channel
        NotificationChannel notificationChannel = new NotificationChannel(getApplicationContext().getString(R.string.notification_channel_id), "Al-Quran", NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.setDescription("Sura Data Loading...");
        notificationManager.createNotificationChannel(notificationChannel);
    }

    private int getSmallNotificationIcon() {
        return R.drawable.ic_push_icon;
    }

    /**
     * Sleeps the calling thread; an interrupt is printed and swallowed, so the method returns
     * early without throwing.
     */
    private void addDelay(long time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds one ayat's audio URLs and sizes. getAyatDetailsInfo returns one of these, and the ayat
     * 0 entries build one directly.
     */
    static class AyatDetailInfo {

        String ayat_ar_audio_url;
        String ayat_bn_audio_url;
        long ayat_ar_file_size;
        long ayat_bn_file_size;

        public AyatDetailInfo(String ayat_ar_audio_url, String ayat_bn_audio_url, long ayat_ar_file_size, long ayat_bn_file_size) {
            this.ayat_ar_audio_url = ayat_ar_audio_url;
            this.ayat_bn_audio_url = ayat_bn_audio_url;
            this.ayat_ar_file_size = ayat_ar_file_size;
            this.ayat_bn_file_size = ayat_bn_file_size;
        }

        public String getAyat_ar_audio_url() {
            return ayat_ar_audio_url;
        }

        public void setAyat_ar_audio_url(String ayat_ar_audio_url) {
            this.ayat_ar_audio_url = ayat_ar_audio_url;
        }

        public long getAyat_ar_file_size() {
            return ayat_ar_file_size;
        }

        public void setAyat_ar_file_size(long ayat_ar_file_size) {
            this.ayat_ar_file_size = ayat_ar_file_size;
        }

        public String getAyat_bn_audio_url() {
            return ayat_bn_audio_url;
        }

        public void setAyat_bn_audio_url(String ayat_bn_audio_url) {
            this.ayat_bn_audio_url = ayat_bn_audio_url;
        }

        public long getAyat_bn_file_size() {
            return ayat_bn_file_size;
        }

        public void setAyat_bn_file_size(long ayat_bn_file_size) {
            this.ayat_bn_file_size = ayat_bn_file_size;
        }

    }
}
