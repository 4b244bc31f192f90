/*
 * Exercises DAO lookups and LiveData queries on several tables against a fresh database, with
 * Room's and LiveData's background work run on the test thread. Because the executor runs inline,
 * a write through a DAO re-runs the observed queries at once. A holder filled by observe therefore
 * already shows the new value on the next line. tearDown puts the default executor back before
 * deleting the database.
 */
package com.alverix.alquran.db.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.alverix.alquran.common.model.Bookmark;
import com.alverix.alquran.common.model.BookmarkChangeHistory;
import com.alverix.alquran.common.model.DuaDetail;
import com.alverix.alquran.common.model.HadithDetails;
import com.alverix.alquran.common.model.PrayerTime;
import com.alverix.alquran.db.AlQuranDatabase;
import com.alverix.alquran.db.DbTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class LookupDaoTest {
    private Application app;
    private AlQuranDatabase db;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        DbTestSupport.resetDatabase(app);
        // The inline executor is installed before any query runs, so LiveData values are computed
        // on the calling thread and are ready when observe returns.
        DbTestSupport.runArchTasksInline();
        db = AlQuranDatabase.getInstance(app);
    }

    @After
    public void tearDown() throws Exception {
        // The executor delegate is process-wide. Restoring it here keeps later tests from running
        // arch tasks inline.
        DbTestSupport.restoreArchTasks();
        DbTestSupport.resetDatabase(app);
    }

    /** Observes a LiveData and returns a holder of its latest value. */
    private static <T> AtomicReference<T> observe(LiveData<T> liveData) {
        final AtomicReference<T> latest = new AtomicReference<>();
        // observeForever needs no lifecycle owner. With tasks inline, the first value arrives
        // before observe returns, which is why callers can read get() straight away.
        liveData.observeForever(new Observer<T>() {
            @Override
            public void onChanged(T value) {
                latest.set(value);
            }
        });
        return latest;
    }

    @Test
    public void bookmarkListFollowsWrites() {
        BookmarkDao dao = db.bookmarkDao();
        dao.insert(new Bookmark("first", "ayat", 0, 3, 2, 0, "sura", null, null, "active", "2026-12-16"));
        // The observer is attached after the first insert, so its first value already holds one
        // row.
        AtomicReference<List<Bookmark>> list = observe(dao.getAllBookmark());
        assertEquals(1, list.get().size());
        assertEquals("2026-12-16", list.get().get(0).getCreated_date());

        // This insert reaches the observer already attached, with no new observe call; the list
        // size rising to 2 shows the query re-ran on the write.
        dao.insert(new Bookmark("second", "ayat", 1, 5, 2, 0, "sura", null, null, "active", null));
        assertEquals(2, list.get().size());
        // The arguments are ayat 5, then sura 2, matching the fourth and fifth constructor
        // arguments of the second bookmark.
        assertEquals(5, dao.getBookmarkByAyatNumberAndSuraNumber(5, 2).getAyatNo());
    }

    @Test
    public void bookmarkChangeIsFoundByAPartOfItsBookmark() {
        db.bookmarkChangeHistoryDao().insert(new BookmarkChangeHistory("add", "{\"label\":\"Al-Fatiha 1\",\"ayatNo\":1}"));
        // The search text is only part of the stored JSON, so the lookup must match on a substring
        // rather than on the whole value.
        assertEquals("add", observe(db.bookmarkChangeHistoryDao().getBookmarkChangeHistoryByString("Al-Fatiha")).get().getAction());
    }

    @Test
    public void duaAndHadithLookupsMatchTheirIdColumn() {
        // Both details share the first argument "1". The lookup by 2 can therefore match the
        // second row only through its own id column.
        db.duaDetailDao().insertAll(new DuaDetail("1", "dua-a", "ar-a", "en-a", "bn-a", "m-a", "f-a", "a.mp3"),
                new DuaDetail("1", "dua-b", "ar-b", "en-b", "bn-b", "m-b", "f-b", "b.mp3"));
        AtomicReference<DuaDetail> dua = observe(db.duaDetailDao().getDuaDetailById(2));
        assertEquals("dua-b", dua.get().getDuaName());

        db.hadithDetailsDao().insert(new HadithDetails("bukhari", "5", "t", "12", "bt", "bd", "et", "ed", "ad", "ex", "src", "sahih", "exp", "h", "now"));
        // The row stores "5" as a string while the lookup passes the int 5, so this checks that
        // they are matched as the same id.
        AtomicReference<List<HadithDetails>> hadiths = observe(db.hadithDetailsDao().getHadithDetailsByRootNameAndId("bukhari", 5));
        assertEquals(1, hadiths.get().size());
        assertEquals("12", hadiths.get().get(0).getHadith_no());
    }

    @Test
    public void prayerTimeKeepsAlarmTimeAndActiveStatus() {
        PrayerTimeDao dao = db.prayerTimeDao();
        // A fixed millisecond value, so the Date read back can be compared with equals.
        Date alarm = new Date(1_800_000_000_000L);
        dao.insertAll(new PrayerTime("Fajr", "05:10", "uuid-1", alarm, "2026-12-16", "47", true),
                new PrayerTime("Dhuhr", "12:00", null, null, "2026-12-16", "47", false));

        // The assertions below rely on rows coming back in insertion order: index 0 is Fajr and
        // index 1 is Dhuhr.
        List<PrayerTime> day = dao.getPrayerTimeByDateAndDistrictIdUpdated("2026-12-16", "47");
        assertEquals(2, day.size());
        assertEquals(alarm, day.get(0).getAlarmTime());
        assertTrue(day.get(0).isActiveStatus());
        // Only rows for district "47" whose active status is true are listed, so Dhuhr, inserted
        // inactive, is missing at first.
        AtomicReference<List<String>> active = observe(dao.getAllActivePrayerNames("47", true));
        assertEquals(Arrays.asList("Fajr"), active.get());

        PrayerTime dhuhr = day.get(1);
        dhuhr.setActiveStatus(true);
        // Saving Dhuhr as active re-runs the observed query, and the list then shows both names.
        dao.update(dhuhr);
        assertEquals(Arrays.asList("Fajr", "Dhuhr"), active.get());
    }
}
