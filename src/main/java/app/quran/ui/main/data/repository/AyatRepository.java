/*
 * Gets the ayat DAO from the AlQuranDatabase singleton and runs each write off the main thread:
 * insert wraps an InsertTask, while DeleteAllTask has no wrapper, so callers build it with dao and
 * execute it themselves.
 */
package app.quran.ui.main.data.repository;

import android.app.Application;
import android.os.AsyncTask;

import com.alverix.alquran.common.model.Ayat;
import com.alverix.alquran.db.AlQuranDatabase;
import com.alverix.alquran.db.dao.AyatDao;

/**
 * The ayat rows of db/AlQuranDatabase. Writes run as AsyncTasks on the serial executor, so a
 * DeleteAllTask executed before an insert always runs first.
 */
public class AyatRepository {
    public final AyatDao dao;

    public AyatRepository(Application application) {
        dao = AlQuranDatabase.getInstance(application).ayatDetailsDao();
    }

    /**
     * Each call starts a new task, since an AsyncTask executes only once; all given rows go to one
     * insertAll call.
     */
    public void insert(Ayat... ayats) {
        new InsertTask(dao).execute(ayats);
    }

    public static class InsertTask extends AsyncTask<Ayat, Void, Void> {
        private final AyatDao dao;

        public InsertTask(AyatDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(Ayat... ayats) {
            dao.insertAll(ayats);
            return null;
        }
    }

    public static class DeleteAllTask extends AsyncTask<Void, Void, Void> {
        private final AyatDao dao;

        public DeleteAllTask(AyatDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Takes no parameters; executed before an InsertTask, it empties the table before the
            // new rows land.
            dao.deleteAllAyatDetails();
            return null;
        }
    }
}
