package app.core.base.main.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.alverix.alquran.common.model.PrayerTime;
import com.alverix.alquran.db.dao.PrayerTimeDao_Impl;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs a SELECT * query on prayer_time and gives its first row, or null when none matches (the
 * computation of a LiveData made by the database's InvalidationTracker).
 */
public class PrayerTimeCallable implements Callable<PrayerTime> {
    private final PrayerTimeDao_Impl dao;
    private final RoomSQLiteQuery query;

    public PrayerTimeCallable(PrayerTimeDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public PrayerTime call() throws Exception {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            List<PrayerTime> rows = PrayerTimeDao_Impl.__readPrayerTimes(cursor);
            return rows.isEmpty() ? null : rows.get(0);
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        query.release();
    }
}
