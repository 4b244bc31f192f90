/*
 * Opens the app database's session DAO and wraps its delete in an AsyncTask, so callers can remove
 * session rows off the main thread by executing DeleteTask with the DAO and the rows.
 */
package app.quran.ui.main.data.repository;

import android.app.Application;
import android.os.AsyncTask;

import com.alverix.alquran.common.model.AppUsageSessionTime;
import com.alverix.alquran.db.AlQuranDatabase;
import com.alverix.alquran.db.dao.AppUsageSessionTimeDao;

/**
 * The app-use session rows of db/AlQuranDatabase.
 */
public class SessionRepository {
    public final AppUsageSessionTimeDao dao;

    public SessionRepository(Application application) {
        dao = AlQuranDatabase.getInstance(application).appUsageSessionTimeDao();
    }

    public static class DeleteTask extends AsyncTask<AppUsageSessionTime, Void, Void> {
        private final AppUsageSessionTimeDao dao;

        public DeleteTask(AppUsageSessionTimeDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(AppUsageSessionTime... sessions) {
            // The whole varargs array goes to the DAO in a single delete call.
            dao.delete(sessions);
            return null;
        }
    }
}
