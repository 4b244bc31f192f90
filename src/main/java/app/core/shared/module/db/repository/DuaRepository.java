package app.core.shared.module.db.repository;

import android.os.AsyncTask;

import com.alverix.alquran.common.model.DuaDetail;
import com.alverix.alquran.db.dao.DuaDetailDao;

import app.core.shared.module.db.entity.DoaItem;

/**
 * The writes DuaCategoryDetailsActivity makes to the DuaDetail rows of one category, as AsyncTasks
 * on the serial executor (so a delete runs before the insert queued after it).
 */
public class DuaRepository {

    public static class DeleteByCategoryTask extends AsyncTask<Void, Void, Void> {
        private final DuaDetailDao dao;
        private final String categoryId;

        public DeleteByCategoryTask(DuaDetailDao dao, String categoryId) {
            this.dao = dao;
            this.categoryId = categoryId;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            dao.deleteAllDuaDetailByDuaCategoryID(categoryId);
            return null;
        }
    }

    public static class InsertTask extends AsyncTask<DoaItem, Void, Void> {
        private final DuaDetailDao dao;

        public InsertTask(DuaDetailDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(DoaItem... items) {
            DuaDetail[] details = new DuaDetail[items.length];
            for (int i = 0; i < items.length; i++) {
                details[i] = items[i].toDuaDetail();
            }
            dao.insertAll(details);
            return null;
        }
    }
}
