package app.quran.core.feature.data.repository;

import android.app.Application;
import android.os.AsyncTask;

import com.alverix.alquran.db.AlQuranDatabase;
import com.alverix.alquran.db.dao.HadithDetailsDao;

/**
 * The stored hadiths (HadithDetails) of db/AlQuranDatabase, for the search result screen, which
 * opens the database off the main thread when it starts (DatabaseTask).
 */
public class HadithRepository {
    public final HadithDetailsDao dao;

    public HadithRepository(Application application) {
        dao = AlQuranDatabase.getInstance(application).hadithDetailsDao();
    }

    /**
     * Opens the database in the background: its first query does (a null book name matches no
     * row), so the hadith screens the results open don't open it on the main thread.
     */
    public static class DatabaseTask extends AsyncTask<Void, Void, Void> {
        private final HadithDetailsDao dao;

        public DatabaseTask(HadithDetailsDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            dao.getHadithDetailsByRootNameAndIdNO(null, 0, 0);
            return null;
        }
    }
}
