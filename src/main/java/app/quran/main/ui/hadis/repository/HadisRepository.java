package app.quran.main.ui.hadis.repository;

import android.app.Application;
import android.os.AsyncTask;

import com.alverix.alquran.common.model.HadithDetails;
import com.alverix.alquran.db.AlQuranDatabase;
import com.alverix.alquran.db.dao.HadithDetailsDao;

/**
 * The stored hadiths (HadithDetails) the hadith screen reads and keeps: a hadith the chapter screen
 * or an earlier request stored is read from here; one fetched from the server is stored. Reads and
 * writes run as AsyncTasks on the serial executor.
 */
public class HadisRepository {
    public final HadithDetailsDao dao;

    public HadisRepository(Application application) {
        dao = AlQuranDatabase.getInstance(application).hadithDetailsDao();
    }

    /** Receives the stored hadith, or null when none is stored. */
    public interface Found {
        void onLoaded(HadithDetails hadith);
    }

    /**
     * Looks up the stored hadith of book (rootHadisName, hadith_id) with number hadith_no, the
     * three values execute is given; run with none it looks up nothing.
     */
    public static class LoadTask extends AsyncTask<String, Void, HadithDetails> {
        private final HadithDetailsDao dao;
        private final Found found;

        public LoadTask(HadithDetailsDao dao) {
            this(dao, null);
        }

        public LoadTask(HadithDetailsDao dao, Found found) {
            this.dao = dao;
            this.found = found;
        }

        @Override
        protected HadithDetails doInBackground(String... key) {
            if (key.length < 3) {
                return null;
            }
            try {
                return dao.getHadithDetailsByRootNameAndIdNO(key[0], Integer.parseInt(key[1]), Integer.parseInt(key[2]));
            } catch (NumberFormatException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(HadithDetails hadith) {
            if (found != null) {
                found.onLoaded(hadith);
            }
        }
    }

    public static class InsertTask extends AsyncTask<HadithDetails, Void, Void> {
        private final HadithDetailsDao dao;

        public InsertTask(HadithDetailsDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(HadithDetails... hadiths) {
            dao.insertAll(hadiths);
            return null;
        }
    }
}
