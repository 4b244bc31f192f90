/*
 * Checks the Room database class under Robolectric in two cases. A fresh install opens at schema
 * version 4 with no sura rows. A file written by hand with the version 1 tables and a few rows is
 * upgraded to version 4 by getInstance, keeping those rows. DbTestSupport.resetDatabase runs
 * before and after each test. In the migration test, the version 1 file must be written before
 * that test's first getInstance call, because getInstance hands back the same instance on later
 * calls.
 */
package com.alverix.alquran.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.alverix.alquran.common.model.Ayat;
import com.alverix.alquran.common.model.Bookmark;
import com.alverix.alquran.common.model.Para;
import com.alverix.alquran.common.model.Sura;
import com.alverix.alquran.common.model.SuraDownload;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlQuranDatabaseTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        DbTestSupport.resetDatabase(app);
    }

    @After
    public void tearDown() throws Exception {
        DbTestSupport.resetDatabase(app);
    }

    @Test
    public void freshDatabaseOpensAtVersion4() {
        AlQuranDatabase db = AlQuranDatabase.getInstance(app);
        assertNotNull(db);
        // A second call returns the very same object, which is why the migration test must write
        // its file before calling getInstance.
        assertSame(db, AlQuranDatabase.getInstance(app));
        // getWritableDatabase forces the file open, which is when creation or migration runs.
        // getVersion then reads the schema version stored in the file.
        assertEquals(4, db.getOpenHelper().getWritableDatabase().getVersion());
        // The expected value is boxed so that assertEquals compares two Integers; a bare 0 against
        // an Integer would make the call ambiguous between the long and Object overloads.
        assertEquals(Integer.valueOf(0), db.suraDao().getRowCount());
    }

    @Test
    public void version1DatabaseMigratesTo4KeepingRows() {
        // The version 1 file is written at the path for the name alquran_database, which is the
        // file getInstance is expected to open.
        File file = app.getDatabasePath("alquran_database");
        // The databases directory may not exist yet in a fresh sandbox.
        file.getParentFile().mkdirs();
        // The platform SQLite API is used rather than Room, so the file holds only what the
        // statements below write.
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(file, null);
        // The CREATE statements of the version 1 schema (quran_ayat_wise/room/db/AlQuranDatabase_Impl).
        v1.execSQL("CREATE TABLE IF NOT EXISTS `Sura` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `suraNo` INTEGER NOT NULL, `suraNameBangla` TEXT, `suraNameEnglish` TEXT, `suraNameArabic` TEXT, `totalAyat` INTEGER NOT NULL, `paraNo` INTEGER NOT NULL, `bnAudioDownloadStatus` INTEGER NOT NULL, `arAudioDownloadStatus` INTEGER NOT NULL, `arBnAudioDownloadStatus` INTEGER NOT NULL, `bnAudioDownloadReferenceId` TEXT, `arAudioDownloadReferenceId` TEXT, `bnAudioDownloadProgress` INTEGER NOT NULL, `arAudioDownloadProgress` INTEGER NOT NULL, `arBnAudioDownloadProgress` INTEGER NOT NULL, `bnAudioDownloadedFileSize` REAL NOT NULL, `arAudioDownloadedFileSize` REAL NOT NULL, `bnAudioDownloadDate` INTEGER, `arAudioDownloadDate` INTEGER, `bnAudioFileSize` REAL NOT NULL, `arAudioFileSize` REAL NOT NULL, `arBnAudioFileSize` REAL NOT NULL, `suraBanglaFileName` TEXT, `suraArabicFileName` TEXT, `suraArabicBanglaFileName` TEXT, `bn_meaning` TEXT)");
        v1.execSQL("CREATE TABLE IF NOT EXISTS `AyatDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ayat_id` INTEGER NOT NULL, `sura_no` INTEGER NOT NULL, `ayat_no` INTEGER NOT NULL, `ayat_ar` TEXT, `ayat_bn` TEXT, `ayat_en` TEXT, `ayat_ar_to_bn` TEXT, `ayat_ar_audio_url` TEXT, `ayat_bn_audio_url` TEXT, `ayat_ar_download_status` INTEGER NOT NULL, `ayat_bn_download_status` INTEGER NOT NULL, `ayat_ar_file_size` REAL, `ayat_bn_file_size` REAL, `isPlaying` INTEGER NOT NULL)");
        v1.execSQL("CREATE TABLE IF NOT EXISTS `Bookmark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT, `type` TEXT, `position` INTEGER NOT NULL, `ayatNo` INTEGER NOT NULL, `suraNo` INTEGER NOT NULL, `catId` INTEGER NOT NULL, `bookmark_type` TEXT, `para_start_sura_no_and_ayat` TEXT, `para_end_sura_no_and_ayat` TEXT, `bookmark_state` TEXT)");
        v1.execSQL("CREATE TABLE IF NOT EXISTS `BookmarkChangeHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `action_type` TEXT, `bookmarkJSONString` TEXT)");
        v1.execSQL("CREATE TABLE IF NOT EXISTS `UpdateModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `modified_date` TEXT, `update_title` TEXT, `update_info` TEXT, `version_code` TEXT, `type` TEXT, `update_status` INTEGER, `update_category` TEXT, `update_data` TEXT)");
        v1.execSQL("CREATE TABLE IF NOT EXISTS `District` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `district_id` TEXT, `district_name` TEXT, `district_name_bn` TEXT, `lat` TEXT, `lon` TEXT)");
        v1.execSQL("CREATE TABLE IF NOT EXISTS `Para` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `para_no` TEXT, `para_name_ar` TEXT, `para_name_bn` TEXT, `para_start_sura_no_and_ayat` TEXT, `para_end_sura_no_and_ayat` TEXT)");
        v1.execSQL("CREATE TABLE IF NOT EXISTS `HadithChapter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rootHadithName` TEXT, `hadith_id` TEXT, `topic_id` TEXT, `title` TEXT, `total_eng` TEXT, `total_bangla` TEXT, `hadith_range` TEXT, `hadith_url` TEXT, `grab_hadith` TEXT, `created_at` TEXT, `grab_at` TEXT)");
        v1.execSQL("CREATE TABLE IF NOT EXISTS `HadithChapterSet` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hadith_id` TEXT, `rootHadithName` TEXT, `chapter_set_name` TEXT, `chapter_id` TEXT, `total_hadith` INTEGER, `part_no` INTEGER, `hadith_id_arr` TEXT)");
        v1.execSQL("CREATE TABLE IF NOT EXISTS `AppUsageSessionTime` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `session_start_time` TEXT, `session_end_time` TEXT)");
        v1.execSQL("CREATE TABLE IF NOT EXISTS `HadithDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rootHadisName` TEXT, `hadith_id` TEXT, `topic_id` TEXT, `hadith_no` TEXT, `bangla_title` TEXT, `bangla_details` TEXT, `eng_title` TEXT, `eng_details` TEXT, `arabic_details` TEXT, `explanation` TEXT, `source` TEXT, `hadith_type` TEXT, `expositor` TEXT, `hash` TEXT, `created_at` TEXT)");
        v1.execSQL("CREATE TABLE IF NOT EXISTS `PrayerTime` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `prayerName` TEXT, `prayerTime` TEXT, `alarmUUID` TEXT, `alarmTime` INTEGER, `date` TEXT, `districtId` TEXT, `activeStatus` INTEGER NOT NULL)");
        v1.execSQL("CREATE TABLE IF NOT EXISTS `DuaCategory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `catId` TEXT, `duaCategoryName` TEXT)");
        v1.execSQL("CREATE TABLE IF NOT EXISTS `DuaDetail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `category_id` TEXT, `duaName` TEXT, `duaArabic` TEXT, `duaEnglish` TEXT, `duaBangla` TEXT, `duaBanglaMeaning` TEXT, `duaFajilat` TEXT, `duaAudioURL` TEXT)");
        v1.execSQL("CREATE TABLE IF NOT EXISTS `DownloadStatusModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `downloadedSuraNo` INTEGER, `downloadedSuraNameBangla` TEXT, `downloadStatus` INTEGER, `downloadProgress` INTEGER, `downloadFileType` TEXT, `downloadDate` INTEGER, `downloadFileSize` REAL, `downloadReferenceId` TEXT, `downloadUrl` TEXT, `activeStatus` INTEGER)");
        // Every NOT NULL column without a default gets a value. The omitted ones (reference ids,
        // dates, file names) are nullable, so they are stored as NULL. The row is sura 1 with a
        // Bangla audio status of 2.
        v1.execSQL("INSERT INTO Sura (id, suraNo, suraNameBangla, suraNameEnglish, suraNameArabic, totalAyat, paraNo, bnAudioDownloadStatus, arAudioDownloadStatus, arBnAudioDownloadStatus, bnAudioDownloadProgress, arAudioDownloadProgress, arBnAudioDownloadProgress, bnAudioDownloadedFileSize, arAudioDownloadedFileSize, bnAudioFileSize, arAudioFileSize, arBnAudioFileSize, bn_meaning) "
                + "VALUES (1, 1, 'bn-fatiha', 'Al-Fatiha', 'ar-fatiha', 7, 1, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 'the opening')");
        v1.execSQL("INSERT INTO AyatDetails (ayat_id, sura_no, ayat_no, ayat_ar, ayat_ar_download_status, ayat_bn_download_status, isPlaying) VALUES (1, 1, 1, 'ar-1', 0, 0, 0)");
        // ayatNo 1 and suraNo 1 are the key the lookup after migration uses to find this bookmark.
        v1.execSQL("INSERT INTO Bookmark (label, type, position, ayatNo, suraNo, catId) VALUES ('mine', 'ayat', 0, 1, 1, 0)");
        v1.execSQL("INSERT INTO Para (para_no, para_name_ar) VALUES ('1', 'ar-para-1')");
        // Setting the stored version to 1 makes opening the file take the upgrade path from 1
        // rather than treating it as a new file.
        v1.setVersion(1);
        // The file is closed so that Room opens it on its own terms.
        v1.close();

        AlQuranDatabase db = AlQuranDatabase.getInstance(app);
        assertEquals(4, db.getOpenHelper().getWritableDatabase().getVersion());

        // Each value is read back through the new schema's DAOs. For example, 'the opening',
        // written to bn_meaning, must come back as the sura's Bangla meaning.
        Sura sura = db.suraDao().getSuraBySuraNumberWLD(1);
        assertEquals("Al-Fatiha", sura.getEnglishName());
        assertEquals("the opening", sura.getSuraBanglaMeaning());
        assertEquals(7, sura.getTotalAyat());
        assertEquals(2, sura.getBnAudioDownloadStatus());
        List<Ayat> ayats = db.ayatDetailsDao().getAyatsBySuraNumber(1);
        assertEquals("ar-1", ayats.get(0).getAyat_ar());
        Bookmark bookmark = db.bookmarkDao().getBookmarkByAyatNumberAndSuraNumber(1, 1);
        assertEquals("mine", bookmark.getLabel());
        // Version 1 had no created date for bookmarks, so the migrated row reads null.
        assertNull(bookmark.getCreated_date());
        List<Para> paras = db.paraDao().getAllPara();
        assertEquals("ar-para-1", paras.get(0).getParaNameAr());
        // sura_download was made at 1->2 and got sura_name and qari_name at 3->4.
        long rowId = db.suraDownloadDao().insert(new SuraDownload(1, 1, "7", "PENDING", null, null, null, "sura", null, null, "Al-Fatiha", "qari-7"));
        assertEquals("qari-7", db.suraDownloadDao().findById(rowId).getQariName());
    }
}
