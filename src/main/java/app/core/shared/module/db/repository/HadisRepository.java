package app.core.shared.module.db.repository;

import android.app.Application;
import android.os.AsyncTask;

import com.alverix.alquran.common.model.HadithDetails;
import com.alverix.alquran.db.AlQuranDatabase;
import com.alverix.alquran.db.dao.HadithDetailsDao;

import java.util.ArrayList;
import java.util.List;

import app.core.shared.module.db.entity.HadisItem;

/**
 * The hadith rows (HadithDetails) of db/AlQuranDatabase that the chapter screen keeps: dropped when
 * a chapter opens (DaoTask), then the chapter's loaded hadiths stored as each page arrives. Writes
 * run as AsyncTasks on the serial executor, so they keep their order.
 */
public class HadisRepository {
    public final HadithDetailsDao dao;

    public HadisRepository(Application application) {
        dao = AlQuranDatabase.getInstance(application).hadithDetailsDao();
    }

    /** Replaces the stored hadiths of book hadithId (under rootName) with the given ones. */
    public void store(String rootName, String hadithId, List<HadisItem> items) {
        List<HadithDetails> rows = new ArrayList<>();
        for (HadisItem item : items) {
            rows.add(item.toHadithDetails());
        }
        new StoreTask(dao, rootName, hadithId).execute(rows.toArray(new HadithDetails[0]));
    }

    public static class StoreTask extends AsyncTask<HadithDetails, Void, Void> {
        private final HadithDetailsDao dao;
        private final String rootName, hadithId;

        public StoreTask(HadithDetailsDao dao, String rootName, String hadithId) {
            this.dao = dao;
            this.rootName = rootName;
            this.hadithId = hadithId;
        }

        @Override
        protected Void doInBackground(HadithDetails... rows) {
            dao.deleteAllHadithDetailsByHadithNameAndID(rootName, hadithId);
            dao.insertAll(rows);
            return null;
        }
    }

    /** Drops the stored hadiths, so the chapter that opens stores its own. */
    public static class DaoTask extends AsyncTask<Void, Void, Void> {
        private final HadithDetailsDao dao;

        public DaoTask(HadithDetailsDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            dao.deleteAllHadithDetails();
            return null;
        }
    }
}
