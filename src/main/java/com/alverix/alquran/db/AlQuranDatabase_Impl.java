/*
 * Implements the Room database declared by AlQuranDatabase. It builds the SQLite open helper for
 * schema version 4, creates and checks 25 tables, points the invalidation tracker at those tables,
 * empties them on request and hands out DAO objects that are built on first use. RoomOpenHelper
 * drives the anonymous delegate in a set order. A new file gets createAllTables and then onCreate.
 * A version change gets onPreMigrate, the migrations, onValidateSchema and onPostMigrate. A
 * destructive fallback gets dropAllTables before createAllTables. Every opened file ends with
 * onOpen. All DAO getters share one lazy, lock-guarded pattern over their own volatile fields and
 * pass this database to the DAO they build.
 */
package com.alverix.alquran.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.alverix.alquran.db.dao.AppUsageSessionTimeDao;
import com.alverix.alquran.db.dao.AppUsageSessionTimeDao_Impl;
import com.alverix.alquran.db.dao.AyatDao;
import com.alverix.alquran.db.dao.AyatDao_Impl;
import com.alverix.alquran.db.dao.BookmarkChangeHistoryDao;
import com.alverix.alquran.db.dao.BookmarkChangeHistoryDao_Impl;
import com.alverix.alquran.db.dao.BookmarkDao;
import com.alverix.alquran.db.dao.BookmarkDao_Impl;
import com.alverix.alquran.db.dao.CityDao;
import com.alverix.alquran.db.dao.CityDao_Impl;
import com.alverix.alquran.db.dao.CountryDao;
import com.alverix.alquran.db.dao.CountryDao_Impl;
import com.alverix.alquran.db.dao.DistrictDao;
import com.alverix.alquran.db.dao.DistrictDao_Impl;
import com.alverix.alquran.db.dao.DuaCategoryDao;
import com.alverix.alquran.db.dao.DuaCategoryDao_Impl;
import com.alverix.alquran.db.dao.DuaDetailDao;
import com.alverix.alquran.db.dao.DuaDetailDao_Impl;
import com.alverix.alquran.db.dao.HadithChapterDao;
import com.alverix.alquran.db.dao.HadithChapterDao_Impl;
import com.alverix.alquran.db.dao.HadithChapterSetDao;
import com.alverix.alquran.db.dao.HadithChapterSetDao_Impl;
import com.alverix.alquran.db.dao.HadithDetailsDao;
import com.alverix.alquran.db.dao.HadithDetailsDao_Impl;
import com.alverix.alquran.db.dao.KalimaDao;
import com.alverix.alquran.db.dao.KalimaDao_Impl;
import com.alverix.alquran.db.dao.NotificationDao;
import com.alverix.alquran.db.dao.NotificationDao_Impl;
import com.alverix.alquran.db.dao.ParaDao;
import com.alverix.alquran.db.dao.ParaDao_Impl;
import com.alverix.alquran.db.dao.PrayerTimeDao;
import com.alverix.alquran.db.dao.PrayerTimeDao_Impl;
import com.alverix.alquran.db.dao.QariDao;
import com.alverix.alquran.db.dao.QariDao_Impl;
import com.alverix.alquran.db.dao.StateDao;
import com.alverix.alquran.db.dao.StateDao_Impl;
import com.alverix.alquran.db.dao.SuraDao;
import com.alverix.alquran.db.dao.SuraDao_Impl;
import com.alverix.alquran.db.dao.SuraDownloadDao;
import com.alverix.alquran.db.dao.SuraDownloadDao_Impl;
import com.alverix.alquran.db.dao.TafsirAuthorDao;
import com.alverix.alquran.db.dao.TafsirAuthorDao_Impl;
import com.alverix.alquran.db.dao.TafsirDetailsDao;
import com.alverix.alquran.db.dao.TafsirDetailsDao_Impl;
import com.alverix.alquran.db.dao.TafsirIndexDao;
import com.alverix.alquran.db.dao.TafsirIndexDao_Impl;
import com.alverix.alquran.db.dao.TasbihDao;
import com.alverix.alquran.db.dao.TasbihDao_Impl;
import com.alverix.alquran.db.dao.UpdateDao;
import com.alverix.alquran.db.dao.UpdateDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The 25 table names are written out separately in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables. A table added, renamed or
 * reshaped in one place must be changed in the others too, and the hash strings handed to
 * RoomOpenHelper and stored in room_master_table must agree with each other.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AlQuranDatabase_Impl extends AlQuranDatabase {
  // Holds the AyatDao instance once ayatDetailsDao has built it and stays null before that. It is
  // volatile so that a DAO stored by one thread inside the lock is seen fully built by another
  // thread's unlocked read.
  private volatile AyatDao _ayatDao;

  // Cached BookmarkDao behind bookmarkDao(). It is assigned at most once, under the lock on this
  // database, and never reset afterwards.
  private volatile BookmarkDao _bookmarkDao;

  // Cached BookmarkChangeHistoryDao. It stays null until bookmarkChangeHistoryDao() first runs and
  // is then reused for every caller.
  private volatile BookmarkChangeHistoryDao _bookmarkChangeHistoryDao;

  // Backing slot for updateDao(). The volatile write inside the synchronized block is what makes
  // the unlocked fast path in that getter see a complete object.
  private volatile UpdateDao _updateDao;

  // Lazily filled by districtDao(). It keeps the one DistrictDao_Impl for the life of this
  // database object.
  private volatile DistrictDao _districtDao;

  // Single SuraDao instance, created on the first suraDao() call and returned unchanged
  // afterwards.
  private volatile SuraDao _suraDao;

  // ParaDao slot. A null value means paraDao() has not run yet and the next call will take the
  // lock.
  private volatile ParaDao _paraDao;

  // Holds the HadithChapterDao once hadithChapterDao() has created it.
  private volatile HadithChapterDao _hadithChapterDao;

  // Cached HadithChapterSetDao. Concurrent first calls agree on one instance because of the second
  // null check inside the lock.
  private volatile HadithChapterSetDao _hadithChapterSetDao;

  // Slot for the AppUsageSessionTimeDao that appUsageSessionTimeDao() builds on demand.
  private volatile AppUsageSessionTimeDao _appUsageSessionTimeDao;

  // Cached HadithDetailsDao. It is written once and read without locking afterwards.
  private volatile HadithDetailsDao _hadithDetailsDao;

  // PrayerTimeDao slot, filled on the first prayerTimeDao() call.
  private volatile PrayerTimeDao _prayerTimeDao;

  // Holds the DuaCategoryDao. It stays null until duaCategoryDao() is called.
  private volatile DuaCategoryDao _duaCategoryDao;

  // Cached DuaDetailDao, created lazily by duaDetailDao().
  private volatile DuaDetailDao _duaDetailDao;

  // QariDao slot. Once set, qariDao() returns it without entering the lock.
  private volatile QariDao _qariDao;

  // Holds the KalimaDao once kalimaDao() has built it.
  private volatile KalimaDao _kalimaDao;

  // Cached SuraDownloadDao, created on the first suraDownloadDao() call.
  private volatile SuraDownloadDao _suraDownloadDao;

  // TasbihDao slot. It is filled under the shared lock on this database object.
  private volatile TasbihDao _tasbihDao;

  // Cached CountryDao returned by countryDao().
  private volatile CountryDao _countryDao;

  // StateDao slot, null until stateDao() first runs.
  private volatile StateDao _stateDao;

  // Holds the CityDao that cityDao() creates on first use.
  private volatile CityDao _cityDao;

  // Cached NotificationDao, built lazily by notificationDao().
  private volatile NotificationDao _notificationDao;

  // TafsirAuthorDao slot, filled once by tafsirAuthorDao().
  private volatile TafsirAuthorDao _tafsirAuthorDao;

  // Cached TafsirIndexDao, created on the first tafsirIndexDao() call.
  private volatile TafsirIndexDao _tafsirIndexDao;

  // TafsirDetailsDao slot. It is the last of the 25 lazily built DAO holders.
  private volatile TafsirDetailsDao _tafsirDetailsDao;

  // Builds the SupportSQLiteOpenHelper that RoomDatabase opens the file through. The callback is a
  // RoomOpenHelper wrapping the delegate below, and the factory from the configuration turns name
  // plus callback into the concrete helper. Building the helper does not touch the file. The
  // delegate methods run later, when the helper first opens the database and RoomOpenHelper
  // compares the file's version and stored hash with the values given here.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 passed to Delegate is the schema version. When a file's stored version differs,
    // RoomOpenHelper looks for migrations. The two strings closing the constructor call are the
    // hashes it accepts when checking the value kept in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      // Creates all 25 tables with IF NOT EXISTS, so a table already in the file is left as it is,
      // and then records the identity hash. Columns declared NOT NULL are the ones
      // onValidateSchema expects with notNull true, and the rest accept NULL. No table declares
      // foreign keys or indexes, which matches the empty sets used during validation.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Ten columns. sura_no, total_ayat, para_no and the two status columns
        // bnAudioDownloadStatus and arAudioDownloadStatus are NOT NULL integers, so an insert that
        // binds NULL to any of them fails with a constraint error. The three name columns and
        // sura_bangla_meaning are nullable TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sura` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sura_no` INTEGER NOT NULL, `bangla_name` TEXT, `english_name` TEXT, `arabic_name` TEXT, `sura_bangla_meaning` TEXT, `total_ayat` INTEGER NOT NULL, `para_no` INTEGER NOT NULL, `bnAudioDownloadStatus` INTEGER NOT NULL, `arAudioDownloadStatus` INTEGER NOT NULL)");
        // Fifteen columns. ayat_id, sura_no and ayat_no are required integers kept apart from the
        // autoincrement id, so the row id and ayat_id need not be equal. The two file size columns
        // are nullable REAL, while both download status columns and isPlaying are NOT NULL
        // integers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ayat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ayat_id` INTEGER NOT NULL, `sura_no` INTEGER NOT NULL, `ayat_no` INTEGER NOT NULL, `ayat_ar` TEXT, `ayat_bn` TEXT, `ayat_en` TEXT, `ayat_ar_to_bn` TEXT, `ayat_ar_audio_url` TEXT, `ayat_bn_audio_url` TEXT, `ayat_ar_download_status` INTEGER NOT NULL, `ayat_bn_download_status` INTEGER NOT NULL, `ayat_ar_file_size` REAL, `ayat_bn_file_size` REAL, `isPlaying` INTEGER NOT NULL)");
        // Twelve columns. position, ayatNo, suraNo and catId are NOT NULL integers. The two
        // para_*_sura_no_and_ayat columns carry the same names and TEXT type as those in Para.
        // created_date is TEXT, so ORDER BY on it sorts by string comparison rather than by time.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bookmark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT, `type` TEXT, `position` INTEGER NOT NULL, `ayatNo` INTEGER NOT NULL, `suraNo` INTEGER NOT NULL, `catId` INTEGER NOT NULL, `bookmark_type` TEXT, `para_start_sura_no_and_ayat` TEXT, `para_end_sura_no_and_ayat` TEXT, `bookmark_state` TEXT, `created_date` TEXT)");
        // Three columns: the id, action_type and bookmarkJSONString, the latter two nullable TEXT.
        // No foreign key ties these rows to bookmark, so deleting a bookmark leaves its history
        // rows in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bookmark_change_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `action_type` TEXT, `bookmarkJSONString` TEXT)");
        // Nine columns, all nullable except the id. version_code is TEXT, so comparing versions in
        // SQL compares strings; for example '10' sorts before '9'. update_status is the only
        // INTEGER after the id and may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `update_model` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `modified_date` TEXT, `update_title` TEXT, `update_info` TEXT, `version_code` TEXT, `type` TEXT, `update_status` INTEGER, `update_category` TEXT, `update_data` TEXT)");
        // lat and lon are stored as TEXT rather than REAL, so any numeric range or distance work
        // has to convert the strings first. district_id is also TEXT and is independent of the
        // numeric id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `district` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `district_id` TEXT, `district_name` TEXT, `district_name_bn` TEXT, `lat` TEXT, `lon` TEXT)");
        // The table name starts with a capital P and is written that way in every statement here.
        // para_no is TEXT, while sura.para_no and sura_download.para_no are INTEGER, so SQL
        // comparing them relies on SQLite applying numeric affinity to the text side.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Para` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `para_no` TEXT, `para_name_ar` TEXT, `para_name_bn` TEXT, `para_start_sura_no_and_ayat` TEXT, `para_end_sura_no_and_ayat` TEXT)");
        // Twelve columns, where everything but the id is nullable TEXT. That includes counts such
        // as total_eng and total_bangla and the times created_at and grab_at, so sorting them
        // numerically needs a CAST.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HadithChapter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rootHadithName` TEXT, `hadith_id` TEXT, `topic_id` TEXT, `title` TEXT, `total_eng` TEXT, `total_bangla` TEXT, `hadith_range` TEXT, `hadith_url` TEXT, `grab_hadith` TEXT, `created_at` TEXT, `grab_at` TEXT)");
        // Eight columns. total_hadith and part_no are INTEGERs that may be NULL, unlike the NOT
        // NULL integer columns in most other tables. hadith_id_arr holds its whole value in a
        // single TEXT column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HadithChapterSet` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hadith_id` TEXT, `rootHadithName` TEXT, `chapter_set_name` TEXT, `chapter_id` TEXT, `total_hadith` INTEGER, `part_no` INTEGER, `hadith_id_arr` TEXT)");
        // The id here has no NOT NULL, as in DuaDetail. onValidateSchema expects notNull false for
        // this id, so adding NOT NULL to this statement alone would make validation fail. Session
        // start and end times are TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `app_usage_session_time` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `session_start_time` TEXT, `session_end_time` TEXT)");
        // Sixteen columns. The root name column is spelled rootHadisName here but rootHadithName
        // in HadithChapter and HadithChapterSet, so SQL spanning these tables must use each
        // table's own spelling. hash and created_at are plain nullable TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HadithDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rootHadisName` TEXT, `hadith_id` TEXT, `topic_id` TEXT, `hadith_no` TEXT, `bangla_title` TEXT, `bangla_details` TEXT, `eng_title` TEXT, `eng_details` TEXT, `arabic_details` TEXT, `explanation` TEXT, `source` TEXT, `hadith_type` TEXT, `expositor` TEXT, `hash` TEXT, `created_at` TEXT)");
        // activeStatus is the only NOT NULL column besides the id. alarmTime is a nullable
        // INTEGER. districtId is TEXT, the same type as district.district_id, so comparing the two
        // compares text with text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `prayer_time` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `prayerName` TEXT, `prayerTime` TEXT, `alarmUUID` TEXT, `alarmTime` INTEGER, `date` TEXT, `districtId` TEXT, `activeStatus` INTEGER NOT NULL)");
        // catId here is TEXT, while bookmark.catId is a NOT NULL INTEGER. The two are unrelated
        // columns as far as the schema goes, with no foreign key between them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DuaCategory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `catId` TEXT, `duaCategoryName` TEXT)");
        // The id omits NOT NULL, as in app_usage_session_time. category_id is TEXT like
        // DuaCategory.catId, so matching the two compares text with text. Every other column is
        // nullable TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DuaDetail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `category_id` TEXT, `duaName` TEXT, `duaArabic` TEXT, `duaEnglish` TEXT, `duaBangla` TEXT, `duaBanglaMeaning` TEXT, `duaFajilat` TEXT, `duaAudioURL` TEXT)");
        // audio_download_status is the one required column besides the id. photo and the three
        // name columns are nullable TEXT. qari_id is TEXT, the same type as sura_download.qari_id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `qari` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `qari_id` TEXT, `bn_name` TEXT, `en_name` TEXT, `ar_name` TEXT, `photo` TEXT, `audio_download_status` INTEGER NOT NULL)");
        // Seven columns: the id plus six nullable TEXT columns, so an insert can leave any of them
        // NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `kalima` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `arabic` TEXT, `english` TEXT, `banglaSpelling` TEXT, `banglaMeaning` TEXT, `audioUrl` TEXT)");
        // Thirteen columns. sura_no and para_no are NOT NULL integers. download_status is TEXT,
        // unlike the integer status columns in sura, ayat and qari. Three separate TEXT columns
        // hold the pre, main and post worker ids, and two hold destination file paths.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sura_download` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sura_no` INTEGER NOT NULL, `para_no` INTEGER NOT NULL, `qari_id` TEXT, `download_status` TEXT, `pre_download_worker_id` TEXT, `download_worker_id` TEXT, `post_download_worker_id` TEXT, `download_type` TEXT, `arabic_destination_file_path` TEXT, `bangla_destination_file_path` TEXT, `sura_name` TEXT, `qari_name` TEXT)");
        // tasbihCount and tasbihTotalCount are NOT NULL integers, so both must be given on every
        // insert. The three name columns are nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tasbih` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tasbihNameArabic` TEXT, `tasbihNameBangla` TEXT, `tasbihNameEnglish` TEXT, `tasbihCount` INTEGER NOT NULL, `tasbihTotalCount` INTEGER NOT NULL)");
        // country_id is TEXT, while state.country_id is a NOT NULL INTEGER. A join across them
        // depends on SQLite affinity conversion; for example '5' matches 5 only after numeric
        // affinity is applied to the text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `country` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `country_id` TEXT, `name` TEXT)");
        // country_id must be present as an integer, but no foreign key checks that a matching
        // country row exists, so orphan states can be stored.
        db.execSQL("CREATE TABLE IF NOT EXISTS `state` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `state_id` TEXT, `country_id` INTEGER NOT NULL, `name` TEXT)");
        // state_id is a NOT NULL INTEGER with no foreign key to state. latitude and longitude are
        // TEXT, as lat and lon are in district.
        db.execSQL("CREATE TABLE IF NOT EXISTS `city` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `city_id` TEXT, `state_id` INTEGER NOT NULL, `name` TEXT, `latitude` TEXT, `longitude` TEXT)");
        // Eighteen columns, all nullable TEXT besides the id, including delivery_datetime and
        // hadith_html_content. The table name is written with a capital N in every statement in
        // this class.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `push_id` TEXT, `internal_id` TEXT, `type` TEXT, `delivery_datetime` TEXT, `hadith_type` TEXT, `push_type` TEXT, `hadith_sura_name` TEXT, `hadith_ayat_no` TEXT, `hadith_publication` TEXT, `hadith_no` TEXT, `bangla_title` TEXT, `bangla_details` TEXT, `eng_title` TEXT, `eng_details` TEXT, `arabic_details` TEXT, `expositor` TEXT, `hadith_html_content` TEXT)");
        // tafsir_author_id is a required integer kept apart from the autoincrement id. A column of
        // the same name appears in tafsir_index and tafsir_details, also as NOT NULL INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tafsir_author_details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tafsir_author_id` INTEGER NOT NULL, `author_name` TEXT, `publication_name` TEXT, `book_details` TEXT)");
        // All five columns are integers and all are NOT NULL: sura_no, tafsir_id,
        // tafsir_author_id, ayat_id and the id. An insert must supply each of the four non-id
        // values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tafsir_index` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sura_no` INTEGER NOT NULL, `tafsir_id` INTEGER NOT NULL, `tafsir_author_id` INTEGER NOT NULL, `ayat_id` INTEGER NOT NULL)");
        // tafsir_id, sura_no and tafsir_author_id are required integers. sura_name and
        // tafsir_author_name are stored again here as nullable TEXT, and with no triggers or
        // foreign keys, a name changed in another table is not updated in these rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tafsir_details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tafsir_id` INTEGER NOT NULL, `sura_no` INTEGER NOT NULL, `sura_name` TEXT, `tafsir_author_name` TEXT, `tafsir_author_id` INTEGER NOT NULL, `description` TEXT)");
        // room_master_table keeps one row, under id 42, holding the identity hash. RoomOpenHelper
        // reads it when opening a file to decide whether the file was built for this schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the stored hash rather than failing on the duplicate key if
        // this runs on a file that already has the row. The string must equal the first hash
        // passed to RoomOpenHelper, or a later open reports a mismatch.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fd58c2fdd553e886163451ea9b808404')");
      }

      // Drops all 25 tables, then tells each registered callback that a destructive migration
      // happened. room_master_table is not dropped here. When RoomOpenHelper falls back to wiping
      // the schema, createAllTables runs afterwards and rebuilds every table empty, so all stored
      // rows, bookmarks and download records included, are gone.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `sura`");
        db.execSQL("DROP TABLE IF EXISTS `ayat`");
        db.execSQL("DROP TABLE IF EXISTS `bookmark`");
        db.execSQL("DROP TABLE IF EXISTS `bookmark_change_history`");
        db.execSQL("DROP TABLE IF EXISTS `update_model`");
        db.execSQL("DROP TABLE IF EXISTS `district`");
        db.execSQL("DROP TABLE IF EXISTS `Para`");
        db.execSQL("DROP TABLE IF EXISTS `HadithChapter`");
        db.execSQL("DROP TABLE IF EXISTS `HadithChapterSet`");
        db.execSQL("DROP TABLE IF EXISTS `app_usage_session_time`");
        db.execSQL("DROP TABLE IF EXISTS `HadithDetails`");
        db.execSQL("DROP TABLE IF EXISTS `prayer_time`");
        db.execSQL("DROP TABLE IF EXISTS `DuaCategory`");
        db.execSQL("DROP TABLE IF EXISTS `DuaDetail`");
        db.execSQL("DROP TABLE IF EXISTS `qari`");
        db.execSQL("DROP TABLE IF EXISTS `kalima`");
        db.execSQL("DROP TABLE IF EXISTS `sura_download`");
        db.execSQL("DROP TABLE IF EXISTS `tasbih`");
        db.execSQL("DROP TABLE IF EXISTS `country`");
        db.execSQL("DROP TABLE IF EXISTS `state`");
        db.execSQL("DROP TABLE IF EXISTS `city`");
        db.execSQL("DROP TABLE IF EXISTS `Notification`");
        db.execSQL("DROP TABLE IF EXISTS `tafsir_author_details`");
        db.execSQL("DROP TABLE IF EXISTS `tafsir_index`");
        db.execSQL("DROP TABLE IF EXISTS `tafsir_details`");
        // Callbacks run after the drops and on the same handle, so they see the emptied schema.
        // mCallbacks is null when none were registered. The size is read once before looping.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs once on a brand-new file after createAllTables has finished. It only forwards to
      // registered callbacks, which therefore find all 25 tables already present.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs each time the file is opened, after any creation or migration step. It stores the
      // handle, prepares the invalidation tracker and then calls the registered callbacks, in that
      // order.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is assigned first so that RoomDatabase code reached from the tracker setup or
        // from callbacks finds an open handle.
        mDatabase = db;
        // Comes after the handle is stored and before the callbacks, so the tracker's bookkeeping
        // exists before any user callback touches the database.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Called before migrations run. It removes Room's FTS content-sync triggers so migration SQL
      // can alter tables without those triggers firing. None of the 25 tables here is an FTS
      // table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Empty because, with no FTS tables, there are no sync triggers to put back once migrations
      // finish.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Checks each table's expected shape against what TableInfo.read finds in the file, in the
      // same order as createAllTables. It returns at the first mismatch with a message naming the
      // table and its model class and printing the expected and found definitions. RoomOpenHelper
      // calls it after migrations, and a false result makes opening fail instead of letting DAOs
      // run against a mismatched table.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Capacity 10 matches sura's column count. Each Column gives the name, declared type,
        // notNull flag, primary key position and a null default. id has position 1 and every other
        // column 0, and notNull is true exactly where the CREATE statement says NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsSura = new HashMap<String, TableInfo.Column>(10);
        _columnsSura.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSura.put("sura_no", new TableInfo.Column("sura_no", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSura.put("bangla_name", new TableInfo.Column("bangla_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSura.put("english_name", new TableInfo.Column("english_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSura.put("arabic_name", new TableInfo.Column("arabic_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSura.put("sura_bangla_meaning", new TableInfo.Column("sura_bangla_meaning", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSura.put("total_ayat", new TableInfo.Column("total_ayat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSura.put("para_no", new TableInfo.Column("para_no", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSura.put("bnAudioDownloadStatus", new TableInfo.Column("bnAudioDownloadStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSura.put("arAudioDownloadStatus", new TableInfo.Column("arAudioDownloadStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty sets state that sura has no foreign keys or indexes. An index added to the
        // file by a migration would therefore make the table compare unequal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSura = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSura = new HashSet<TableInfo.Index>(0);
        // Builds the expected definition under the exact table name used in CREATE, so the error
        // message names the table the same way.
        final TableInfo _infoSura = new TableInfo("sura", _columnsSura, _foreignKeysSura, _indicesSura);
        // Reads the live columns, foreign keys and indexes of sura from the open file. If the
        // table is missing, the result has no columns and the comparison below fails.
        final TableInfo _existingSura = TableInfo.read(db, "sura");
        // Worked case: a file whose sura table lacks arAudioDownloadStatus reads back nine columns
        // against the expected ten. equals is then false and the method returns here without
        // checking ayat or any later table.
        if (!_infoSura.equals(_existingSura)) {
          // The message names the table, its model class in parentheses, and the expected and
          // found definitions on separate lines, which is the text shown when opening fails.
          return new RoomOpenHelper.ValidationResult(false, "sura(com.alverix.alquran.common.model.Sura).\n"
                  + " Expected:\n" + _infoSura + "\n"
                  + " Found:\n" + _existingSura);
        }
        // Fifteen entries. The two REAL file size columns are expected nullable, while both
        // download status columns and isPlaying are expected non-null, as in the ayat CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsAyat = new HashMap<String, TableInfo.Column>(15);
        _columnsAyat.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAyat.put("ayat_id", new TableInfo.Column("ayat_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAyat.put("sura_no", new TableInfo.Column("sura_no", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAyat.put("ayat_no", new TableInfo.Column("ayat_no", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAyat.put("ayat_ar", new TableInfo.Column("ayat_ar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAyat.put("ayat_bn", new TableInfo.Column("ayat_bn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAyat.put("ayat_en", new TableInfo.Column("ayat_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAyat.put("ayat_ar_to_bn", new TableInfo.Column("ayat_ar_to_bn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAyat.put("ayat_ar_audio_url", new TableInfo.Column("ayat_ar_audio_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAyat.put("ayat_bn_audio_url", new TableInfo.Column("ayat_bn_audio_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAyat.put("ayat_ar_download_status", new TableInfo.Column("ayat_ar_download_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAyat.put("ayat_bn_download_status", new TableInfo.Column("ayat_bn_download_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAyat.put("ayat_ar_file_size", new TableInfo.Column("ayat_ar_file_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAyat.put("ayat_bn_file_size", new TableInfo.Column("ayat_bn_file_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAyat.put("isPlaying", new TableInfo.Column("isPlaying", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAyat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAyat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAyat = new TableInfo("ayat", _columnsAyat, _foreignKeysAyat, _indicesAyat);
        final TableInfo _existingAyat = TableInfo.read(db, "ayat");
        if (!_infoAyat.equals(_existingAyat)) {
          return new RoomOpenHelper.ValidationResult(false, "ayat(com.alverix.alquran.common.model.Ayat).\n"
                  + " Expected:\n" + _infoAyat + "\n"
                  + " Found:\n" + _existingAyat);
        }
        // Twelve entries. catId is expected as a non-null INTEGER here even though DuaCategory
        // declares its own catId as TEXT, since each table is checked only against its own
        // definition.
        final HashMap<String, TableInfo.Column> _columnsBookmark = new HashMap<String, TableInfo.Column>(12);
        _columnsBookmark.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmark.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmark.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmark.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmark.put("ayatNo", new TableInfo.Column("ayatNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmark.put("suraNo", new TableInfo.Column("suraNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmark.put("catId", new TableInfo.Column("catId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmark.put("bookmark_type", new TableInfo.Column("bookmark_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmark.put("para_start_sura_no_and_ayat", new TableInfo.Column("para_start_sura_no_and_ayat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmark.put("para_end_sura_no_and_ayat", new TableInfo.Column("para_end_sura_no_and_ayat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmark.put("bookmark_state", new TableInfo.Column("bookmark_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmark.put("created_date", new TableInfo.Column("created_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmark = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookmark = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmark = new TableInfo("bookmark", _columnsBookmark, _foreignKeysBookmark, _indicesBookmark);
        final TableInfo _existingBookmark = TableInfo.read(db, "bookmark");
        if (!_infoBookmark.equals(_existingBookmark)) {
          return new RoomOpenHelper.ValidationResult(false, "bookmark(com.alverix.alquran.common.model.Bookmark).\n"
                  + " Expected:\n" + _infoBookmark + "\n"
                  + " Found:\n" + _existingBookmark);
        }
        // Three entries. Only the id is non-null, so both TEXT columns may hold NULL in an
        // existing file without failing the check.
        final HashMap<String, TableInfo.Column> _columnsBookmarkChangeHistory = new HashMap<String, TableInfo.Column>(3);
        _columnsBookmarkChangeHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkChangeHistory.put("action_type", new TableInfo.Column("action_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkChangeHistory.put("bookmarkJSONString", new TableInfo.Column("bookmarkJSONString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmarkChangeHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookmarkChangeHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmarkChangeHistory = new TableInfo("bookmark_change_history", _columnsBookmarkChangeHistory, _foreignKeysBookmarkChangeHistory, _indicesBookmarkChangeHistory);
        final TableInfo _existingBookmarkChangeHistory = TableInfo.read(db, "bookmark_change_history");
        if (!_infoBookmarkChangeHistory.equals(_existingBookmarkChangeHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "bookmark_change_history(com.alverix.alquran.common.model.BookmarkChangeHistory).\n"
                  + " Expected:\n" + _infoBookmarkChangeHistory + "\n"
                  + " Found:\n" + _existingBookmarkChangeHistory);
        }
        // update_status is expected as a nullable INTEGER. A migration that declared it NOT NULL
        // would make this table compare unequal.
        final HashMap<String, TableInfo.Column> _columnsUpdateModel = new HashMap<String, TableInfo.Column>(9);
        _columnsUpdateModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateModel.put("modified_date", new TableInfo.Column("modified_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateModel.put("update_title", new TableInfo.Column("update_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateModel.put("update_info", new TableInfo.Column("update_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateModel.put("version_code", new TableInfo.Column("version_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateModel.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateModel.put("update_status", new TableInfo.Column("update_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateModel.put("update_category", new TableInfo.Column("update_category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateModel.put("update_data", new TableInfo.Column("update_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUpdateModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUpdateModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUpdateModel = new TableInfo("update_model", _columnsUpdateModel, _foreignKeysUpdateModel, _indicesUpdateModel);
        final TableInfo _existingUpdateModel = TableInfo.read(db, "update_model");
        if (!_infoUpdateModel.equals(_existingUpdateModel)) {
          return new RoomOpenHelper.ValidationResult(false, "update_model(com.alverix.alquran.common.model.UpdateModel).\n"
                  + " Expected:\n" + _infoUpdateModel + "\n"
                  + " Found:\n" + _existingUpdateModel);
        }
        // Six entries. lat and lon are expected as TEXT, so a file storing them as REAL columns
        // would fail here.
        final HashMap<String, TableInfo.Column> _columnsDistrict = new HashMap<String, TableInfo.Column>(6);
        _columnsDistrict.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistrict.put("district_id", new TableInfo.Column("district_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistrict.put("district_name", new TableInfo.Column("district_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistrict.put("district_name_bn", new TableInfo.Column("district_name_bn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistrict.put("lat", new TableInfo.Column("lat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistrict.put("lon", new TableInfo.Column("lon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDistrict = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDistrict = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDistrict = new TableInfo("district", _columnsDistrict, _foreignKeysDistrict, _indicesDistrict);
        final TableInfo _existingDistrict = TableInfo.read(db, "district");
        if (!_infoDistrict.equals(_existingDistrict)) {
          return new RoomOpenHelper.ValidationResult(false, "district(com.alverix.alquran.common.model.District).\n"
                  + " Expected:\n" + _infoDistrict + "\n"
                  + " Found:\n" + _existingDistrict);
        }
        // Checked under the capitalized name Para, the same string passed to TableInfo and
        // TableInfo.read. para_no is expected as TEXT, not INTEGER.
        final HashMap<String, TableInfo.Column> _columnsPara = new HashMap<String, TableInfo.Column>(6);
        _columnsPara.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPara.put("para_no", new TableInfo.Column("para_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPara.put("para_name_ar", new TableInfo.Column("para_name_ar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPara.put("para_name_bn", new TableInfo.Column("para_name_bn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPara.put("para_start_sura_no_and_ayat", new TableInfo.Column("para_start_sura_no_and_ayat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPara.put("para_end_sura_no_and_ayat", new TableInfo.Column("para_end_sura_no_and_ayat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPara = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPara = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPara = new TableInfo("Para", _columnsPara, _foreignKeysPara, _indicesPara);
        final TableInfo _existingPara = TableInfo.read(db, "Para");
        if (!_infoPara.equals(_existingPara)) {
          return new RoomOpenHelper.ValidationResult(false, "Para(com.alverix.alquran.common.model.Para).\n"
                  + " Expected:\n" + _infoPara + "\n"
                  + " Found:\n" + _existingPara);
        }
        // Twelve entries. Every column except id is expected as nullable TEXT, including the count
        // and time columns.
        final HashMap<String, TableInfo.Column> _columnsHadithChapter = new HashMap<String, TableInfo.Column>(12);
        _columnsHadithChapter.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHadithChapter.put("rootHadithName", new TableInfo.Column("rootHadithName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHadithChapter.put("hadith_id", new TableInfo.Column("hadith_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHadithChapter.put("topic_id", new TableInfo.Column("topic_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHadithChapter.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHadithChapter.put("total_eng", new TableInfo.Column("total_eng", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHadithChapter.put("total_bangla", new TableInfo.Column("total_bangla", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHadithChapter.put("hadith_range", new TableInfo.Column("hadith_range", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHadithChapter.put("hadith_url", new TableInfo.Column("hadith_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHadithChapter.put("grab_hadith", new TableInfo.Column("grab_hadith", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHadithChapter.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHadithChapter.put("grab_at", new TableInfo.Column("grab_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHadithChapter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHadithChapter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHadithChapter = new TableInfo("HadithChapter", _columnsHadithChapter, _foreignKeysHadithChapter, _indicesHadithChapter);
        final TableInfo _existingHadithChapter = TableInfo.read(db, "HadithChapter");
        if (!_infoHadithChapter.equals(_existingHadithChapter)) {
          return new RoomOpenHelper.ValidationResult(false, "HadithChapter(com.alverix.alquran.common.model.HadithChapter).\n"
                  + " Expected:\n" + _infoHadithChapter + "\n"
                  + " Found:\n" + _existingHadithChapter);
        }
        // Eight entries. total_hadith and part_no are expected as INTEGER with notNull false,
        // matching their CREATE declarations without NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsHadithChapterSet = new HashMap<String, TableInfo.Column>(8);
        _columnsHadithChapterSet.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHadithChapterSet.put("hadith_id", new TableInfo.Column("hadith_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHadithChapterSet.put("rootHadithName", new TableInfo.Column("rootHadithName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHadithChapterSet.put("chapter_set_name", new TableInfo.Column("chapter_set_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHadithChapterSet.put("chapter_id", new TableInfo.Column("chapter_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHadithChapterSet.put("total_hadith", new TableInfo.Column("total_hadith", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHadithChapterSet.put("part_no", new TableInfo.Column("part_no", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHadithChapterSet.put("hadith_id_arr", new TableInfo.Column("hadith_id_arr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHadithChapterSet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHadithChapterSet = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHadithChapterSet = new TableInfo("HadithChapterSet", _columnsHadithChapterSet, _foreignKeysHadithChapterSet, _indicesHadithChapterSet);
        final TableInfo _existingHadithChapterSet = TableInfo.read(db, "HadithChapterSet");
        if (!_infoHadithChapterSet.equals(_existingHadithChapterSet)) {
          return new RoomOpenHelper.ValidationResult(false, "HadithChapterSet(com.alverix.alquran.common.model.HadithChapterSet).\n"
                  + " Expected:\n" + _infoHadithChapterSet + "\n"
                  + " Found:\n" + _existingHadithChapterSet);
        }
        // The id is expected with notNull false yet with primary key position 1, matching its
        // CREATE statement that omits NOT NULL. A file where that id is declared NOT NULL fails
        // here.
        final HashMap<String, TableInfo.Column> _columnsAppUsageSessionTime = new HashMap<String, TableInfo.Column>(3);
        _columnsAppUsageSessionTime.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppUsageSessionTime.put("session_start_time", new TableInfo.Column("session_start_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppUsageSessionTime.put("session_end_time", new TableInfo.Column("session_end_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppUsageSessionTime = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppUsageSessionTime = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppUsageSessionTime = new TableInfo("app_usage_session_time", _columnsAppUsageSessionTime, _foreignKeysAppUsageSessionTime, _indicesAppUsageSessionTime);
        final TableInfo _existingAppUsageSessionTime = TableInfo.read(db, "app_usage_session_time");
        if (!_infoAppUsageSessionTime.equals(_existingAppUsageSessionTime)) {
          return new RoomOpenHelper.ValidationResult(false, "app_usage_session_time(com.alverix.alquran.common.model.AppUsageSessionTime).\n"
                  + " Expected:\n" + _infoAppUsageSessionTime + "\n"
                  + " Found:\n" + _existingAppUsageSessionTime);
        }
        // Sixteen entries. The root name column is looked up as rootHadisName, so a file using the
        // other spelling found in HadithChapter would fail this check.
        final HashMap<String, TableInfo.Column> _columnsHadithDetails = new HashMap<String, TableInfo.Column>(16);
        _columnsHadithDetails.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHadithDetails.put("rootHadisName", new TableInfo.Column("rootHadisName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHadithDetails.put("hadith_id", new TableInfo.Column("hadith_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHadithDetails.put("topic_id", new TableInfo.Column("topic_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHadithDetails.put("hadith_no", new TableInfo.Column("hadith_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHadithDetails.put("bangla_title", new TableInfo.Column("bangla_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHadithDetails.put("bangla_details", new TableInfo.Column("bangla_details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHadithDetails.put("eng_title", new TableInfo.Column("eng_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHadithDetails.put("eng_details", new TableInfo.Column("eng_details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHadithDetails.put("arabic_details", new TableInfo.Column("arabic_details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHadithDetails.put("explanation", new TableInfo.Column("explanation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHadithDetails.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHadithDetails.put("hadith_type", new TableInfo.Column("hadith_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHadithDetails.put("expositor", new TableInfo.Column("expositor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHadithDetails.put("hash", new TableInfo.Column("hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHadithDetails.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHadithDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHadithDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHadithDetails = new TableInfo("HadithDetails", _columnsHadithDetails, _foreignKeysHadithDetails, _indicesHadithDetails);
        final TableInfo _existingHadithDetails = TableInfo.read(db, "HadithDetails");
        if (!_infoHadithDetails.equals(_existingHadithDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "HadithDetails(com.alverix.alquran.common.model.HadithDetails).\n"
                  + " Expected:\n" + _infoHadithDetails + "\n"
                  + " Found:\n" + _existingHadithDetails);
        }
        // Eight entries. activeStatus is the only column besides id expected non-null, and
        // alarmTime is expected as a nullable INTEGER.
        final HashMap<String, TableInfo.Column> _columnsPrayerTime = new HashMap<String, TableInfo.Column>(8);
        _columnsPrayerTime.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerTime.put("prayerName", new TableInfo.Column("prayerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerTime.put("prayerTime", new TableInfo.Column("prayerTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerTime.put("alarmUUID", new TableInfo.Column("alarmUUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerTime.put("alarmTime", new TableInfo.Column("alarmTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerTime.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerTime.put("districtId", new TableInfo.Column("districtId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerTime.put("activeStatus", new TableInfo.Column("activeStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrayerTime = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrayerTime = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrayerTime = new TableInfo("prayer_time", _columnsPrayerTime, _foreignKeysPrayerTime, _indicesPrayerTime);
        final TableInfo _existingPrayerTime = TableInfo.read(db, "prayer_time");
        if (!_infoPrayerTime.equals(_existingPrayerTime)) {
          return new RoomOpenHelper.ValidationResult(false, "prayer_time(com.alverix.alquran.common.model.PrayerTime).\n"
                  + " Expected:\n" + _infoPrayerTime + "\n"
                  + " Found:\n" + _existingPrayerTime);
        }
        // Three entries. catId is expected as nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsDuaCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsDuaCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDuaCategory.put("catId", new TableInfo.Column("catId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDuaCategory.put("duaCategoryName", new TableInfo.Column("duaCategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDuaCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDuaCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDuaCategory = new TableInfo("DuaCategory", _columnsDuaCategory, _foreignKeysDuaCategory, _indicesDuaCategory);
        final TableInfo _existingDuaCategory = TableInfo.read(db, "DuaCategory");
        if (!_infoDuaCategory.equals(_existingDuaCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "DuaCategory(com.alverix.alquran.common.model.DuaCategory).\n"
                  + " Expected:\n" + _infoDuaCategory + "\n"
                  + " Found:\n" + _existingDuaCategory);
        }
        // As with app_usage_session_time, the id is expected nullable while still being primary
        // key position 1.
        final HashMap<String, TableInfo.Column> _columnsDuaDetail = new HashMap<String, TableInfo.Column>(9);
        _columnsDuaDetail.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDuaDetail.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDuaDetail.put("duaName", new TableInfo.Column("duaName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDuaDetail.put("duaArabic", new TableInfo.Column("duaArabic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDuaDetail.put("duaEnglish", new TableInfo.Column("duaEnglish", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDuaDetail.put("duaBangla", new TableInfo.Column("duaBangla", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDuaDetail.put("duaBanglaMeaning", new TableInfo.Column("duaBanglaMeaning", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDuaDetail.put("duaFajilat", new TableInfo.Column("duaFajilat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDuaDetail.put("duaAudioURL", new TableInfo.Column("duaAudioURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDuaDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDuaDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDuaDetail = new TableInfo("DuaDetail", _columnsDuaDetail, _foreignKeysDuaDetail, _indicesDuaDetail);
        final TableInfo _existingDuaDetail = TableInfo.read(db, "DuaDetail");
        if (!_infoDuaDetail.equals(_existingDuaDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "DuaDetail(com.alverix.alquran.common.model.DuaDetail).\n"
                  + " Expected:\n" + _infoDuaDetail + "\n"
                  + " Found:\n" + _existingDuaDetail);
        }
        // Seven entries. audio_download_status is expected non-null and every name and photo
        // column nullable.
        final HashMap<String, TableInfo.Column> _columnsQari = new HashMap<String, TableInfo.Column>(7);
        _columnsQari.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQari.put("qari_id", new TableInfo.Column("qari_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQari.put("bn_name", new TableInfo.Column("bn_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQari.put("en_name", new TableInfo.Column("en_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQari.put("ar_name", new TableInfo.Column("ar_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQari.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQari.put("audio_download_status", new TableInfo.Column("audio_download_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQari = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQari = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQari = new TableInfo("qari", _columnsQari, _foreignKeysQari, _indicesQari);
        final TableInfo _existingQari = TableInfo.read(db, "qari");
        if (!_infoQari.equals(_existingQari)) {
          return new RoomOpenHelper.ValidationResult(false, "qari(com.alverix.alquran.common.model.Qari).\n"
                  + " Expected:\n" + _infoQari + "\n"
                  + " Found:\n" + _existingQari);
        }
        // Seven entries. Only the id is expected non-null.
        final HashMap<String, TableInfo.Column> _columnsKalima = new HashMap<String, TableInfo.Column>(7);
        _columnsKalima.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKalima.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKalima.put("arabic", new TableInfo.Column("arabic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKalima.put("english", new TableInfo.Column("english", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKalima.put("banglaSpelling", new TableInfo.Column("banglaSpelling", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKalima.put("banglaMeaning", new TableInfo.Column("banglaMeaning", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKalima.put("audioUrl", new TableInfo.Column("audioUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKalima = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKalima = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKalima = new TableInfo("kalima", _columnsKalima, _foreignKeysKalima, _indicesKalima);
        final TableInfo _existingKalima = TableInfo.read(db, "kalima");
        if (!_infoKalima.equals(_existingKalima)) {
          return new RoomOpenHelper.ValidationResult(false, "kalima(com.alverix.alquran.common.model.Kalima).\n"
                  + " Expected:\n" + _infoKalima + "\n"
                  + " Found:\n" + _existingKalima);
        }
        // Thirteen entries. sura_no and para_no are expected non-null integers, and
        // download_status is expected as TEXT.
        final HashMap<String, TableInfo.Column> _columnsSuraDownload = new HashMap<String, TableInfo.Column>(13);
        _columnsSuraDownload.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuraDownload.put("sura_no", new TableInfo.Column("sura_no", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuraDownload.put("para_no", new TableInfo.Column("para_no", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuraDownload.put("qari_id", new TableInfo.Column("qari_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuraDownload.put("download_status", new TableInfo.Column("download_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuraDownload.put("pre_download_worker_id", new TableInfo.Column("pre_download_worker_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuraDownload.put("download_worker_id", new TableInfo.Column("download_worker_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuraDownload.put("post_download_worker_id", new TableInfo.Column("post_download_worker_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuraDownload.put("download_type", new TableInfo.Column("download_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuraDownload.put("arabic_destination_file_path", new TableInfo.Column("arabic_destination_file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuraDownload.put("bangla_destination_file_path", new TableInfo.Column("bangla_destination_file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuraDownload.put("sura_name", new TableInfo.Column("sura_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuraDownload.put("qari_name", new TableInfo.Column("qari_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSuraDownload = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSuraDownload = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSuraDownload = new TableInfo("sura_download", _columnsSuraDownload, _foreignKeysSuraDownload, _indicesSuraDownload);
        final TableInfo _existingSuraDownload = TableInfo.read(db, "sura_download");
        if (!_infoSuraDownload.equals(_existingSuraDownload)) {
          return new RoomOpenHelper.ValidationResult(false, "sura_download(com.alverix.alquran.common.model.SuraDownload).\n"
                  + " Expected:\n" + _infoSuraDownload + "\n"
                  + " Found:\n" + _existingSuraDownload);
        }
        // Six entries. Both count columns are expected as non-null INTEGER.
        final HashMap<String, TableInfo.Column> _columnsTasbih = new HashMap<String, TableInfo.Column>(6);
        _columnsTasbih.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasbih.put("tasbihNameArabic", new TableInfo.Column("tasbihNameArabic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasbih.put("tasbihNameBangla", new TableInfo.Column("tasbihNameBangla", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasbih.put("tasbihNameEnglish", new TableInfo.Column("tasbihNameEnglish", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasbih.put("tasbihCount", new TableInfo.Column("tasbihCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasbih.put("tasbihTotalCount", new TableInfo.Column("tasbihTotalCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTasbih = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTasbih = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTasbih = new TableInfo("tasbih", _columnsTasbih, _foreignKeysTasbih, _indicesTasbih);
        final TableInfo _existingTasbih = TableInfo.read(db, "tasbih");
        if (!_infoTasbih.equals(_existingTasbih)) {
          return new RoomOpenHelper.ValidationResult(false, "tasbih(com.alverix.alquran.common.model.Tasbih).\n"
                  + " Expected:\n" + _infoTasbih + "\n"
                  + " Found:\n" + _existingTasbih);
        }
        // Three entries. country_id is expected as TEXT, which differs from the INTEGER country_id
        // expected in state.
        final HashMap<String, TableInfo.Column> _columnsCountry = new HashMap<String, TableInfo.Column>(3);
        _columnsCountry.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("country_id", new TableInfo.Column("country_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountry = new TableInfo("country", _columnsCountry, _foreignKeysCountry, _indicesCountry);
        final TableInfo _existingCountry = TableInfo.read(db, "country");
        if (!_infoCountry.equals(_existingCountry)) {
          return new RoomOpenHelper.ValidationResult(false, "country(com.alverix.alquran.common.model.CountryModel).\n"
                  + " Expected:\n" + _infoCountry + "\n"
                  + " Found:\n" + _existingCountry);
        }
        // Four entries. country_id is expected as a non-null INTEGER.
        final HashMap<String, TableInfo.Column> _columnsState = new HashMap<String, TableInfo.Column>(4);
        _columnsState.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsState.put("state_id", new TableInfo.Column("state_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsState.put("country_id", new TableInfo.Column("country_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsState.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoState = new TableInfo("state", _columnsState, _foreignKeysState, _indicesState);
        final TableInfo _existingState = TableInfo.read(db, "state");
        if (!_infoState.equals(_existingState)) {
          return new RoomOpenHelper.ValidationResult(false, "state(com.alverix.alquran.common.model.StateModel).\n"
                  + " Expected:\n" + _infoState + "\n"
                  + " Found:\n" + _existingState);
        }
        // Six entries. state_id is expected as a non-null INTEGER, and both coordinates as TEXT.
        final HashMap<String, TableInfo.Column> _columnsCity = new HashMap<String, TableInfo.Column>(6);
        _columnsCity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("city_id", new TableInfo.Column("city_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("state_id", new TableInfo.Column("state_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCity = new TableInfo("city", _columnsCity, _foreignKeysCity, _indicesCity);
        final TableInfo _existingCity = TableInfo.read(db, "city");
        if (!_infoCity.equals(_existingCity)) {
          return new RoomOpenHelper.ValidationResult(false, "city(com.alverix.alquran.common.model.CityModel).\n"
                  + " Expected:\n" + _infoCity + "\n"
                  + " Found:\n" + _existingCity);
        }
        // Eighteen entries, the largest map here. Every column but the id is expected as nullable
        // TEXT.
        final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(18);
        _columnsNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("push_id", new TableInfo.Column("push_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("internal_id", new TableInfo.Column("internal_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("delivery_datetime", new TableInfo.Column("delivery_datetime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("hadith_type", new TableInfo.Column("hadith_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("push_type", new TableInfo.Column("push_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("hadith_sura_name", new TableInfo.Column("hadith_sura_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("hadith_ayat_no", new TableInfo.Column("hadith_ayat_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("hadith_publication", new TableInfo.Column("hadith_publication", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("hadith_no", new TableInfo.Column("hadith_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("bangla_title", new TableInfo.Column("bangla_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("bangla_details", new TableInfo.Column("bangla_details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("eng_title", new TableInfo.Column("eng_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("eng_details", new TableInfo.Column("eng_details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("arabic_details", new TableInfo.Column("arabic_details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("expositor", new TableInfo.Column("expositor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("hadith_html_content", new TableInfo.Column("hadith_html_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotification = new TableInfo("Notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        final TableInfo _existingNotification = TableInfo.read(db, "Notification");
        if (!_infoNotification.equals(_existingNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "Notification(com.alverix.alquran.common.model.NotificationData).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        // Five entries. tafsir_author_id is expected as a non-null INTEGER separate from the id.
        final HashMap<String, TableInfo.Column> _columnsTafsirAuthorDetails = new HashMap<String, TableInfo.Column>(5);
        _columnsTafsirAuthorDetails.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTafsirAuthorDetails.put("tafsir_author_id", new TableInfo.Column("tafsir_author_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTafsirAuthorDetails.put("author_name", new TableInfo.Column("author_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTafsirAuthorDetails.put("publication_name", new TableInfo.Column("publication_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTafsirAuthorDetails.put("book_details", new TableInfo.Column("book_details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTafsirAuthorDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTafsirAuthorDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTafsirAuthorDetails = new TableInfo("tafsir_author_details", _columnsTafsirAuthorDetails, _foreignKeysTafsirAuthorDetails, _indicesTafsirAuthorDetails);
        final TableInfo _existingTafsirAuthorDetails = TableInfo.read(db, "tafsir_author_details");
        if (!_infoTafsirAuthorDetails.equals(_existingTafsirAuthorDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "tafsir_author_details(com.alverix.alquran.common.model.TafsirAuthorDetails).\n"
                  + " Expected:\n" + _infoTafsirAuthorDetails + "\n"
                  + " Found:\n" + _existingTafsirAuthorDetails);
        }
        // Five entries, every one expected as a non-null INTEGER.
        final HashMap<String, TableInfo.Column> _columnsTafsirIndex = new HashMap<String, TableInfo.Column>(5);
        _columnsTafsirIndex.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTafsirIndex.put("sura_no", new TableInfo.Column("sura_no", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTafsirIndex.put("tafsir_id", new TableInfo.Column("tafsir_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTafsirIndex.put("tafsir_author_id", new TableInfo.Column("tafsir_author_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTafsirIndex.put("ayat_id", new TableInfo.Column("ayat_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTafsirIndex = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTafsirIndex = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTafsirIndex = new TableInfo("tafsir_index", _columnsTafsirIndex, _foreignKeysTafsirIndex, _indicesTafsirIndex);
        final TableInfo _existingTafsirIndex = TableInfo.read(db, "tafsir_index");
        if (!_infoTafsirIndex.equals(_existingTafsirIndex)) {
          return new RoomOpenHelper.ValidationResult(false, "tafsir_index(com.alverix.alquran.common.model.TafsirIndex).\n"
                  + " Expected:\n" + _infoTafsirIndex + "\n"
                  + " Found:\n" + _existingTafsirIndex);
        }
        // Seven entries. The three id-like integers are expected non-null, while sura_name,
        // tafsir_author_name and description may be NULL.
        final HashMap<String, TableInfo.Column> _columnsTafsirDetails = new HashMap<String, TableInfo.Column>(7);
        _columnsTafsirDetails.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTafsirDetails.put("tafsir_id", new TableInfo.Column("tafsir_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTafsirDetails.put("sura_no", new TableInfo.Column("sura_no", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTafsirDetails.put("sura_name", new TableInfo.Column("sura_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTafsirDetails.put("tafsir_author_name", new TableInfo.Column("tafsir_author_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTafsirDetails.put("tafsir_author_id", new TableInfo.Column("tafsir_author_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTafsirDetails.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTafsirDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTafsirDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTafsirDetails = new TableInfo("tafsir_details", _columnsTafsirDetails, _foreignKeysTafsirDetails, _indicesTafsirDetails);
        final TableInfo _existingTafsirDetails = TableInfo.read(db, "tafsir_details");
        if (!_infoTafsirDetails.equals(_existingTafsirDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "tafsir_details(com.alverix.alquran.common.model.TafsirDetails).\n"
                  + " Expected:\n" + _infoTafsirDetails + "\n"
                  + " Found:\n" + _existingTafsirDetails);
        }
        // Reached only when all 25 tables matched. The message is null because there is nothing to
        // report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fd58c2fdd553e886163451ea9b808404", "2cceab12d4c371bd898f71aafbb801a9");
    // Passes the database name from the configuration. A null name gives an in-memory database
    // with SupportSQLiteOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration decides which SQLite implementation backs the helper. This
    // method supplies only the name and the callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes the tracker watches, so observers registered on queries hear
  // about row changes. Both maps are empty because the schema has no FTS shadow tables and no
  // views. Changes to a table left out of this list would not reach observers.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names and spelling follow createAllTables. A table added to the schema has to be added here
    // as well.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sura","ayat","bookmark","bookmark_change_history","update_model","district","Para","HadithChapter","HadithChapterSet","app_usage_session_time","HadithDetails","prayer_time","DuaCategory","DuaDetail","qari","kalima","sura_download","tasbih","country","state","city","Notification","tafsir_author_details","tafsir_index","tafsir_details");
  }

  // Deletes every row from all 25 tables and then compacts the file. The tables themselves, their
  // AUTOINCREMENT counters and room_master_table stay in place.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed, since the
    // deletes, checkpoint and VACUUM below block on disk work.
    super.assertNotMainThread();
    // Gets the writable handle before the try, so a failure to open the file throws without
    // reaching the cleanup in finally.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Runs the deletes in one transaction. Either every table is emptied, or, if a statement
      // throws, setTransactionSuccessful is never reached and all of them roll back.
      super.beginTransaction();
      // DELETE without WHERE keeps each table's AUTOINCREMENT counter, so ids keep rising. If sura
      // last used id 114, the next insert after clearing gets 115, not 1.
      _db.execSQL("DELETE FROM `sura`");
      _db.execSQL("DELETE FROM `ayat`");
      _db.execSQL("DELETE FROM `bookmark`");
      _db.execSQL("DELETE FROM `bookmark_change_history`");
      _db.execSQL("DELETE FROM `update_model`");
      _db.execSQL("DELETE FROM `district`");
      _db.execSQL("DELETE FROM `Para`");
      _db.execSQL("DELETE FROM `HadithChapter`");
      _db.execSQL("DELETE FROM `HadithChapterSet`");
      _db.execSQL("DELETE FROM `app_usage_session_time`");
      _db.execSQL("DELETE FROM `HadithDetails`");
      _db.execSQL("DELETE FROM `prayer_time`");
      _db.execSQL("DELETE FROM `DuaCategory`");
      _db.execSQL("DELETE FROM `DuaDetail`");
      _db.execSQL("DELETE FROM `qari`");
      _db.execSQL("DELETE FROM `kalima`");
      _db.execSQL("DELETE FROM `sura_download`");
      _db.execSQL("DELETE FROM `tasbih`");
      _db.execSQL("DELETE FROM `country`");
      _db.execSQL("DELETE FROM `state`");
      _db.execSQL("DELETE FROM `city`");
      _db.execSQL("DELETE FROM `Notification`");
      _db.execSQL("DELETE FROM `tafsir_author_details`");
      _db.execSQL("DELETE FROM `tafsir_index`");
      _db.execSQL("DELETE FROM `tafsir_details`");
      // Marks the transaction for commit only after all 25 deletes have succeeded.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits or rolls back. The steps after it run even when a delete threw.
      super.endTransaction();
      // A FULL WAL checkpoint copies logged pages into the main database file. The cursor returned
      // by query is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection, for example one begun by the caller. Otherwise it rebuilds
      // the file and returns the freed space.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each of the 25 DAO interfaces to the converter classes its implementation reports
  // needing. RoomDatabase uses this map during initialization to check the converters supplied to
  // the builder, so a DAO getter added without an entry here escapes that check.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AyatDao.class, AyatDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookmarkDao.class, BookmarkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookmarkChangeHistoryDao.class, BookmarkChangeHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UpdateDao.class, UpdateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DistrictDao.class, DistrictDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SuraDao.class, SuraDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ParaDao.class, ParaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HadithChapterDao.class, HadithChapterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HadithChapterSetDao.class, HadithChapterSetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppUsageSessionTimeDao.class, AppUsageSessionTimeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HadithDetailsDao.class, HadithDetailsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PrayerTimeDao.class, PrayerTimeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DuaCategoryDao.class, DuaCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DuaDetailDao.class, DuaDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QariDao.class, QariDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KalimaDao.class, KalimaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SuraDownloadDao.class, SuraDownloadDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TasbihDao.class, TasbihDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CountryDao.class, CountryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StateDao.class, StateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CityDao.class, CityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TafsirAuthorDao.class, TafsirAuthorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TafsirIndexDao.class, TafsirIndexDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TafsirDetailsDao.class, TafsirDetailsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set, so the builder does not need to be given any auto-migration spec
  // instances.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list. Any upgrade to version 4 therefore relies on migrations given through
  // the builder configuration or on a destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<Migration>();
  }

  // Uses double-checked lazy creation. The unlocked volatile read returns an already built DAO
  // without locking, and only a null value leads into the synchronized block, where the second
  // null check stops two racing threads from each building an instance. The lock is this database
  // object, shared by every DAO getter, so first calls to different getters wait on each other
  // briefly. The method name differs from its DAO type, AyatDao.
  @Override
  public AyatDao ayatDetailsDao() {
    if (_ayatDao != null) {
      return _ayatDao;
    } else {
      synchronized(this) {
        if(_ayatDao == null) {
          _ayatDao = new AyatDao_Impl(this);
        }
        return _ayatDao;
      }
    }
  }

  // Follows the same lazy pattern. The first caller builds BookmarkDao_Impl with this database,
  // and later callers get that same object back.
  @Override
  public BookmarkDao bookmarkDao() {
    if (_bookmarkDao != null) {
      return _bookmarkDao;
    } else {
      synchronized(this) {
        if(_bookmarkDao == null) {
          _bookmarkDao = new BookmarkDao_Impl(this);
        }
        return _bookmarkDao;
      }
    }
  }

  // The first call builds BookmarkChangeHistoryDao_Impl under the shared lock. Every later call
  // returns from the unlocked null check.
  @Override
  public BookmarkChangeHistoryDao bookmarkChangeHistoryDao() {
    if (_bookmarkChangeHistoryDao != null) {
      return _bookmarkChangeHistoryDao;
    } else {
      synchronized(this) {
        if(_bookmarkChangeHistoryDao == null) {
          _bookmarkChangeHistoryDao = new BookmarkChangeHistoryDao_Impl(this);
        }
        return _bookmarkChangeHistoryDao;
      }
    }
  }

  // Returns the cached UpdateDao, creating it under the lock only if the field is still null.
  @Override
  public UpdateDao updateDao() {
    if (_updateDao != null) {
      return _updateDao;
    } else {
      synchronized(this) {
        if(_updateDao == null) {
          _updateDao = new UpdateDao_Impl(this);
        }
        return _updateDao;
      }
    }
  }

  // A thread that loses the race for the lock finds _districtDao already set on the inner check
  // and returns that instance instead of building a second one.
  @Override
  public DistrictDao districtDao() {
    if (_districtDao != null) {
      return _districtDao;
    } else {
      synchronized(this) {
        if(_districtDao == null) {
          _districtDao = new DistrictDao_Impl(this);
        }
        return _districtDao;
      }
    }
  }

  // Builds SuraDao_Impl once per database object. Any number of callers receive the same
  // reference.
  @Override
  public SuraDao suraDao() {
    if (_suraDao != null) {
      return _suraDao;
    } else {
      synchronized(this) {
        if(_suraDao == null) {
          _suraDao = new SuraDao_Impl(this);
        }
        return _suraDao;
      }
    }
  }

  // Lazy getter for ParaDao. The synchronized block is entered only until the first instance
  // exists.
  @Override
  public ParaDao paraDao() {
    if (_paraDao != null) {
      return _paraDao;
    } else {
      synchronized(this) {
        if(_paraDao == null) {
          _paraDao = new ParaDao_Impl(this);
        }
        return _paraDao;
      }
    }
  }

  // Returns the single HadithChapterDao, building it on the first call with this database as its
  // argument.
  @Override
  public HadithChapterDao hadithChapterDao() {
    if (_hadithChapterDao != null) {
      return _hadithChapterDao;
    } else {
      synchronized(this) {
        if(_hadithChapterDao == null) {
          _hadithChapterDao = new HadithChapterDao_Impl(this);
        }
        return _hadithChapterDao;
      }
    }
  }

  // Same double-checked creation. The inner null check is what keeps concurrent first calls from
  // producing two HadithChapterSetDao_Impl objects.
  @Override
  public HadithChapterSetDao hadithChapterSetDao() {
    if (_hadithChapterSetDao != null) {
      return _hadithChapterSetDao;
    } else {
      synchronized(this) {
        if(_hadithChapterSetDao == null) {
          _hadithChapterSetDao = new HadithChapterSetDao_Impl(this);
        }
        return _hadithChapterSetDao;
      }
    }
  }

  // Creates AppUsageSessionTimeDao_Impl on demand and returns the cached one on every later call.
  @Override
  public AppUsageSessionTimeDao appUsageSessionTimeDao() {
    if (_appUsageSessionTimeDao != null) {
      return _appUsageSessionTimeDao;
    } else {
      synchronized(this) {
        if(_appUsageSessionTimeDao == null) {
          _appUsageSessionTimeDao = new AppUsageSessionTimeDao_Impl(this);
        }
        return _appUsageSessionTimeDao;
      }
    }
  }

  // Lazy accessor for HadithDetailsDao. The return inside the lock covers both the thread that
  // built it and one that found it already built.
  @Override
  public HadithDetailsDao hadithDetailsDao() {
    if (_hadithDetailsDao != null) {
      return _hadithDetailsDao;
    } else {
      synchronized(this) {
        if(_hadithDetailsDao == null) {
          _hadithDetailsDao = new HadithDetailsDao_Impl(this);
        }
        return _hadithDetailsDao;
      }
    }
  }

  // Returns the PrayerTimeDao, constructing it under the database lock the first time only.
  @Override
  public PrayerTimeDao prayerTimeDao() {
    if (_prayerTimeDao != null) {
      return _prayerTimeDao;
    } else {
      synchronized(this) {
        if(_prayerTimeDao == null) {
          _prayerTimeDao = new PrayerTimeDao_Impl(this);
        }
        return _prayerTimeDao;
      }
    }
  }

  // The first call builds DuaCategoryDao_Impl, and later calls skip the lock through the volatile
  // read.
  @Override
  public DuaCategoryDao duaCategoryDao() {
    if (_duaCategoryDao != null) {
      return _duaCategoryDao;
    } else {
      synchronized(this) {
        if(_duaCategoryDao == null) {
          _duaCategoryDao = new DuaCategoryDao_Impl(this);
        }
        return _duaCategoryDao;
      }
    }
  }

  // Lazy getter for DuaDetailDao, using the same two null checks around the shared lock.
  @Override
  public DuaDetailDao duaDetailDao() {
    if (_duaDetailDao != null) {
      return _duaDetailDao;
    } else {
      synchronized(this) {
        if(_duaDetailDao == null) {
          _duaDetailDao = new DuaDetailDao_Impl(this);
        }
        return _duaDetailDao;
      }
    }
  }

  // Returns the single QariDao and builds it only while _qariDao is still null.
  @Override
  public QariDao qariDao() {
    if (_qariDao != null) {
      return _qariDao;
    } else {
      synchronized(this) {
        if(_qariDao == null) {
          _qariDao = new QariDao_Impl(this);
        }
        return _qariDao;
      }
    }
  }

  // Creates KalimaDao_Impl on the first call. Later calls return the stored reference without
  // locking.
  @Override
  public KalimaDao kalimaDao() {
    if (_kalimaDao != null) {
      return _kalimaDao;
    } else {
      synchronized(this) {
        if(_kalimaDao == null) {
          _kalimaDao = new KalimaDao_Impl(this);
        }
        return _kalimaDao;
      }
    }
  }

  // Lazy accessor for SuraDownloadDao. It locks on this database, like the other getters.
  @Override
  public SuraDownloadDao suraDownloadDao() {
    if (_suraDownloadDao != null) {
      return _suraDownloadDao;
    } else {
      synchronized(this) {
        if(_suraDownloadDao == null) {
          _suraDownloadDao = new SuraDownloadDao_Impl(this);
        }
        return _suraDownloadDao;
      }
    }
  }

  // Returns the cached TasbihDao, building it once under the lock.
  @Override
  public TasbihDao tasbihDao() {
    if (_tasbihDao != null) {
      return _tasbihDao;
    } else {
      synchronized(this) {
        if(_tasbihDao == null) {
          _tasbihDao = new TasbihDao_Impl(this);
        }
        return _tasbihDao;
      }
    }
  }

  // The first call constructs CountryDao_Impl with this database, and the instance is reused
  // afterwards.
  @Override
  public CountryDao countryDao() {
    if (_countryDao != null) {
      return _countryDao;
    } else {
      synchronized(this) {
        if(_countryDao == null) {
          _countryDao = new CountryDao_Impl(this);
        }
        return _countryDao;
      }
    }
  }

  // Lazy getter for StateDao. The inner check stops a second construction when two threads arrive
  // together.
  @Override
  public StateDao stateDao() {
    if (_stateDao != null) {
      return _stateDao;
    } else {
      synchronized(this) {
        if(_stateDao == null) {
          _stateDao = new StateDao_Impl(this);
        }
        return _stateDao;
      }
    }
  }

  // Returns the single CityDao, created the first time this method runs.
  @Override
  public CityDao cityDao() {
    if (_cityDao != null) {
      return _cityDao;
    } else {
      synchronized(this) {
        if(_cityDao == null) {
          _cityDao = new CityDao_Impl(this);
        }
        return _cityDao;
      }
    }
  }

  // Builds NotificationDao_Impl on demand and hands back the same object on every later call.
  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  // Lazy accessor for TafsirAuthorDao, with the same locking as the getters above.
  @Override
  public TafsirAuthorDao tafsirAuthorDao() {
    if (_tafsirAuthorDao != null) {
      return _tafsirAuthorDao;
    } else {
      synchronized(this) {
        if(_tafsirAuthorDao == null) {
          _tafsirAuthorDao = new TafsirAuthorDao_Impl(this);
        }
        return _tafsirAuthorDao;
      }
    }
  }

  // Returns the TafsirIndexDao, constructing it under the shared lock only when the field is null.
  @Override
  public TafsirIndexDao tafsirIndexDao() {
    if (_tafsirIndexDao != null) {
      return _tafsirIndexDao;
    } else {
      synchronized(this) {
        if(_tafsirIndexDao == null) {
          _tafsirIndexDao = new TafsirIndexDao_Impl(this);
        }
        return _tafsirIndexDao;
      }
    }
  }

  // The last lazy getter. It builds TafsirDetailsDao_Impl once and returns the cached instance
  // after that.
  @Override
  public TafsirDetailsDao tafsirDetailsDao() {
    if (_tafsirDetailsDao != null) {
      return _tafsirDetailsDao;
    } else {
      synchronized(this) {
        if(_tafsirDetailsDao == null) {
          _tafsirDetailsDao = new TafsirDetailsDao_Impl(this);
        }
        return _tafsirDetailsDao;
      }
    }
  }
}
