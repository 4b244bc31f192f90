/*
 * Keeps one lazily built database object for the whole process and exposes one abstract accessor
 * per DAO. On first use, getDatabase builds it from the application context under the name
 * "alquran_database" and adds migrationCallback to the builder. It stores the result in the static
 * instance that every later call returns.
 */
package com.alverix.alquran.quran_ayat_wise.room.db;

import android.content.Context;

import app.quran.core.ayat.room.dao.AudioDao;
import app.quran.core.ayat.room.dao.AyatDao;
import app.quran.core.ayat.room.dao.BookmarkDao;
import app.quran.core.ayat.room.dao.DownloadDao;
import app.quran.core.ayat.room.dao.FavoriteDao;
import app.quran.core.ayat.room.dao.HistoryDao;
import app.quran.core.ayat.room.dao.NoteDao;
import app.quran.core.ayat.room.dao.PrayerTimeDao;
import app.quran.core.ayat.room.dao.RecitationDao;
import app.quran.core.ayat.room.dao.ReminderDao;
import app.quran.core.ayat.room.dao.SettingDao;
import app.quran.core.ayat.room.dao.SuraDao;
import app.quran.core.ayat.room.dao.TafsirDao;
import app.quran.core.ayat.room.dao.TranslationDao;

import b.v.h_2;

import java.util.ArrayList;

public abstract class AlQuranDatabase extends h_2 {

    public static AlQuranDatabase instance;

    public abstract BookmarkDao getBookmarkDao();
    public abstract DownloadDao getDownloadDao();
    public abstract FavoriteDao getFavoriteDao();
    public abstract NoteDao getNoteDao();
    public abstract SettingDao getSettingDao();
    public abstract SuraDao getSuraDao();
    public abstract AyatDao getAyatDao();
    public abstract TafsirDao getTafsirDao();
    public abstract RecitationDao getRecitationDao();
    public abstract AudioDao getAudioDao();
    public abstract TranslationDao getTranslationDao();
    public abstract HistoryDao getHistoryDao();
    public abstract ReminderDao getReminderDao();
    public abstract PrayerTimeDao getPrayerTimeDao();

    /**
     * Synchronized on the class, so two threads arriving first cannot both build an instance. With
     * no instance yet and a null context it returns null. If building throws, the exception is
     * printed, instance stays null and the next call tries again, so callers must handle null.
     */
    public static synchronized AlQuranDatabase getDatabase(Context context){
        try {
            if (instance == null && context != null) {
                // The application context is used so the shared instance does not keep a reference
                // to whatever activity or service was passed in.
                h_2.a_2 builder = b.s.d_2.j(context.getApplicationContext(), AlQuranDatabase.class, "alquran_database");
                // register the callback on the builder
                if (builder.d == null) {
                    // The list is created when absent so that the add below never runs on null.
                    builder.d = new ArrayList<>();
                }
                builder.d.add(migrationCallback);
                builder.h = true;
                instance = (AlQuranDatabase) builder.b();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return instance;
    }

    public static h_2.b_2 migrationCallback = new h_2.b_2() {
        @Override
        public void a(b.x.a.b_2 db) {
        }
    };


}
