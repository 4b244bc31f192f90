/*
 * Defines the SQLite schema of the app's Room database and hands out one lazily created DAO per
 * getter. createOpenHelper wraps a RoomOpenHelper delegate. Its createAllTables, dropAllTables and
 * onValidateSchema each describe the same fifteen tables, so a change to one table must also be
 * made in all three and in createInvalidationTracker and clearAllTables. When the file is opened,
 * Room compares the stored identity string with the one passed here and then creates, migrates or
 * validates the tables. onOpen then keeps the connection and starts invalidation tracking. Each
 * DAO getter builds its DAO with this instance and caches it in a volatile field under
 * double-checked locking.
 */
package com.alverix.alquran.quran_ayat_wise.room.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.app.quran.data.room.dao.AppUsageSessionDao;
import com.app.quran.data.room.dao.AppUsageSessionDao_Impl;
import com.app.quran.data.room.dao.AyatDetailsDao;
import com.app.quran.data.room.dao.AyatDetailsDao_Impl;
import com.app.quran.data.room.dao.BookmarkChangeHistoryDao;
import com.app.quran.data.room.dao.BookmarkChangeHistoryDao_Impl;
import com.app.quran.data.room.dao.BookmarkDao;
import com.app.quran.data.room.dao.BookmarkDao_Impl;
import com.app.quran.data.room.dao.DistrictDao;
import com.app.quran.data.room.dao.DistrictDao_Impl;
import com.app.quran.data.room.dao.DownloadStatusDao;
import com.app.quran.data.room.dao.DownloadStatusDao_Impl;
import com.app.quran.data.room.dao.DuaCategoryDao;
import com.app.quran.data.room.dao.DuaCategoryDao_Impl;
import com.app.quran.data.room.dao.HadithChapterDao;
import com.app.quran.data.room.dao.HadithChapterDao_Impl;
import com.app.quran.data.room.dao.HadithDao;
import com.app.quran.data.room.dao.HadithDao_Impl;
import com.app.quran.data.room.dao.HadithDetailsDao;
import com.app.quran.data.room.dao.HadithDetailsDao_Impl;
import com.app.quran.data.room.dao.ParaDao;
import com.app.quran.data.room.dao.ParaDao_Impl;
import com.app.quran.data.room.dao.PrayerTimeDao;
import com.app.quran.data.room.dao.PrayerTimeDao_Impl;
import com.app.quran.data.room.dao.SuraDao;
import com.app.quran.data.room.dao.SuraDao_Impl;
import com.app.quran.data.room.dao.UpdateModelDao;
import com.app.quran.data.room.dao.UpdateModelDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete subclass of AlQuranDatabase that supplies the open helper, the invalidation tracker,
 * the table wipe and the DAO getters it overrides. Every DAO it builds comes from the
 * com.app.quran.data.room.dao package and receives this instance in its constructor.
 */
public final class AlQuranDatabase_Impl extends AlQuranDatabase {
  /**
   * Each cached DAO field starts null and is filled on the first call to its getter. volatile
   * makes a reference written inside the synchronized block visible to threads that read it on the
   * unlocked fast path, so they never see a half-published value.
   */
  public volatile SuraDao _suraDao;

  public volatile AyatDetailsDao _ayatDetailsDao;

  public volatile UpdateModelDao _updateModelDao;

  public volatile DistrictDao _districtDao;

  public volatile BookmarkDao _bookmarkDao;

  public volatile BookmarkChangeHistoryDao _bookmarkChangeHistoryDao;

  public volatile ParaDao _paraDao;

  public volatile DuaCategoryDao _duaCategoryDao;

  public volatile AppUsageSessionDao _appUsageSessionDao;

  public volatile HadithChapterDao _hadithChapterDao;

  public volatile HadithDetailsDao _hadithDetailsDao;

  public volatile PrayerTimeDao _prayerTimeDao;

  public volatile DownloadStatusDao _downloadStatusDao;

  public volatile HadithDao _hadithDao;

  /**
   * Room calls this while building the database. It returns a helper whose callback runs the
   * delegate below only when a connection is first requested, so no SQL runs here.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 1 is given to the delegate. The open helper compares it with the file's
    // stored version to decide whether to create, migrate or just open the file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Runs when the file has no schema yet. Every statement uses IF NOT EXISTS, so a table
      // already present is kept rather than raising an error, and the column lists must match the
      // expectations in onValidateSchema flag for flag.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Sura has 26 columns. The counters, statuses, progress values and sizes are NOT NULL,
        // while the names, reference ids, file names, bn_meaning and the two download dates may
        // hold NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Sura` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `suraNo` INTEGER NOT NULL, `suraNameBangla` TEXT, `suraNameEnglish` TEXT, `suraNameArabic` TEXT, `totalAyat` INTEGER NOT NULL, `paraNo` INTEGER NOT NULL, `bnAudioDownloadStatus` INTEGER NOT NULL, `arAudioDownloadStatus` INTEGER NOT NULL, `arBnAudioDownloadStatus` INTEGER NOT NULL, `bnAudioDownloadReferenceId` TEXT, `arAudioDownloadReferenceId` TEXT, `bnAudioDownloadProgress` INTEGER NOT NULL, `arAudioDownloadProgress` INTEGER NOT NULL, `arBnAudioDownloadProgress` INTEGER NOT NULL, `bnAudioDownloadedFileSize` REAL NOT NULL, `arAudioDownloadedFileSize` REAL NOT NULL, `bnAudioDownloadDate` INTEGER, `arAudioDownloadDate` INTEGER, `bnAudioFileSize` REAL NOT NULL, `arAudioFileSize` REAL NOT NULL, `arBnAudioFileSize` REAL NOT NULL, `suraBanglaFileName` TEXT, `suraArabicFileName` TEXT, `suraArabicBanglaFileName` TEXT, `bn_meaning` TEXT)");
        // The two download statuses and isPlaying are NOT NULL INTEGERs, but the two file sizes
        // are nullable REAL. Reading an unset size therefore yields NULL, not 0.0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AyatDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ayat_id` INTEGER NOT NULL, `sura_no` INTEGER NOT NULL, `ayat_no` INTEGER NOT NULL, `ayat_ar` TEXT, `ayat_bn` TEXT, `ayat_en` TEXT, `ayat_ar_to_bn` TEXT, `ayat_ar_audio_url` TEXT, `ayat_bn_audio_url` TEXT, `ayat_ar_download_status` INTEGER NOT NULL, `ayat_bn_download_status` INTEGER NOT NULL, `ayat_ar_file_size` REAL, `ayat_bn_file_size` REAL, `isPlaying` INTEGER NOT NULL)");
        // Bookmark repeats the para_start_sura_no_and_ayat and para_end_sura_no_and_ayat names
        // used by Para. No foreign key ties the two tables, so any pairing between them is left to
        // queries or code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Bookmark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT, `type` TEXT, `position` INTEGER NOT NULL, `ayatNo` INTEGER NOT NULL, `suraNo` INTEGER NOT NULL, `catId` INTEGER NOT NULL, `bookmark_type` TEXT, `para_start_sura_no_and_ayat` TEXT, `para_end_sura_no_and_ayat` TEXT, `bookmark_state` TEXT)");
        // Each history row holds an action label and the bookmark as one TEXT value. No column
        // links it to a Bookmark id at the schema level, so deleting a bookmark leaves its history
        // rows in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookmarkChangeHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `action_type` TEXT, `bookmarkJSONString` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UpdateModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `modified_date` TEXT, `update_title` TEXT, `update_info` TEXT, `version_code` TEXT, `type` TEXT, `update_status` INTEGER, `update_category` TEXT, `update_data` TEXT)");
        // lat and lon are TEXT, so SQLite compares and sorts them as strings. Any range check on
        // coordinates has to convert them to numbers first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `District` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `district_id` TEXT, `district_name` TEXT, `district_name_bn` TEXT, `lat` TEXT, `lon` TEXT)");
        // para_no is TEXT, so ORDER BY para_no is lexical: '10' sorts before '2', and a numeric
        // order needs a CAST.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Para` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `para_no` TEXT, `para_name_ar` TEXT, `para_name_bn` TEXT, `para_start_sura_no_and_ayat` TEXT, `para_end_sura_no_and_ayat` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HadithChapter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rootHadithName` TEXT, `hadith_id` TEXT, `topic_id` TEXT, `title` TEXT, `total_eng` TEXT, `total_bangla` TEXT, `hadith_range` TEXT, `hadith_url` TEXT, `grab_hadith` TEXT, `created_at` TEXT, `grab_at` TEXT)");
        // HadithChapterSet has no getter named after it in this class. hadith_id_arr is a single
        // TEXT column, so any list it carries is packed into one string.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HadithChapterSet` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hadith_id` TEXT, `rootHadithName` TEXT, `chapter_set_name` TEXT, `chapter_id` TEXT, `total_hadith` INTEGER, `part_no` INTEGER, `hadith_id_arr` TEXT)");
        // Session start and end times are both TEXT and nullable. An open session can be stored
        // with a NULL end, and computing a duration needs parsing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppUsageSessionTime` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `session_start_time` TEXT, `session_end_time` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HadithDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rootHadisName` TEXT, `hadith_id` TEXT, `topic_id` TEXT, `hadith_no` TEXT, `bangla_title` TEXT, `bangla_details` TEXT, `eng_title` TEXT, `eng_details` TEXT, `arabic_details` TEXT, `explanation` TEXT, `source` TEXT, `hadith_type` TEXT, `expositor` TEXT, `hash` TEXT, `created_at` TEXT)");
        // Apart from id, activeStatus is the only NOT NULL column in PrayerTime. alarmTime is a
        // nullable INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PrayerTime` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `prayerName` TEXT, `prayerTime` TEXT, `alarmUUID` TEXT, `alarmTime` INTEGER, `date` TEXT, `districtId` TEXT, `activeStatus` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DuaCategory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `catId` TEXT, `duaCategoryName` TEXT)");
        // DuaDetail and DownloadStatusModel declare id without NOT NULL, unlike every other table
        // here. Their validator entries set notNull false to match, and changing only one side
        // breaks validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DuaDetail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `category_id` TEXT, `duaName` TEXT, `duaArabic` TEXT, `duaEnglish` TEXT, `duaBangla` TEXT, `duaBanglaMeaning` TEXT, `duaFajilat` TEXT, `duaAudioURL` TEXT)");
        // Every column of DownloadStatusModel except the key is nullable, so a row can be inserted
        // with only some download fields known.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadStatusModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `downloadedSuraNo` INTEGER, `downloadedSuraNameBangla` TEXT, `downloadStatus` INTEGER, `downloadProgress` INTEGER, `downloadFileType` TEXT, `downloadDate` INTEGER, `downloadFileSize` REAL, `downloadReferenceId` TEXT, `downloadUrl` TEXT, `activeStatus` INTEGER)");
        // Room's bookkeeping table holds the schema identity. It is created with the entity
        // tables, so a fresh file carries it from the start.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for the fixed id. The identity string written here
        // must equal the first string passed to RoomOpenHelper below, or the next open treats the
        // file as a different schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6229b19bdd2bfa75b28294dbf8648843')");
      }

      // Used on destructive migration. It drops all fifteen entity tables but not
      // room_master_table, whose row createAllTables later overwrites, and then tells each
      // registered callback.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Sura`");
        _db.execSQL("DROP TABLE IF EXISTS `AyatDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `Bookmark`");
        _db.execSQL("DROP TABLE IF EXISTS `BookmarkChangeHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `UpdateModel`");
        _db.execSQL("DROP TABLE IF EXISTS `District`");
        _db.execSQL("DROP TABLE IF EXISTS `Para`");
        _db.execSQL("DROP TABLE IF EXISTS `HadithChapter`");
        _db.execSQL("DROP TABLE IF EXISTS `HadithChapterSet`");
        _db.execSQL("DROP TABLE IF EXISTS `AppUsageSessionTime`");
        _db.execSQL("DROP TABLE IF EXISTS `HadithDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `PrayerTime`");
        _db.execSQL("DROP TABLE IF EXISTS `DuaCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `DuaDetail`");
        _db.execSQL("DROP TABLE IF EXISTS `DownloadStatusModel`");
        // mCallbacks may be null, hence the guard. The indexed loop notifies callbacks in list
        // order, after every table is gone, so a callback sees an empty schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file. It only forwards to registered callbacks, so any
      // seed data they insert lands in tables that already exist.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration step has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Saves the connection for the base class before anything else, so work started from the
        // tracker setup or the callbacks below finds an open database.
        mDatabase = _db;
        // Sets up invalidation tracking on this connection, so that writes to the tables named in
        // createInvalidationTracker can notify observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Nothing needs restoring after a migration. onPreMigrate only removes triggers, and this
      // schema declares no FTS tables that would need them rebuilt.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before any migration SQL runs. A file built by createAllTables
        // has no FTS table, so none are created by this schema.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected TableInfo for each table, reads the real one from the file and stops
      // at the first table that differs. Tables are checked in the order of createAllTables, which
      // only decides which mismatch gets reported.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map's capacity equals the column count, 26. Keys are column names, so a duplicate
        // name would silently replace an earlier entry.
        final HashMap<String, TableInfo.Column> _columnsSura = new HashMap<String, TableInfo.Column>(26);
        // Column arguments are name, declared type, notNull, primary-key position and default
        // value. id is key position 1 and NOT NULL, and every other column uses position 0 and no
        // default.
        _columnsSura.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSura.put("suraNo", new TableInfo.Column("suraNo", "INTEGER", true, 0, null, 1));
        _columnsSura.put("suraNameBangla", new TableInfo.Column("suraNameBangla", "TEXT", false, 0, null, 1));
        _columnsSura.put("suraNameEnglish", new TableInfo.Column("suraNameEnglish", "TEXT", false, 0, null, 1));
        _columnsSura.put("suraNameArabic", new TableInfo.Column("suraNameArabic", "TEXT", false, 0, null, 1));
        _columnsSura.put("totalAyat", new TableInfo.Column("totalAyat", "INTEGER", true, 0, null, 1));
        _columnsSura.put("paraNo", new TableInfo.Column("paraNo", "INTEGER", true, 0, null, 1));
        _columnsSura.put("bnAudioDownloadStatus", new TableInfo.Column("bnAudioDownloadStatus", "INTEGER", true, 0, null, 1));
        _columnsSura.put("arAudioDownloadStatus", new TableInfo.Column("arAudioDownloadStatus", "INTEGER", true, 0, null, 1));
        _columnsSura.put("arBnAudioDownloadStatus", new TableInfo.Column("arBnAudioDownloadStatus", "INTEGER", true, 0, null, 1));
        _columnsSura.put("bnAudioDownloadReferenceId", new TableInfo.Column("bnAudioDownloadReferenceId", "TEXT", false, 0, null, 1));
        _columnsSura.put("arAudioDownloadReferenceId", new TableInfo.Column("arAudioDownloadReferenceId", "TEXT", false, 0, null, 1));
        _columnsSura.put("bnAudioDownloadProgress", new TableInfo.Column("bnAudioDownloadProgress", "INTEGER", true, 0, null, 1));
        _columnsSura.put("arAudioDownloadProgress", new TableInfo.Column("arAudioDownloadProgress", "INTEGER", true, 0, null, 1));
        _columnsSura.put("arBnAudioDownloadProgress", new TableInfo.Column("arBnAudioDownloadProgress", "INTEGER", true, 0, null, 1));
        _columnsSura.put("bnAudioDownloadedFileSize", new TableInfo.Column("bnAudioDownloadedFileSize", "REAL", true, 0, null, 1));
        _columnsSura.put("arAudioDownloadedFileSize", new TableInfo.Column("arAudioDownloadedFileSize", "REAL", true, 0, null, 1));
        _columnsSura.put("bnAudioDownloadDate", new TableInfo.Column("bnAudioDownloadDate", "INTEGER", false, 0, null, 1));
        _columnsSura.put("arAudioDownloadDate", new TableInfo.Column("arAudioDownloadDate", "INTEGER", false, 0, null, 1));
        _columnsSura.put("bnAudioFileSize", new TableInfo.Column("bnAudioFileSize", "REAL", true, 0, null, 1));
        _columnsSura.put("arAudioFileSize", new TableInfo.Column("arAudioFileSize", "REAL", true, 0, null, 1));
        _columnsSura.put("arBnAudioFileSize", new TableInfo.Column("arBnAudioFileSize", "REAL", true, 0, null, 1));
        _columnsSura.put("suraBanglaFileName", new TableInfo.Column("suraBanglaFileName", "TEXT", false, 0, null, 1));
        _columnsSura.put("suraArabicFileName", new TableInfo.Column("suraArabicFileName", "TEXT", false, 0, null, 1));
        _columnsSura.put("suraArabicBanglaFileName", new TableInfo.Column("suraArabicBanglaFileName", "TEXT", false, 0, null, 1));
        _columnsSura.put("bn_meaning", new TableInfo.Column("bn_meaning", "TEXT", false, 0, null, 1));
        // Empty sets mean the table is expected to have no foreign keys and no indices. Adding an
        // index in SQL without listing it here fails validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSura = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSura = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSura = new TableInfo("Sura", _columnsSura, _foreignKeysSura, _indicesSura);
        // TableInfo.read inspects the live table. equals then compares the name, columns, foreign
        // keys and indices, so an extra column or a flipped nullability flag both count as a
        // mismatch.
        final TableInfo _existingSura = TableInfo.read(_db, "Sura");
        if (! _infoSura.equals(_existingSura)) {
          // The message names the entity class and prints the expected and found descriptions.
          // RoomOpenHelper treats a false result as a failed open and raises an error carrying
          // this text.
          return new RoomOpenHelper.ValidationResult(false, "Sura(com.alverix.alquran.quran_ayat_wise.room.model.Sura).\n"
                  + " Expected:\n" + _infoSura + "\n"
                  + " Found:\n" + _existingSura);
        }
        // AyatDetails has 15 columns. ayat_id, sura_no and ayat_no are required INTEGERs, while
        // the text and audio URL fields may be NULL.
        final HashMap<String, TableInfo.Column> _columnsAyatDetails = new HashMap<String, TableInfo.Column>(15);
        _columnsAyatDetails.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAyatDetails.put("ayat_id", new TableInfo.Column("ayat_id", "INTEGER", true, 0, null, 1));
        _columnsAyatDetails.put("sura_no", new TableInfo.Column("sura_no", "INTEGER", true, 0, null, 1));
        _columnsAyatDetails.put("ayat_no", new TableInfo.Column("ayat_no", "INTEGER", true, 0, null, 1));
        _columnsAyatDetails.put("ayat_ar", new TableInfo.Column("ayat_ar", "TEXT", false, 0, null, 1));
        _columnsAyatDetails.put("ayat_bn", new TableInfo.Column("ayat_bn", "TEXT", false, 0, null, 1));
        _columnsAyatDetails.put("ayat_en", new TableInfo.Column("ayat_en", "TEXT", false, 0, null, 1));
        _columnsAyatDetails.put("ayat_ar_to_bn", new TableInfo.Column("ayat_ar_to_bn", "TEXT", false, 0, null, 1));
        _columnsAyatDetails.put("ayat_ar_audio_url", new TableInfo.Column("ayat_ar_audio_url", "TEXT", false, 0, null, 1));
        _columnsAyatDetails.put("ayat_bn_audio_url", new TableInfo.Column("ayat_bn_audio_url", "TEXT", false, 0, null, 1));
        _columnsAyatDetails.put("ayat_ar_download_status", new TableInfo.Column("ayat_ar_download_status", "INTEGER", true, 0, null, 1));
        _columnsAyatDetails.put("ayat_bn_download_status", new TableInfo.Column("ayat_bn_download_status", "INTEGER", true, 0, null, 1));
        // ayat_ar_file_size is checked as nullable REAL, unlike Sura's audio size columns, which
        // are checked as REAL NOT NULL.
        _columnsAyatDetails.put("ayat_ar_file_size", new TableInfo.Column("ayat_ar_file_size", "REAL", false, 0, null, 1));
        _columnsAyatDetails.put("ayat_bn_file_size", new TableInfo.Column("ayat_bn_file_size", "REAL", false, 0, null, 1));
        _columnsAyatDetails.put("isPlaying", new TableInfo.Column("isPlaying", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAyatDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAyatDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAyatDetails = new TableInfo("AyatDetails", _columnsAyatDetails, _foreignKeysAyatDetails, _indicesAyatDetails);
        final TableInfo _existingAyatDetails = TableInfo.read(_db, "AyatDetails");
        if (! _infoAyatDetails.equals(_existingAyatDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "AyatDetails(com.alverix.alquran.quran_ayat_wise.room.model.AyatDetails).\n"
                  + " Expected:\n" + _infoAyatDetails + "\n"
                  + " Found:\n" + _existingAyatDetails);
        }
        // Bookmark has 11 columns. Besides id, only position, ayatNo, suraNo and catId are
        // expected to be NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsBookmark = new HashMap<String, TableInfo.Column>(11);
        _columnsBookmark.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBookmark.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
        _columnsBookmark.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsBookmark.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        _columnsBookmark.put("ayatNo", new TableInfo.Column("ayatNo", "INTEGER", true, 0, null, 1));
        _columnsBookmark.put("suraNo", new TableInfo.Column("suraNo", "INTEGER", true, 0, null, 1));
        // catId here is INTEGER NOT NULL, while DuaCategory stores its catId as nullable TEXT. The
        // same name carries different types in the two tables.
        _columnsBookmark.put("catId", new TableInfo.Column("catId", "INTEGER", true, 0, null, 1));
        _columnsBookmark.put("bookmark_type", new TableInfo.Column("bookmark_type", "TEXT", false, 0, null, 1));
        _columnsBookmark.put("para_start_sura_no_and_ayat", new TableInfo.Column("para_start_sura_no_and_ayat", "TEXT", false, 0, null, 1));
        _columnsBookmark.put("para_end_sura_no_and_ayat", new TableInfo.Column("para_end_sura_no_and_ayat", "TEXT", false, 0, null, 1));
        _columnsBookmark.put("bookmark_state", new TableInfo.Column("bookmark_state", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmark = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookmark = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmark = new TableInfo("Bookmark", _columnsBookmark, _foreignKeysBookmark, _indicesBookmark);
        final TableInfo _existingBookmark = TableInfo.read(_db, "Bookmark");
        if (! _infoBookmark.equals(_existingBookmark)) {
          return new RoomOpenHelper.ValidationResult(false, "Bookmark(com.alverix.alquran.quran_ayat_wise.room.model.Bookmark).\n"
                  + " Expected:\n" + _infoBookmark + "\n"
                  + " Found:\n" + _existingBookmark);
        }
        // BookmarkChangeHistory has 3 columns, with both payload columns nullable.
        final HashMap<String, TableInfo.Column> _columnsBookmarkChangeHistory = new HashMap<String, TableInfo.Column>(3);
        _columnsBookmarkChangeHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBookmarkChangeHistory.put("action_type", new TableInfo.Column("action_type", "TEXT", false, 0, null, 1));
        _columnsBookmarkChangeHistory.put("bookmarkJSONString", new TableInfo.Column("bookmarkJSONString", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmarkChangeHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookmarkChangeHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmarkChangeHistory = new TableInfo("BookmarkChangeHistory", _columnsBookmarkChangeHistory, _foreignKeysBookmarkChangeHistory, _indicesBookmarkChangeHistory);
        final TableInfo _existingBookmarkChangeHistory = TableInfo.read(_db, "BookmarkChangeHistory");
        if (! _infoBookmarkChangeHistory.equals(_existingBookmarkChangeHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "BookmarkChangeHistory(com.alverix.alquran.quran_ayat_wise.room.model.BookmarkChangeHistory).\n"
                  + " Expected:\n" + _infoBookmarkChangeHistory + "\n"
                  + " Found:\n" + _existingBookmarkChangeHistory);
        }
        // UpdateModel has 9 columns. All but id are nullable, including version_code, which is
        // TEXT.
        final HashMap<String, TableInfo.Column> _columnsUpdateModel = new HashMap<String, TableInfo.Column>(9);
        _columnsUpdateModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUpdateModel.put("modified_date", new TableInfo.Column("modified_date", "TEXT", false, 0, null, 1));
        _columnsUpdateModel.put("update_title", new TableInfo.Column("update_title", "TEXT", false, 0, null, 1));
        _columnsUpdateModel.put("update_info", new TableInfo.Column("update_info", "TEXT", false, 0, null, 1));
        _columnsUpdateModel.put("version_code", new TableInfo.Column("version_code", "TEXT", false, 0, null, 1));
        _columnsUpdateModel.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        // update_status is a nullable INTEGER, so a missing status reads back as NULL rather than
        // 0.
        _columnsUpdateModel.put("update_status", new TableInfo.Column("update_status", "INTEGER", false, 0, null, 1));
        _columnsUpdateModel.put("update_category", new TableInfo.Column("update_category", "TEXT", false, 0, null, 1));
        _columnsUpdateModel.put("update_data", new TableInfo.Column("update_data", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUpdateModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUpdateModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUpdateModel = new TableInfo("UpdateModel", _columnsUpdateModel, _foreignKeysUpdateModel, _indicesUpdateModel);
        final TableInfo _existingUpdateModel = TableInfo.read(_db, "UpdateModel");
        if (! _infoUpdateModel.equals(_existingUpdateModel)) {
          return new RoomOpenHelper.ValidationResult(false, "UpdateModel(com.alverix.alquran.quran_ayat_wise.room.model.UpdateModel).\n"
                  + " Expected:\n" + _infoUpdateModel + "\n"
                  + " Found:\n" + _existingUpdateModel);
        }
        // District has 6 columns, and the coordinates are checked as TEXT.
        final HashMap<String, TableInfo.Column> _columnsDistrict = new HashMap<String, TableInfo.Column>(6);
        _columnsDistrict.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDistrict.put("district_id", new TableInfo.Column("district_id", "TEXT", false, 0, null, 1));
        _columnsDistrict.put("district_name", new TableInfo.Column("district_name", "TEXT", false, 0, null, 1));
        _columnsDistrict.put("district_name_bn", new TableInfo.Column("district_name_bn", "TEXT", false, 0, null, 1));
        _columnsDistrict.put("lat", new TableInfo.Column("lat", "TEXT", false, 0, null, 1));
        _columnsDistrict.put("lon", new TableInfo.Column("lon", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDistrict = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDistrict = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDistrict = new TableInfo("District", _columnsDistrict, _foreignKeysDistrict, _indicesDistrict);
        final TableInfo _existingDistrict = TableInfo.read(_db, "District");
        if (! _infoDistrict.equals(_existingDistrict)) {
          return new RoomOpenHelper.ValidationResult(false, "District(com.alverix.alquran.quran_ayat_wise.room.model.District).\n"
                  + " Expected:\n" + _infoDistrict + "\n"
                  + " Found:\n" + _existingDistrict);
        }
        // Para has 6 columns, all nullable TEXT except id.
        final HashMap<String, TableInfo.Column> _columnsPara = new HashMap<String, TableInfo.Column>(6);
        _columnsPara.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPara.put("para_no", new TableInfo.Column("para_no", "TEXT", false, 0, null, 1));
        _columnsPara.put("para_name_ar", new TableInfo.Column("para_name_ar", "TEXT", false, 0, null, 1));
        _columnsPara.put("para_name_bn", new TableInfo.Column("para_name_bn", "TEXT", false, 0, null, 1));
        _columnsPara.put("para_start_sura_no_and_ayat", new TableInfo.Column("para_start_sura_no_and_ayat", "TEXT", false, 0, null, 1));
        _columnsPara.put("para_end_sura_no_and_ayat", new TableInfo.Column("para_end_sura_no_and_ayat", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPara = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPara = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPara = new TableInfo("Para", _columnsPara, _foreignKeysPara, _indicesPara);
        final TableInfo _existingPara = TableInfo.read(_db, "Para");
        if (! _infoPara.equals(_existingPara)) {
          return new RoomOpenHelper.ValidationResult(false, "Para(com.alverix.alquran.quran_ayat_wise.room.model.Para).\n"
                  + " Expected:\n" + _infoPara + "\n"
                  + " Found:\n" + _existingPara);
        }
        // HadithChapter has 12 columns, all nullable TEXT except id. total_eng and total_bangla
        // are therefore strings, not counts.
        final HashMap<String, TableInfo.Column> _columnsHadithChapter = new HashMap<String, TableInfo.Column>(12);
        _columnsHadithChapter.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsHadithChapter.put("rootHadithName", new TableInfo.Column("rootHadithName", "TEXT", false, 0, null, 1));
        _columnsHadithChapter.put("hadith_id", new TableInfo.Column("hadith_id", "TEXT", false, 0, null, 1));
        _columnsHadithChapter.put("topic_id", new TableInfo.Column("topic_id", "TEXT", false, 0, null, 1));
        _columnsHadithChapter.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsHadithChapter.put("total_eng", new TableInfo.Column("total_eng", "TEXT", false, 0, null, 1));
        _columnsHadithChapter.put("total_bangla", new TableInfo.Column("total_bangla", "TEXT", false, 0, null, 1));
        _columnsHadithChapter.put("hadith_range", new TableInfo.Column("hadith_range", "TEXT", false, 0, null, 1));
        _columnsHadithChapter.put("hadith_url", new TableInfo.Column("hadith_url", "TEXT", false, 0, null, 1));
        _columnsHadithChapter.put("grab_hadith", new TableInfo.Column("grab_hadith", "TEXT", false, 0, null, 1));
        _columnsHadithChapter.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, 1));
        _columnsHadithChapter.put("grab_at", new TableInfo.Column("grab_at", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHadithChapter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHadithChapter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHadithChapter = new TableInfo("HadithChapter", _columnsHadithChapter, _foreignKeysHadithChapter, _indicesHadithChapter);
        final TableInfo _existingHadithChapter = TableInfo.read(_db, "HadithChapter");
        if (! _infoHadithChapter.equals(_existingHadithChapter)) {
          return new RoomOpenHelper.ValidationResult(false, "HadithChapter(com.alverix.alquran.quran_ayat_wise.room.model.HadithChapter).\n"
                  + " Expected:\n" + _infoHadithChapter + "\n"
                  + " Found:\n" + _existingHadithChapter);
        }
        // HadithChapterSet has 8 columns. total_hadith and part_no are its only nullable INTEGERs.
        final HashMap<String, TableInfo.Column> _columnsHadithChapterSet = new HashMap<String, TableInfo.Column>(8);
        _columnsHadithChapterSet.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsHadithChapterSet.put("hadith_id", new TableInfo.Column("hadith_id", "TEXT", false, 0, null, 1));
        _columnsHadithChapterSet.put("rootHadithName", new TableInfo.Column("rootHadithName", "TEXT", false, 0, null, 1));
        _columnsHadithChapterSet.put("chapter_set_name", new TableInfo.Column("chapter_set_name", "TEXT", false, 0, null, 1));
        _columnsHadithChapterSet.put("chapter_id", new TableInfo.Column("chapter_id", "TEXT", false, 0, null, 1));
        _columnsHadithChapterSet.put("total_hadith", new TableInfo.Column("total_hadith", "INTEGER", false, 0, null, 1));
        _columnsHadithChapterSet.put("part_no", new TableInfo.Column("part_no", "INTEGER", false, 0, null, 1));
        _columnsHadithChapterSet.put("hadith_id_arr", new TableInfo.Column("hadith_id_arr", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHadithChapterSet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHadithChapterSet = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHadithChapterSet = new TableInfo("HadithChapterSet", _columnsHadithChapterSet, _foreignKeysHadithChapterSet, _indicesHadithChapterSet);
        final TableInfo _existingHadithChapterSet = TableInfo.read(_db, "HadithChapterSet");
        if (! _infoHadithChapterSet.equals(_existingHadithChapterSet)) {
          return new RoomOpenHelper.ValidationResult(false, "HadithChapterSet(com.alverix.alquran.quran_ayat_wise.room.model.HadithChapterSet).\n"
                  + " Expected:\n" + _infoHadithChapterSet + "\n"
                  + " Found:\n" + _existingHadithChapterSet);
        }
        // AppUsageSessionTime has 3 columns, and both times are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsAppUsageSessionTime = new HashMap<String, TableInfo.Column>(3);
        _columnsAppUsageSessionTime.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAppUsageSessionTime.put("session_start_time", new TableInfo.Column("session_start_time", "TEXT", false, 0, null, 1));
        _columnsAppUsageSessionTime.put("session_end_time", new TableInfo.Column("session_end_time", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppUsageSessionTime = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppUsageSessionTime = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppUsageSessionTime = new TableInfo("AppUsageSessionTime", _columnsAppUsageSessionTime, _foreignKeysAppUsageSessionTime, _indicesAppUsageSessionTime);
        final TableInfo _existingAppUsageSessionTime = TableInfo.read(_db, "AppUsageSessionTime");
        if (! _infoAppUsageSessionTime.equals(_existingAppUsageSessionTime)) {
          return new RoomOpenHelper.ValidationResult(false, "AppUsageSessionTime(com.alverix.alquran.quran_ayat_wise.room.model.AppUsageSessionTime).\n"
                  + " Expected:\n" + _infoAppUsageSessionTime + "\n"
                  + " Found:\n" + _existingAppUsageSessionTime);
        }
        // HadithDetails has 16 columns. It spells its root name column rootHadisName, while
        // HadithChapter and HadithChapterSet use rootHadithName, so queries joining them must use
        // each table's own spelling.
        final HashMap<String, TableInfo.Column> _columnsHadithDetails = new HashMap<String, TableInfo.Column>(16);
        _columnsHadithDetails.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsHadithDetails.put("rootHadisName", new TableInfo.Column("rootHadisName", "TEXT", false, 0, null, 1));
        _columnsHadithDetails.put("hadith_id", new TableInfo.Column("hadith_id", "TEXT", false, 0, null, 1));
        _columnsHadithDetails.put("topic_id", new TableInfo.Column("topic_id", "TEXT", false, 0, null, 1));
        _columnsHadithDetails.put("hadith_no", new TableInfo.Column("hadith_no", "TEXT", false, 0, null, 1));
        _columnsHadithDetails.put("bangla_title", new TableInfo.Column("bangla_title", "TEXT", false, 0, null, 1));
        _columnsHadithDetails.put("bangla_details", new TableInfo.Column("bangla_details", "TEXT", false, 0, null, 1));
        _columnsHadithDetails.put("eng_title", new TableInfo.Column("eng_title", "TEXT", false, 0, null, 1));
        _columnsHadithDetails.put("eng_details", new TableInfo.Column("eng_details", "TEXT", false, 0, null, 1));
        _columnsHadithDetails.put("arabic_details", new TableInfo.Column("arabic_details", "TEXT", false, 0, null, 1));
        _columnsHadithDetails.put("explanation", new TableInfo.Column("explanation", "TEXT", false, 0, null, 1));
        _columnsHadithDetails.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
        _columnsHadithDetails.put("hadith_type", new TableInfo.Column("hadith_type", "TEXT", false, 0, null, 1));
        _columnsHadithDetails.put("expositor", new TableInfo.Column("expositor", "TEXT", false, 0, null, 1));
        _columnsHadithDetails.put("hash", new TableInfo.Column("hash", "TEXT", false, 0, null, 1));
        _columnsHadithDetails.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHadithDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHadithDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHadithDetails = new TableInfo("HadithDetails", _columnsHadithDetails, _foreignKeysHadithDetails, _indicesHadithDetails);
        final TableInfo _existingHadithDetails = TableInfo.read(_db, "HadithDetails");
        if (! _infoHadithDetails.equals(_existingHadithDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "HadithDetails(com.alverix.alquran.quran_ayat_wise.room.model.HadithDetails).\n"
                  + " Expected:\n" + _infoHadithDetails + "\n"
                  + " Found:\n" + _existingHadithDetails);
        }
        // PrayerTime has 8 columns.
        final HashMap<String, TableInfo.Column> _columnsPrayerTime = new HashMap<String, TableInfo.Column>(8);
        _columnsPrayerTime.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPrayerTime.put("prayerName", new TableInfo.Column("prayerName", "TEXT", false, 0, null, 1));
        _columnsPrayerTime.put("prayerTime", new TableInfo.Column("prayerTime", "TEXT", false, 0, null, 1));
        _columnsPrayerTime.put("alarmUUID", new TableInfo.Column("alarmUUID", "TEXT", false, 0, null, 1));
        _columnsPrayerTime.put("alarmTime", new TableInfo.Column("alarmTime", "INTEGER", false, 0, null, 1));
        _columnsPrayerTime.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsPrayerTime.put("districtId", new TableInfo.Column("districtId", "TEXT", false, 0, null, 1));
        // activeStatus is expected to be NOT NULL. A file where that column allows NULL fails
        // validation here.
        _columnsPrayerTime.put("activeStatus", new TableInfo.Column("activeStatus", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrayerTime = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrayerTime = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrayerTime = new TableInfo("PrayerTime", _columnsPrayerTime, _foreignKeysPrayerTime, _indicesPrayerTime);
        final TableInfo _existingPrayerTime = TableInfo.read(_db, "PrayerTime");
        if (! _infoPrayerTime.equals(_existingPrayerTime)) {
          return new RoomOpenHelper.ValidationResult(false, "PrayerTime(com.alverix.alquran.quran_ayat_wise.room.model.PrayerTime).\n"
                  + " Expected:\n" + _infoPrayerTime + "\n"
                  + " Found:\n" + _existingPrayerTime);
        }
        // DuaCategory has 3 columns, and catId is nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsDuaCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsDuaCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDuaCategory.put("catId", new TableInfo.Column("catId", "TEXT", false, 0, null, 1));
        _columnsDuaCategory.put("duaCategoryName", new TableInfo.Column("duaCategoryName", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDuaCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDuaCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDuaCategory = new TableInfo("DuaCategory", _columnsDuaCategory, _foreignKeysDuaCategory, _indicesDuaCategory);
        final TableInfo _existingDuaCategory = TableInfo.read(_db, "DuaCategory");
        if (! _infoDuaCategory.equals(_existingDuaCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "DuaCategory(com.alverix.alquran.quran_ayat_wise.room.model.DuaCategory).\n"
                  + " Expected:\n" + _infoDuaCategory + "\n"
                  + " Found:\n" + _existingDuaCategory);
        }
        // DuaDetail has 9 columns. category_id is TEXT, like DuaCategory.catId, so matching the
        // two compares strings.
        final HashMap<String, TableInfo.Column> _columnsDuaDetail = new HashMap<String, TableInfo.Column>(9);
        // id is checked as primary key position 1 with notNull false, matching DuaDetail's CREATE
        // statement, which leaves out NOT NULL.
        _columnsDuaDetail.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsDuaDetail.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, 1));
        _columnsDuaDetail.put("duaName", new TableInfo.Column("duaName", "TEXT", false, 0, null, 1));
        _columnsDuaDetail.put("duaArabic", new TableInfo.Column("duaArabic", "TEXT", false, 0, null, 1));
        _columnsDuaDetail.put("duaEnglish", new TableInfo.Column("duaEnglish", "TEXT", false, 0, null, 1));
        _columnsDuaDetail.put("duaBangla", new TableInfo.Column("duaBangla", "TEXT", false, 0, null, 1));
        _columnsDuaDetail.put("duaBanglaMeaning", new TableInfo.Column("duaBanglaMeaning", "TEXT", false, 0, null, 1));
        _columnsDuaDetail.put("duaFajilat", new TableInfo.Column("duaFajilat", "TEXT", false, 0, null, 1));
        _columnsDuaDetail.put("duaAudioURL", new TableInfo.Column("duaAudioURL", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDuaDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDuaDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDuaDetail = new TableInfo("DuaDetail", _columnsDuaDetail, _foreignKeysDuaDetail, _indicesDuaDetail);
        final TableInfo _existingDuaDetail = TableInfo.read(_db, "DuaDetail");
        if (! _infoDuaDetail.equals(_existingDuaDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "DuaDetail(com.alverix.alquran.quran_ayat_wise.room.model.DuaDetail).\n"
                  + " Expected:\n" + _infoDuaDetail + "\n"
                  + " Found:\n" + _existingDuaDetail);
        }
        // DownloadStatusModel has 11 columns, all expected to be nullable.
        final HashMap<String, TableInfo.Column> _columnsDownloadStatusModel = new HashMap<String, TableInfo.Column>(11);
        // Like DuaDetail, the key is checked with notNull false to match its CREATE statement.
        _columnsDownloadStatusModel.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsDownloadStatusModel.put("downloadedSuraNo", new TableInfo.Column("downloadedSuraNo", "INTEGER", false, 0, null, 1));
        _columnsDownloadStatusModel.put("downloadedSuraNameBangla", new TableInfo.Column("downloadedSuraNameBangla", "TEXT", false, 0, null, 1));
        _columnsDownloadStatusModel.put("downloadStatus", new TableInfo.Column("downloadStatus", "INTEGER", false, 0, null, 1));
        _columnsDownloadStatusModel.put("downloadProgress", new TableInfo.Column("downloadProgress", "INTEGER", false, 0, null, 1));
        _columnsDownloadStatusModel.put("downloadFileType", new TableInfo.Column("downloadFileType", "TEXT", false, 0, null, 1));
        _columnsDownloadStatusModel.put("downloadDate", new TableInfo.Column("downloadDate", "INTEGER", false, 0, null, 1));
        _columnsDownloadStatusModel.put("downloadFileSize", new TableInfo.Column("downloadFileSize", "REAL", false, 0, null, 1));
        _columnsDownloadStatusModel.put("downloadReferenceId", new TableInfo.Column("downloadReferenceId", "TEXT", false, 0, null, 1));
        _columnsDownloadStatusModel.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", false, 0, null, 1));
        _columnsDownloadStatusModel.put("activeStatus", new TableInfo.Column("activeStatus", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadStatusModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadStatusModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadStatusModel = new TableInfo("DownloadStatusModel", _columnsDownloadStatusModel, _foreignKeysDownloadStatusModel, _indicesDownloadStatusModel);
        final TableInfo _existingDownloadStatusModel = TableInfo.read(_db, "DownloadStatusModel");
        if (! _infoDownloadStatusModel.equals(_existingDownloadStatusModel)) {
          return new RoomOpenHelper.ValidationResult(false, "DownloadStatusModel(com.alverix.alquran.quran_ayat_wise.room.model.DownloadStatusModel).\n"
                  + " Expected:\n" + _infoDownloadStatusModel + "\n"
                  + " Found:\n" + _existingDownloadStatusModel);
        }
        // Reached only when all fifteen tables match. A true result with a null message lets the
        // open continue to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6229b19bdd2bfa75b28294dbf8648843", "fbf13eda1d5e8b349e0dfa601b75900a");
    // The database name and callback are taken from the builder's configuration. Under
    // SupportSQLiteOpenHelper a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory supplied by the builder decides which SQLite implementation backs the helper.
    // That helper is what the base class later uses to get connections.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists every entity table so observers of DAO queries can be told when those tables change.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only tables named here can notify observers. A table added to createAllTables but not to
    // this list would never trigger a refresh.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Sura","AyatDetails","Bookmark","BookmarkChangeHistory","UpdateModel","District","Para","HadithChapter","HadithChapterSet","AppUsageSessionTime","HadithDetails","PrayerTime","DuaCategory","DuaDetail","DownloadStatusModel");
  }

  /**
   * Empties every entity table but keeps the tables and room_master_table, so the schema still
   * passes validation on the next open.
   */
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed, because the deletes,
    // checkpoint and VACUUM can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction. Either every table is emptied or, if one statement
      // fails, none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Sura`");
      _db.execSQL("DELETE FROM `AyatDetails`");
      _db.execSQL("DELETE FROM `Bookmark`");
      _db.execSQL("DELETE FROM `BookmarkChangeHistory`");
      _db.execSQL("DELETE FROM `UpdateModel`");
      _db.execSQL("DELETE FROM `District`");
      _db.execSQL("DELETE FROM `Para`");
      _db.execSQL("DELETE FROM `HadithChapter`");
      _db.execSQL("DELETE FROM `HadithChapterSet`");
      _db.execSQL("DELETE FROM `AppUsageSessionTime`");
      _db.execSQL("DELETE FROM `HadithDetails`");
      _db.execSQL("DELETE FROM `PrayerTime`");
      _db.execSQL("DELETE FROM `DuaCategory`");
      _db.execSQL("DELETE FROM `DuaDetail`");
      _db.execSQL("DELETE FROM `DownloadStatusModel`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached. After an exception it
      // rolls back, runs the cleanup below, and the exception still propagates.
      super.endTransaction();
      // A FULL WAL checkpoint copies the deletions into the main file before VACUUM. The returned
      // cursor is closed at once because its rows are not used.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped while a caller's outer
      // transaction is still open. Otherwise VACUUM rebuilds the file and releases the freed
      // pages.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking. The unlocked read avoids synchronizing once the DAO exists, and the
   * second null check inside the lock stops two racing threads from each building a SuraDao_Impl.
   */
  @Override
  public SuraDao getSuraDao() {
    if (_suraDao != null) {
      return _suraDao;
    } else {
      // The lock is this database object, which every getter shares. First calls to different
      // getters briefly wait on one another.
      synchronized(this) {
        if(_suraDao == null) {
          _suraDao = new SuraDao_Impl(this);
        }
        return _suraDao;
      }
    }
  }

  /**
   * Returns the same BookmarkChangeHistoryDao_Impl for the life of this database instance. A
   * second database instance builds its own.
   */
  @Override
  public BookmarkChangeHistoryDao getBookmarkChangeHistoryDao() {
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

  /**
   * Follows the same pattern. If the constructor throws, the field stays null and the next call
   * tries again.
   */
  @Override
  public AyatDetailsDao getAyatDetailsDao() {
    if (_ayatDetailsDao != null) {
      return _ayatDetailsDao;
    } else {
      synchronized(this) {
        if(_ayatDetailsDao == null) {
          _ayatDetailsDao = new AyatDetailsDao_Impl(this);
        }
        return _ayatDetailsDao;
      }
    }
  }

  /**
   * The field is never reset by this class, not even by clearAllTables, which removes rows only. A
   * cached DAO therefore outlives a table wipe.
   */
  @Override
  public UpdateModelDao getUpdateModelDao() {
    if (_updateModelDao != null) {
      return _updateModelDao;
    } else {
      synchronized(this) {
        if(_updateModelDao == null) {
          _updateModelDao = new UpdateModelDao_Impl(this);
        }
        return _updateModelDao;
      }
    }
  }

  /**
   * Callers on any thread get the same BookmarkDao instance, so any state it holds is shared
   * between them.
   */
  @Override
  public BookmarkDao getBookmarkDao() {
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

  /**
   * Same lazy creation. The DistrictDao_Impl is built with this database as its only argument.
   */
  @Override
  public DistrictDao getDistrictDao() {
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

  /**
   * Nothing is built until the first call, so a feature that never asks for session data never
   * constructs this DAO.
   */
  @Override
  public AppUsageSessionDao getAppUsageSessionDao() {
    if (_appUsageSessionDao != null) {
      return _appUsageSessionDao;
    } else {
      synchronized(this) {
        if(_appUsageSessionDao == null) {
          _appUsageSessionDao = new AppUsageSessionDao_Impl(this);
        }
        return _appUsageSessionDao;
      }
    }
  }

  /**
   * Follows the same double-checked pattern for HadithDetailsDao_Impl.
   */
  @Override
  public HadithDetailsDao getHadithDetailsDao() {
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

  /**
   * The download DAO is cached like the others, so repeated lookups return one shared instance.
   */
  @Override
  public DownloadStatusDao getDownloadStatusDao() {
    if (_downloadStatusDao != null) {
      return _downloadStatusDao;
    } else {
      synchronized(this) {
        if(_downloadStatusDao == null) {
          _downloadStatusDao = new DownloadStatusDao_Impl(this);
        }
        return _downloadStatusDao;
      }
    }
  }

  /**
   * The same instance is returned on every later call without taking the lock.
   */
  @Override
  public DuaCategoryDao getDuaCategoryDao() {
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

  /**
   * The ParaDao_Impl is built once per database instance.
   */
  @Override
  public ParaDao getParaDao() {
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

  /**
   * Built like the others. No table in this schema is named for it, so which tables it reads is
   * decided in HadithDao_Impl.
   */
  @Override
  public HadithDao getHadithDao() {
    if (_hadithDao != null) {
      return _hadithDao;
    } else {
      synchronized(this) {
        if(_hadithDao == null) {
          _hadithDao = new HadithDao_Impl(this);
        }
        return _hadithDao;
      }
    }
  }

  /**
   * Same lazy pattern for the HadithChapter DAO.
   */
  @Override
  public HadithChapterDao getHadithChapterDao() {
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

  /**
   * This is the last getter. Like every getter here it reads the field once without the lock and
   * again inside it before building PrayerTimeDao_Impl.
   */
  @Override
  public PrayerTimeDao getPrayerTimeDao() {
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
}
