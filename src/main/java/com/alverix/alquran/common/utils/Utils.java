package com.alverix.alquran.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import com.alverix.alquran.common.model.Qari;
import com.alverix.alquran.db.AlQuranDatabase;

import java.io.File;
import java.util.Locale;

/**
 * Paths, logging and device facts of the download part.
 *
 * Audio folders: the old native app keeps a sura's ayat files in
 * getDir("arabic_ayat")/&lt;sura&gt;/Arabic_Ayat/ and getDir("bangla_ayat")/&lt;sura&gt;/Bangla_Ayat/ (where its
 * download worker unzips Arabic_Ayat.zip / Bangla_Ayat.zip). The React app's folders are
 * files/ForReact/&lt;qari&gt;/&lt;sura&gt;/, qari 0 being the Bangla translation. Ayat files are named
 * ar_SSSAAA.mp3 (sura and ayat, three digits each).
 */
public class Utils {
    private static Utils instance;
    private final Context context;

    public Utils(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized Utils getInstance(Context context) {
        if (instance == null) {
            instance = new Utils(context);
        }
        return instance;
    }

    public void printLog(String tag, String message) {
        Log.d(tag, message);
    }

    /** The folder the bundled JSON files are unpacked into (made when missing). */
    public String getJSONFilePath() {
        File dir = new File(context.getFilesDir(), "json_files");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public File getJSONFilePath(String fileName) {
        return new File(getJSONFilePath(), fileName);
    }

    /** Memory the system reports as available, in MB. */
    public double getAvailableMemorySizeInMB() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        return memoryInfo.availMem / (1024.0 * 1024.0);
    }

    /** The qari's Bangla name from the qari table, "" when there is no such qari. */
    public String getQariName(String qariId) {
        Qari qari = AlQuranDatabase.getInstance(context).qariDao().getQariByIDWLD(qariId);
        return qari != null && qari.getBn_name() != null ? qari.getBn_name() : "";
    }

    private static String arabicAyatFileName(String sura, int ayatId) {
        return String.format(Locale.US, "ar_%03d%03d.mp3", Integer.parseInt(sura.trim()), ayatId);
    }

    /** The old app's file of one Arabic ayat. */
    public String getSingleArabicAyatFilePath(String qariId, String sura, int ayatId) {
        File suraDir = new File(new ContextWrapper(context).getDir("arabic_ayat", Context.MODE_PRIVATE), sura);
        return new File(new File(suraDir, "Arabic_Ayat"), arabicAyatFileName(sura, ayatId)).getAbsolutePath();
    }

    /** The React app's folder of a qari's sura. */
    public String getSingleArabicAyatFilePathForReactApp(String qariId, String sura) {
        return new File(new File(new File(context.getFilesDir(), "ForReact"), qariId), sura).getAbsolutePath();
    }

    /** The React app's file of one Arabic ayat. */
    public String getSingleArabicAyatFilePathForReactApp(String qariId, String sura, int ayatId) {
        return new File(getSingleArabicAyatFilePathForReactApp(qariId, sura), arabicAyatFileName(sura, ayatId)).getAbsolutePath();
    }

    /** The old app's folder of a sura's Bangla download (holding Bangla_Ayat/). */
    public String fileDirectorySaveBanglaAyat(int suraNo, int qariId) {
        return new File(new ContextWrapper(context).getDir("bangla_ayat", Context.MODE_PRIVATE), String.valueOf(suraNo)).getAbsolutePath();
    }

    /** The React app's folder of a sura's Bangla ayat files. */
    public String fileDirectorySaveBanglaAyatForReact(int suraNo, int qariId) {
        return getSingleArabicAyatFilePathForReactApp(String.valueOf(qariId), String.valueOf(suraNo));
    }
}
