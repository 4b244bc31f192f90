package app.quran.ui.main.data.repository;

import android.os.AsyncTask;

import com.alverix.alquran.common.model.UpdateModel;
import com.alverix.alquran.db.dao.UpdateDao;

/**
 * The data-update notices (update_model rows) MainActivity stores from the update reply. Writes
 * run as AsyncTasks on the serial executor, so DeleteAllTask runs before a later InsertTask.
 */
public class UpdateRepository {

    public static class InsertTask extends AsyncTask<UpdateModel, Void, Void> {
        private final UpdateDao dao;

        public InsertTask(UpdateDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(UpdateModel... updates) {
            dao.insertAll(updates);
            return null;
        }
    }

    public static class DeleteAllTask extends AsyncTask<Void, Void, Void> {
        private final UpdateDao dao;

        public DeleteAllTask(UpdateDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            dao.deleteAllUpdates();
            return null;
        }
    }
}
