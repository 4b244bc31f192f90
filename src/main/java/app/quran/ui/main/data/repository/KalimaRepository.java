package app.quran.ui.main.data.repository;

import android.app.Application;
import android.os.AsyncTask;

import com.alverix.alquran.common.model.DuaDetail;
import com.alverix.alquran.db.AlQuranDatabase;
import com.alverix.alquran.db.dao.DuaDetailDao;

/**
 * The store MainActivity fills with doa details (raw doa's doa_list) and wipes before a reload:
 * the DuaDetail rows of db/AlQuranDatabase. Writes run as AsyncTasks on the serial executor.
 */
public class KalimaRepository {
    public final DuaDetailDao dao;

    public KalimaRepository(Application application) {
        dao = AlQuranDatabase.getInstance(application).duaDetailDao();
    }

    public void insert(DuaDetail... details) {
        new InsertTask(dao).execute(details);
    }

    public static class InsertTask extends AsyncTask<DuaDetail, Void, Void> {
        private final DuaDetailDao dao;

        public InsertTask(DuaDetailDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(DuaDetail... details) {
            dao.insertAll(details);
            return null;
        }
    }

    public static class DeleteAllTask extends AsyncTask<Void, Void, Void> {
        private final DuaDetailDao dao;

        public DeleteAllTask(DuaDetailDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            dao.deleteAllDuaDetail();
            return null;
        }
    }
}
