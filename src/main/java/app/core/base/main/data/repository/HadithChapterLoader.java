package app.core.base.main.data.repository;

import android.app.Application;
import android.os.AsyncTask;

import com.alverix.alquran.common.model.HadithChapter;
import com.alverix.alquran.db.AlQuranDatabase;
import com.alverix.alquran.db.dao.HadithChapterDao;

import java.util.List;

/**
 * The hadith part rows (HadithChapter) of db/AlQuranDatabase. The part list drops the stored rows
 * when it opens (LoadChaptersTask) and stores the parts the server sends; writes run as AsyncTasks
 * on the serial executor, so they keep their order.
 */
public class HadithChapterLoader {
    public final HadithChapterDao dao;

    public HadithChapterLoader(Application application) {
        dao = AlQuranDatabase.getInstance(application).hadithChapterDao();
    }

    public void insert(List<? extends HadithChapter> chapters) {
        new InsertTask(dao).execute(chapters.toArray(new HadithChapter[0]));
    }

    public static class InsertTask extends AsyncTask<HadithChapter, Void, Void> {
        private final HadithChapterDao dao;

        public InsertTask(HadithChapterDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(HadithChapter... chapters) {
            dao.insertAll(chapters);
            return null;
        }
    }

    /** Drops the stored parts, so the list the server sends next is stored afresh. */
    public static class LoadChaptersTask extends AsyncTask<Void, Void, Void> {
        private final HadithChapterDao dao;

        public LoadChaptersTask(HadithChapterDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            dao.deleteAllHadithChapter();
            return null;
        }
    }
}
