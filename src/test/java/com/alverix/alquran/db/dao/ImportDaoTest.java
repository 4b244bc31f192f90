/*
 * Checks, against a fresh Room database for each test, that every import table can run its delete,
 * counter reset and insertAll sequence twice and still number its rows from 1. Each test repeats
 * the three steps in a two-round loop. It then reads the rows back through the DAO getters, or
 * through a raw query on the database. Both setUp and tearDown clear the process-wide instance, so
 * no ids carry over from another test.
 */
package com.alverix.alquran.db.dao;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;

import com.alverix.alquran.common.model.Ayat;
import com.alverix.alquran.common.model.DuaCategory;
import com.alverix.alquran.common.model.DuaDetail;
import com.alverix.alquran.common.model.Para;
import com.alverix.alquran.common.model.Sura;
import com.alverix.alquran.db.AlQuranDatabase;
import com.alverix.alquran.db.DbTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The import workers replace a table by delete, counter reset and insertAll; a second import must
 * number the rows from 1 again.
 */
@RunWith(RobolectricTestRunner.class)
public class ImportDaoTest {
    private Application app;
    private AlQuranDatabase db;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The reset comes before getInstance so that getInstance builds a new database. Otherwise
        // it would return one left by an earlier test, whose counters would shift the expected
        // ids.
        DbTestSupport.resetDatabase(app);
        db = AlQuranDatabase.getInstance(app);
    }

    @After
    public void tearDown() throws Exception {
        DbTestSupport.resetDatabase(app);
    }

    @Test
    public void suraReimportStartsIdsAtOne() {
        SuraDao dao = db.suraDao();
        // The second round is the one that proves the rule: after round one's rows are deleted,
        // the reset must bring the ids back to 1 and 2 rather than continue after them.
        for (int round = 0; round < 2; round++) {
            dao.deleteAllSura();
            dao.resetSuraTable();
            dao.insertAll(new Sura(1, "bn-1", "Al-Fatiha", "ar-1", "opening", 7, 1),
                    new Sura(2, "bn-2", "Al-Baqara", "ar-2", "cow", 286, 1));
        }
        List<Sura> suras = dao.getAllSura();
        assertEquals(1, suras.get(0).getId());
        assertEquals(2, suras.get(1).getId());
        // The lookup by sura number 2 checks that the second row's other columns survived the
        // reimport, not only its id.
        Sura baqara = dao.getSuraBySuraNumberWLD(2);
        assertEquals("Al-Baqara", baqara.getEnglishName());
        assertEquals(286, baqara.getTotalAyat());
    }

    @Test
    public void ayatParaAndDuaReimportStartsIdsAtOne() {
        AyatDao ayatDao = db.ayatDetailsDao();
        ParaDao paraDao = db.paraDao();
        DuaCategoryDao categoryDao = db.duaCategoryDao();
        DuaDetailDao detailDao = db.duaDetailDao();
        for (int round = 0; round < 2; round++) {
            ayatDao.deleteAllAyatDetails();
            ayatDao.resetAyatDetails();
            // The same four steps (delete, reset, insertAll) run for each of the four tables in
            // every round, so each table's own reset is tested.
            ayatDao.insertAll(new Ayat(1, 1, 1, "ar-1"), new Ayat(2, 1, 2, "ar-2"));
            paraDao.deleteAllPara();
            paraDao.resetParaTable();
            paraDao.insertAll(new Para("1", "para-ar-1", "para-bn-1", "1:1", "2:141"));
            categoryDao.deleteAllDuaCategory();
            categoryDao.resetDuaCategory();
            categoryDao.insertAll(new DuaCategory("10", "morning"));
            detailDao.deleteAllDuaDetail();
            detailDao.resetDuaDetails();
            detailDao.insertAll(new DuaDetail("10", "dua-a", "ar", "en", "bn", "meaning", "virtue", "a.mp3"));
        }
        List<Ayat> ayats = ayatDao.getAyatsBySuraNumber(1);
        assertEquals(1, ayats.get(0).getId());
        assertEquals("ar-2", ayats.get(1).getAyat_ar());
        Para para = paraDao.getAllPara().get(0);
        assertEquals(1, para.getId());
        assertEquals("2:141", para.getParaEndSuraNoAndAyat());
        // DuaCategory is read with a raw query rather than through its DAO. Column 0 is id and
        // column 2 is the category name, following the order in the SELECT list.
        try (Cursor c = db.query("SELECT id, catId, duaCategoryName FROM DuaCategory", null)) {
            c.moveToFirst();
            assertEquals(1, c.getInt(0));
            assertEquals("morning", c.getString(2));
        }
        DuaDetail dua = detailDao.getDuaDetailByDuaName("dua-a");
        // getId returns an Integer here, so the expected value is boxed to match the object
        // comparison.
        assertEquals(Integer.valueOf(1), dua.getId());
        assertEquals("a.mp3", dua.getDuaAudioURL());
    }
}
