/*
 * Stores and queries prayer_time rows through Room. Writes bind a PrayerTime's eight fields
 * through one binder shared by the insert and update adapters, and each write runs in its own
 * transaction. Reads build a RoomSQLiteQuery, bind its arguments and hand it to one of three
 * runners: __queryList for a one-shot list on the calling thread, __liveList for a LiveData list,
 * or __liveOne for a LiveData of the first row. All rows are mapped by __readPrayerTimes, which is
 * public so that other code can map its own cursors on this table the same way.
 */
package com.alverix.alquran.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alverix.alquran.common.converters.Converters;
import com.alverix.alquran.common.model.PrayerTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the prayer_time table, on its real columns (prayerName, prayerTime, alarmUUID,
 * alarmTime, date, districtId, activeStatus). alarmTime goes through Converters as epoch
 * milliseconds, and booleans are bound as 1 or 0. Each write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PrayerTimeDao_Impl implements PrayerTimeDao {
  // The private handle that every adapter, statement and query uses; it is the same object as the
  // public database field.
  private final RoomDatabase __db;

  /** The database, for callers that build their own query on prayer_time (PrayerTimeCallable). */
  public final RoomDatabase database;

  // OR ABORT: a clash on an existing id throws, and the enclosing transaction rolls back every row
  // of that call.
  private final EntityInsertionAdapter<PrayerTime> __insertionAdapterOfPrayerTime;

  // Deletes by id only; the other fields of the passed PrayerTime are ignored, and an unknown id
  // removes nothing.
  private final EntityDeletionOrUpdateAdapter<PrayerTime> __deletionAdapterOfPrayerTime;

  // Rewrites all eight columns of the row with the same id. An unknown id changes nothing and
  // doesn't throw.
  private final EntityDeletionOrUpdateAdapter<PrayerTime> __updateAdapterOfPrayerTime;

  // One compiled DELETE of the whole table, lent by acquire and returned by release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPrayerTime;

  public PrayerTimeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.database = __db;
    this.__insertionAdapterOfPrayerTime = new EntityInsertionAdapter<PrayerTime>(__db) {
      @Override
      protected String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns the next id.
        return "INSERT OR ABORT INTO `prayer_time` (`id`,`prayerName`,`prayerTime`,`alarmUUID`,`alarmTime`,`date`,`districtId`,`activeStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PrayerTime value) {
        __bindPrayerTime(stmt, value);
      }
    };
    this.__deletionAdapterOfPrayerTime = new EntityDeletionOrUpdateAdapter<PrayerTime>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `prayer_time` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PrayerTime value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPrayerTime = new EntityDeletionOrUpdateAdapter<PrayerTime>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `prayer_time` SET `id` = ?,`prayerName` = ?,`prayerTime` = ?,`alarmUUID` = ?,`alarmTime` = ?,`date` = ?,`districtId` = ?,`activeStatus` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PrayerTime value) {
        __bindPrayerTime(stmt, value);
        // Slot 9 is the WHERE id and repeats slot 1.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllPrayerTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM prayer_time";
        return _query;
      }
    };
  }

  // Binds the 8 columns in table order to slots 1..8.
  private static void __bindPrayerTime(SupportSQLiteStatement stmt, PrayerTime value) {
    // The INSERT's nullif turns an id of 0 into a new id, but UPDATE and DELETE look for a row
    // whose id really is 0.
    stmt.bindLong(1, value.getId());
    // Text fields bind NULL explicitly, so a statement reused across entities never keeps the
    // previous entity's value.
    if (value.getPrayerName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getPrayerName());
    }
    if (value.getPrayerTime() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getPrayerTime());
    }
    if (value.getAlarmUUID() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getAlarmUUID());
    }
    // A null alarm time is stored as NULL; otherwise the column holds the long that Converters
    // returns.
    final Long _tmp = Converters.dateToTimestamp(value.getAlarmTime());
    if (_tmp == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindLong(5, _tmp);
    }
    if (value.getDate() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getDate());
    }
    if (value.getDistrictId() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getDistrictId());
    }
    // SQLite has no boolean type, so activeStatus is stored as 1 or 0. The status queries below
    // bind the same two values.
    final int _tmp_1 = value.isActiveStatus() ? 1 : 0;
    stmt.bindLong(8, _tmp_1);
  }

  // Reads every remaining row of a SELECT * cursor on prayer_time.
  public static List<PrayerTime> __readPrayerTimes(Cursor _cursor) {
    // Columns are found by name, so SELECT * keeps working if the column order changes. A missing
    // column throws before any row is read.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfPrayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "prayerName");
    final int _cursorIndexOfPrayerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "prayerTime");
    final int _cursorIndexOfAlarmUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmUUID");
    final int _cursorIndexOfAlarmTime = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmTime");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
    final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "districtId");
    final int _cursorIndexOfActiveStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "activeStatus");
    final List<PrayerTime> _result = new ArrayList<PrayerTime>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      // Read as a nullable Long so that a NULL cell reaches Converters as null, not as the 0 that
      // getLong would give.
      final Long _tmpAlarmTimeMillis = _cursor.isNull(_cursorIndexOfAlarmTime) ? null : _cursor.getLong(_cursorIndexOfAlarmTime);
      final Date _tmpAlarmTime = Converters.fromTimestamp(_tmpAlarmTimeMillis);
      // The constructor has no id parameter, so the id is set after it. Any nonzero activeStatus
      // reads as true; a stored 2, for example, gives true.
      final PrayerTime _item = new PrayerTime(
          _cursor.isNull(_cursorIndexOfPrayerName) ? null : _cursor.getString(_cursorIndexOfPrayerName),
          _cursor.isNull(_cursorIndexOfPrayerTime) ? null : _cursor.getString(_cursorIndexOfPrayerTime),
          _cursor.isNull(_cursorIndexOfAlarmUUID) ? null : _cursor.getString(_cursorIndexOfAlarmUUID),
          _tmpAlarmTime,
          _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate),
          _cursor.isNull(_cursorIndexOfDistrictId) ? null : _cursor.getString(_cursorIndexOfDistrictId),
          _cursor.getInt(_cursorIndexOfActiveStatus) != 0);
      _item.setId(_cursor.getInt(_cursorIndexOfId));
      _result.add(_item);
    }
    return _result;
  }

  // Runs the query once, now, on the calling thread.
  private List<PrayerTime> __queryList(RoomSQLiteQuery _statement) {
    // Room's guard against this blocking read running inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readPrayerTimes(_cursor);
    } finally {
      _cursor.close();
      // Released at once because nothing keeps the statement for a re-run; each public method
      // acquires a fresh one.
      _statement.release();
    }
  }

  // Re-runs the query after every write to prayer_time for as long as the LiveData lives.
  private LiveData<List<PrayerTime>> __liveList(final RoomSQLiteQuery _statement) {
    // Room runs call on its query executor once the LiveData is observed, and again after every
    // write to prayer_time. Passing false means the query has no wrapping transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"prayer_time"}, false, new Callable<List<PrayerTime>>() {
      @Override
      public List<PrayerTime> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readPrayerTimes(_cursor);
        } finally {
          // Only the cursor is closed here; the statement stays bound for the next re-run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement goes back to Room's pool only when the callable is garbage collected.
        _statement.release();
      }
    });
  }

  // As __liveList, but holds the first row, or null when none matches.
  private LiveData<PrayerTime> __liveOne(final RoomSQLiteQuery _statement) {
    return __db.getInvalidationTracker().createLiveData(new String[]{"prayer_time"}, false, new Callable<PrayerTime>() {
      @Override
      public PrayerTime call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PrayerTime> _rows = __readPrayerTimes(_cursor);
          // When several rows match, this is the first under the query's ORDER BY, or whichever
          // row SQLite yields first when there is none.
          return _rows.isEmpty() ? null : _rows.get(0);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Binds NULL for a null value. Since "= NULL" is never true in SQL, a null argument makes the
  // query return no rows.
  private static void __bindString(RoomSQLiteQuery _statement, int _argIndex, String value) {
    if (value == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, value);
    }
  }

  @Override
  public LiveData<List<PrayerTime>> getAllPrayerTime() {
    final String _sql = "SELECT * FROM prayer_time ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __liveList(_statement);
  }

  @Override
  public LiveData<List<PrayerTime>> getAllPrayerTimeByAlarmStatus(final boolean alarm_status) {
    final String _sql = "SELECT * FROM prayer_time WHERE activeStatus = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bound as 1 or 0, matching how __bindPrayerTime stores activeStatus.
    _statement.bindLong(1, alarm_status ? 1 : 0);
    return __liveList(_statement);
  }

  @Override
  public LiveData<PrayerTime> getPrayerTimeById(final int id) {
    final String _sql = "SELECT * FROM prayer_time WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    return __liveOne(_statement);
  }

  // A one-shot read on the calling thread; it returns null when no row has this id.
  @Override
  public PrayerTime getPrayerTimeByIdWithoutLiveData(final int id) {
    final String _sql = "SELECT * FROM prayer_time WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    final List<PrayerTime> _rows = __queryList(_statement);
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  @Override
  public LiveData<List<PrayerTime>> getPrayerTimeByDateAndDistrictId(final String date, final String districtId) {
    // Slot 1 is districtId and slot 2 is date, the reverse of the parameter order, so the binds
    // follow the SQL and not the signature.
    final String _sql = "SELECT * FROM prayer_time WHERE districtId = ? AND date = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    __bindString(_statement, 1, districtId);
    __bindString(_statement, 2, date);
    return __liveList(_statement);
  }

  // The same query as the LiveData version above, run once on the calling thread. It returns an
  // empty list when nothing matches.
  @Override
  public List<PrayerTime> getPrayerTimeByDateAndDistrictIdUpdated(final String date, final String districtId) {
    final String _sql = "SELECT * FROM prayer_time WHERE districtId = ? AND date = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    __bindString(_statement, 1, districtId);
    __bindString(_statement, 2, date);
    return __queryList(_statement);
  }

  @Override
  public LiveData<PrayerTime> getPrayerTimeByDateAndDistrictIdAndPrayerName(final String date, final String districtId, final String prayer_name) {
    // There is no ORDER BY, so when several rows share the date, district and name, the LiveData
    // holds whichever row SQLite returns first.
    final String _sql = "SELECT * FROM prayer_time WHERE districtId = ? AND date = ? AND prayerName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    __bindString(_statement, 1, districtId);
    __bindString(_statement, 2, date);
    __bindString(_statement, 3, prayer_name);
    return __liveOne(_statement);
  }

  @Override
  public LiveData<List<PrayerTime>> getPrayerTimeByNamazAndDistrictId(final String namaz, final String districtId) {
    final String _sql = "SELECT * FROM prayer_time WHERE districtId = ? AND prayerName = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    __bindString(_statement, 1, districtId);
    __bindString(_statement, 2, namaz);
    return __liveList(_statement);
  }

  @Override
  public LiveData<List<PrayerTime>> getActivePrayerTimeByNamazAndDistrictId(final String namaz, final String districtId, final boolean isActive) {
    final String _sql = "SELECT * FROM prayer_time WHERE districtId = ? AND prayerName = ? AND activeStatus = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    __bindString(_statement, 1, districtId);
    __bindString(_statement, 2, namaz);
    _statement.bindLong(3, isActive ? 1 : 0);
    return __liveList(_statement);
  }

  @Override
  public LiveData<List<PrayerTime>> getAllActivePrayerTimeByNamazAndDistrictId(final String namaz, final boolean isActive) {
    // Filters on prayer name and status only, so rows of every district are returned.
    final String _sql = "SELECT * FROM prayer_time WHERE prayerName = ? AND activeStatus = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    __bindString(_statement, 1, namaz);
    _statement.bindLong(2, isActive ? 1 : 0);
    return __liveList(_statement);
  }

  @Override
  public LiveData<List<String>> getAllActivePrayerNames(final String districtId, final boolean isActive) {
    // Only prayerName is selected, so the reader takes column 0 instead of looking columns up by
    // name.
    final String _sql = "SELECT prayerName FROM prayer_time WHERE districtId = ? AND activeStatus = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    __bindString(_statement, 1, districtId);
    _statement.bindLong(2, isActive ? 1 : 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"prayer_time"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // A row with a NULL prayerName adds null to the list rather than being skipped.
            _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<PrayerTime>> getPrayerTimeByDistrictId(final String districtId) {
    // The date column is compared as text, so rows come in string order. That matches calendar
    // order only when the stored format sorts that way, such as year first.
    final String _sql = "SELECT * FROM prayer_time WHERE districtId = ? ORDER BY date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bindString(_statement, 1, districtId);
    return __liveList(_statement);
  }

  @Override
  public LiveData<PrayerTime> getPrayerTimeByDateAndPrayerName(final String date, final String prayerName) {
    // Ordered by id, so when a date has several rows with this name, the LiveData holds the one
    // with the lowest id.
    final String _sql = "SELECT * FROM prayer_time WHERE date = ? AND prayerName = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    __bindString(_statement, 1, date);
    __bindString(_statement, 2, prayerName);
    return __liveOne(_statement);
  }

  @Override
  public List<PrayerTime> getPrayerTimesByNameAndDistrictId(final String prayerName, final String districtId) {
    final String _sql = "SELECT * FROM prayer_time WHERE districtId = ? AND prayerName = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    __bindString(_statement, 1, districtId);
    __bindString(_statement, 2, prayerName);
    return __queryList(_statement);
  }

  @Override
  public List<PrayerTime> getActivePrayerTimes() {
    // Matches the 1 that __bindPrayerTime stores for true, and runs once on the calling thread.
    final String _sql = "SELECT * FROM prayer_time WHERE activeStatus = 1 ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryList(_statement);
  }

  @Override
  public long[] insertAllAndGetIds(final List<PrayerTime> prayerTimes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per item, in list order; an item with id 0 gets the id SQLite assigned.
      // If any insert throws, nothing is committed and no array is returned.
      final long[] _result = __insertionAdapterOfPrayerTime.insertAndReturnIdsArray(prayerTimes);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final PrayerTime... prayerTime) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and runs the INSERT for each item in array order, all inside one transaction.
      __insertionAdapterOfPrayerTime.insert(prayerTime);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final PrayerTime prayerTime) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPrayerTime.insert(prayerTime);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PrayerTime prayerTime) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPrayerTime.handle(prayerTime);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PrayerTime prayerTime) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the changed-row count, which is dropped here, so an update of an unknown id
      // passes without notice.
      __updateAdapterOfPrayerTime.handle(prayerTime);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllPrayerTime() {
    __db.assertNotSuspendingTransaction();
    // The release in the outer finally returns the shared statement even if the delete or the
    // transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPrayerTime.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllPrayerTime.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
