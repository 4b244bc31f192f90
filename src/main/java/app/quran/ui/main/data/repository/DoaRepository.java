/*
 * Same shape as the ayat store, for DuaCategory rows: the DAO comes from the AlQuranDatabase
 * singleton, insert wraps an InsertTask, and callers build and execute a DeleteAllTask with dao
 * themselves.
 */
package app.quran.ui.main.data.repository;

import android.app.Application;
import android.os.AsyncTask;

import com.alverix.alquran.common.model.DuaCategory;
import com.alverix.alquran.db.AlQuranDatabase;
import com.alverix.alquran.db.dao.DuaCategoryDao;

/**
 * The doa category rows of db/AlQuranDatabase. Writes run as AsyncTasks on the serial executor.
 */
public class DoaRepository {
    public final DuaCategoryDao dao;

    public DoaRepository(Application application) {
        dao = AlQuranDatabase.getInstance(application).duaCategoryDao();
    }

    /**
     * A fresh InsertTask per call, because an AsyncTask may execute only once; called with no
     * categories it still runs, handing zero rows to insertAll.
     */
    public void insert(DuaCategory... categories) {
        new InsertTask(dao).execute(categories);
    }

    public static class InsertTask extends AsyncTask<DuaCategory, Void, Void> {
        private final DuaCategoryDao dao;

        public InsertTask(DuaCategoryDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(DuaCategory... categories) {
            dao.insertAll(categories);
            return null;
        }
    }

    public static class DeleteAllTask extends AsyncTask<Void, Void, Void> {
        private final DuaCategoryDao dao;

        public DeleteAllTask(DuaCategoryDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Removes every category row; executed before an InsertTask, the old rows are gone
            // before the new ones are written.
            dao.deleteAllDuaCategory();
            return null;
        }
    }
}
