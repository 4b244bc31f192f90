/*
 * Wraps the DAO of a SessionRepository: getLastSession, insert and update delegate to it directly,
 * while allSessions is a LiveData built once in the constructor from the database's invalidation
 * tracker over the session table.
 */
package app.quran.ui.main.data.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.alverix.alquran.common.model.AppUsageSessionTime;
import com.alverix.alquran.db.AlQuranDatabase;

import java.util.List;

import app.quran.ui.main.data.repository.SessionRepository;

/**
 * The app-use session log. Reads and the single-row writes run on the caller's thread;
 * allSessions is re-queried whenever the table changes.
 */
public class SessionViewModel extends AndroidViewModel {
    public final SessionRepository repository;
    public final LiveData<List<AppUsageSessionTime>> allSessions;

    public SessionViewModel(@NonNull Application application) {
        super(application);
        repository = new SessionRepository(application);
        // The tracker watches the "app_usage_session_time" table, false runs the query outside a
        // transaction, and the DAO's getAllAppUsageSessionTime supplies each fresh list while the
        // LiveData has active observers.
        allSessions = AlQuranDatabase.getInstance(application).getInvalidationTracker().createLiveData(
                new String[]{"app_usage_session_time"}, false, repository.dao::getAllAppUsageSessionTime);
    }

    public AppUsageSessionTime getLastSession() {
        return repository.dao.getAppUsageSessionTimeByLastEntry();
    }

    public void insert(AppUsageSessionTime session) {
        repository.dao.insert(session);
    }

    public void update(AppUsageSessionTime session) {
        repository.dao.update(session);
    }
}
