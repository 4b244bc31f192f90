/*
 * Defines the app's Room database at schema version 4, listing every entity table and one abstract
 * accessor per DAO that Room implements. getInstance lazily builds a single shared instance from
 * the application context. It registers three migrations so databases at versions 1, 2 or 3
 * upgrade in place, step by step, to 4. The callback only logs lifecycle events. Main-thread
 * queries are allowed, so DAOs can be called from the UI thread as well as from workers.
 */
package com.alverix.alquran.db;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.alverix.alquran.common.model.*;
import com.alverix.alquran.db.dao.AppUsageSessionTimeDao;
import com.alverix.alquran.db.dao.AyatDao;
import com.alverix.alquran.db.dao.BookmarkChangeHistoryDao;
import com.alverix.alquran.db.dao.BookmarkDao;
import com.alverix.alquran.db.dao.CityDao;
import com.alverix.alquran.db.dao.CountryDao;
import com.alverix.alquran.db.dao.DistrictDao;
import com.alverix.alquran.db.dao.DuaCategoryDao;
import com.alverix.alquran.db.dao.DuaDetailDao;
import com.alverix.alquran.db.dao.HadithChapterDao;
import com.alverix.alquran.db.dao.HadithChapterSetDao;
import com.alverix.alquran.db.dao.HadithDetailsDao;
import com.alverix.alquran.db.dao.KalimaDao;
import com.alverix.alquran.db.dao.NotificationDao;
import com.alverix.alquran.db.dao.ParaDao;
import com.alverix.alquran.db.dao.PrayerTimeDao;
import com.alverix.alquran.db.dao.QariDao;
import com.alverix.alquran.db.dao.StateDao;
import com.alverix.alquran.db.dao.SuraDao;
import com.alverix.alquran.db.dao.SuraDownloadDao;
import com.alverix.alquran.db.dao.TafsirAuthorDao;
import com.alverix.alquran.db.dao.TafsirDetailsDao;
import com.alverix.alquran.db.dao.TafsirIndexDao;
import com.alverix.alquran.db.dao.TasbihDao;
import com.alverix.alquran.db.dao.UpdateDao;

@Database(entities = {Sura.class, Para.class, UpdateModel.class, Ayat.class, Bookmark.class, BookmarkChangeHistory.class,
        Tasbih.class, CountryModel.class, StateModel.class, CityModel.class, AppUsageSessionTime.class
        , SuraDownload.class, Kalima.class, Qari.class, NotificationData.class,
        PrayerTime.class, TafsirAuthorDetails.class, TafsirIndex.class, TafsirDetails.class, HadithChapterSet.class, HadithChapter.class, HadithDetails.class,DuaCategory.class, DuaDetail.class}, version = 4, exportSchema = true)
public abstract class AlQuranDatabase extends RoomDatabase {
    // The single shared instance, created and read only inside the synchronized getInstance.
    private static AlQuranDatabase instance;

    public abstract SuraDao suraDao();

    public abstract CountryDao countryDao();

    public abstract StateDao stateDao();

    public abstract CityDao cityDao();

    public abstract DistrictDao districtDao();

    public abstract PrayerTimeDao prayerTimeDao();

    public abstract AppUsageSessionTimeDao appUsageSessionTimeDao();

    public abstract UpdateDao updateDao();

    public abstract BookmarkDao bookmarkDao();

    public abstract BookmarkChangeHistoryDao bookmarkChangeHistoryDao();

    public abstract TasbihDao tasbihDao();

    public abstract NotificationDao notificationDao();

    public abstract AyatDao ayatDetailsDao();

    public abstract SuraDownloadDao suraDownloadDao();

    public abstract KalimaDao kalimaDao();

    public abstract QariDao qariDao();

    public abstract ParaDao paraDao();

    public abstract TafsirAuthorDao tafsirAuthorDao();

    public abstract TafsirIndexDao tafsirIndexDao();

    public abstract TafsirDetailsDao tafsirDetailsDao();

    public abstract HadithChapterDao hadithChapterDao();

    public abstract HadithChapterSetDao hadithChapterSetDao();

    public abstract HadithDetailsDao hadithDetailsDao();

    public abstract DuaCategoryDao duaCategoryDao();

    public abstract DuaDetailDao duaDetailDao();

    // Synchronized so two threads cannot both see null and build two databases. It returns null if
    // no instance exists yet and the context is null, or if the build threw. Once built, later
    // calls ignore their context argument.
    public static synchronized AlQuranDatabase getInstance(Context mContext) {

        if (instance == null && mContext != null) {
            try {
                // Passes the application context so the singleton does not hold on to an activity.
                instance = Room.databaseBuilder(mContext.getApplicationContext(),
                                AlQuranDatabase.class, "alquran_database")
                        .addMigrations(MIGRATION_1_2)
                        .addMigrations(MIGRATION_2_3)
                        .addMigrations(MIGRATION_3_4)
                        .addCallback(roomCallback)
                        .allowMainThreadQueries()
                        .build();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        return instance;
    }

    // Overrides only to log; it changes no schema or data.
    private static final RoomDatabase.Callback roomCallback = new RoomDatabase.Callback() {
        @Override
        public void onCreate(@NonNull SupportSQLiteDatabase db) {
            super.onCreate(db);

            Log.d("AlQuranDatabase", "onCreate() method called.");
        }

        @Override
        public void onOpen(@NonNull SupportSQLiteDatabase db) {
            super.onOpen(db);

            Log.d("AlQuranDatabase", "onOpen() method called.");
        }

        @Override
        public void onDestructiveMigration(@NonNull SupportSQLiteDatabase db) {
            super.onDestructiveMigration(db);

            Log.d("AlQuranDatabase", "onDestructiveMigration() method called.");
        }
    };

    // Version 1 to 2 creates the new tables, renames four tables to snake_case names, and rebuilds
    // the sura table. The rebuild creates sura_backup, copies rows with renamed columns, drops
    // Sura, and renames sura_backup to sura. For example, suraNo becomes sura_no and
    // suraNameBangla becomes bangla_name, while id values are kept.
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase databaseSchema) {

            // After migrate, Room checks each table against its entity schema and throws if any
            // column type, nullability or key differs. These definitions therefore have to match
            // the entities exactly.
            databaseSchema.execSQL("CREATE TABLE IF NOT EXISTS tafsir_author_details ( book_details TEXT, publication_name TEXT, author_name TEXT, tafsir_author_id  INTEGER NOT NULL, id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            databaseSchema.execSQL("CREATE TABLE IF NOT EXISTS tafsir_index ( ayat_id  INTEGER NOT NULL, tafsir_author_id  INTEGER NOT NULL, tafsir_id  INTEGER NOT NULL, sura_no  INTEGER NOT NULL, id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            databaseSchema.execSQL("CREATE TABLE IF NOT EXISTS tafsir_details ( description TEXT, tafsir_author_id INTEGER NOT NULL, tafsir_author_name TEXT, sura_name TEXT, sura_no INTEGER NOT NULL, tafsir_id INTEGER NOT NULL, id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");

            // IF NOT EXISTS lets each CREATE succeed even when a table of that name is already
            // present.
            databaseSchema.execSQL("CREATE TABLE IF NOT EXISTS Notification ( hadith_html_content TEXT, expositor TEXT, arabic_details TEXT, eng_details TEXT, eng_title TEXT, bangla_details TEXT, bangla_title TEXT, hadith_no TEXT, hadith_type TEXT, hadith_sura_name TEXT, hadith_ayat_no TEXT, hadith_publication TEXT, push_type TEXT, delivery_datetime TEXT, type TEXT, internal_id TEXT, push_id TEXT, id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");

            databaseSchema.execSQL("CREATE TABLE IF NOT EXISTS Qari ( audio_download_status INTEGER NOT NULL, photo TEXT, ar_name TEXT, en_name TEXT, bn_name TEXT, qari_id TEXT, id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            databaseSchema.execSQL("CREATE TABLE IF NOT EXISTS kalima ( audioUrl TEXT, banglaMeaning TEXT, banglaSpelling TEXT, english TEXT, arabic TEXT, name TEXT, id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            databaseSchema.execSQL("CREATE TABLE IF NOT EXISTS sura_download ( bangla_destination_file_path TEXT, arabic_destination_file_path TEXT, download_type TEXT, post_download_worker_id TEXT, download_worker_id TEXT, pre_download_worker_id TEXT, download_status TEXT, qari_id TEXT, para_no INTEGER NOT NULL, sura_no INTEGER NOT NULL, id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            databaseSchema.execSQL("CREATE TABLE IF NOT EXISTS tasbih ( tasbihTotalCount INTEGER NOT NULL, tasbihCount INTEGER NOT NULL, tasbihNameEnglish TEXT, tasbihNameBangla TEXT, tasbihNameArabic TEXT, id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            databaseSchema.execSQL("CREATE TABLE IF NOT EXISTS country ( name TEXT, country_id TEXT, id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            databaseSchema.execSQL("CREATE TABLE IF NOT EXISTS state ( name TEXT, state_id TEXT, country_id INTEGER NOT NULL, id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            databaseSchema.execSQL("CREATE TABLE IF NOT EXISTS city ( longitude TEXT, latitude TEXT, name TEXT, city_id TEXT, state_id INTEGER NOT NULL, id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            // Unlike the tables above, this id column is declared without NOT NULL, so it has to
            // match the AppUsageSessionTime entity as declared.
            databaseSchema.execSQL("CREATE TABLE IF NOT EXISTS `app_usage_session_time` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `session_start_time` TEXT, `session_end_time` TEXT)");

            // AyatDetails to ayat
            databaseSchema.execSQL("ALTER TABLE AyatDetails RENAME TO ayat");
            // Renaming keeps existing rows, so bookmark history, prayer times and update records
            // carry over without a copy.
            databaseSchema.execSQL("ALTER TABLE BookmarkChangeHistory RENAME TO bookmark_change_history");
            databaseSchema.execSQL("ALTER TABLE PrayerTime RENAME TO prayer_time");
            databaseSchema.execSQL("ALTER TABLE UpdateModel RENAME TO update_model");

            // Table for sura
            databaseSchema.execSQL("CREATE TABLE IF NOT EXISTS sura_backup ( arAudioDownloadStatus INTEGER NOT NULL, bnAudioDownloadStatus INTEGER NOT NULL, para_no INTEGER NOT NULL, total_ayat INTEGER NOT NULL, sura_bangla_meaning TEXT, arabic_name TEXT, english_name TEXT, bangla_name TEXT, sura_no INTEGER NOT NULL, id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");

            // Copy data from old table to new table
            databaseSchema.execSQL("INSERT INTO sura_backup (id, sura_no, bangla_name, english_name, arabic_name, sura_bangla_meaning, total_ayat, para_no, bnAudioDownloadStatus, arAudioDownloadStatus) " +
                    "SELECT id, suraNo, suraNameBangla, suraNameEnglish, suraNameArabic, bn_meaning, totalAyat, paraNo, bnAudioDownloadStatus, arAudioDownloadStatus " +
                    "FROM Sura");

            // Drop old table
            databaseSchema.execSQL("DROP TABLE Sura");

            // Rename new table to old table name
            databaseSchema.execSQL("ALTER TABLE sura_backup RENAME TO sura");

            Log.d(AlQuranDatabase.class.getClass().getSimpleName(), "migrate() called.");

        }
    };

    // Existing bookmark rows get NULL in the new created_date column.
    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Add the "created_date" column to the "bookmark" table
            database.execSQL("ALTER TABLE 'bookmark' ADD COLUMN 'created_date' TEXT");

            Log.d(AlQuranDatabase.class.getClass().getSimpleName(), "migrate() called.");
        }
    };

    // SQLite's ALTER TABLE adds one column per statement, so the two columns need two statements.
    // Rows already in sura_download get NULL in both.
    static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Add the "sura_name" and "qari_name" columns to the "sura_download" table
            database.execSQL("ALTER TABLE 'sura_download' ADD COLUMN 'sura_name' TEXT");
            database.execSQL("ALTER TABLE 'sura_download' ADD COLUMN 'qari_name' TEXT");

            Log.d(AlQuranDatabase.class.getClass().getSimpleName(), "migrate(3 to 4) called.");
        }
    };
}
