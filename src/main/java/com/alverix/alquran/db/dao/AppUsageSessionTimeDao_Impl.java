/*
 * Implements the session-time DAO over a RoomDatabase. The constructor builds one reusable insert,
 * delete, update and delete-all statement, and each write method wraps its statement in a
 * transaction that commits only once setTransactionSuccessful is reached. Reads map cursor rows
 * into AppUsageSessionTime objects, looking up column indexes by name, building each object from
 * its two time strings and then setting its id. The lookup by id returns LiveData that re-runs its
 * query whenever the table changes, while the other reads run once on the calling thread.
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

import com.alverix.alquran.common.model.AppUsageSessionTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class AppUsageSessionTimeDao_Impl implements AppUsageSessionTimeDao {
  /**
   * Database that every statement, adapter and transaction in this class runs against.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppUsageSessionTime> __insertionAdapterOfAppUsageSessionTime;

  private final EntityDeletionOrUpdateAdapter<AppUsageSessionTime> __deletionAdapterOfAppUsageSessionTime;

  private final EntityDeletionOrUpdateAdapter<AppUsageSessionTime> __updateAdapterOfAppUsageSessionTime;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAppUsageSessionTime;

  public AppUsageSessionTimeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppUsageSessionTime = new EntityInsertionAdapter<AppUsageSessionTime>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an exception, which skips
        // setTransactionSuccessful in the caller so the transaction rolls back.
        return "INSERT OR ABORT INTO `app_usage_session_time` (`id`,`session_start_time`,`session_end_time`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AppUsageSessionTime value) {
        // Each nullable field is bound as SQL NULL instead of passing a null value to bindLong or
        // bindString; placeholders 1 to 3 follow the column order in the query above.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getSessionStartTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSessionStartTime());
        }
        if (value.getSessionEndTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSessionEndTime());
        }
      }
    };
    this.__deletionAdapterOfAppUsageSessionTime = new EntityDeletionOrUpdateAdapter<AppUsageSessionTime>(__db) {
      @Override
      protected String createQuery() {
        // Rows are matched only by id; with a null id the comparison id = NULL is never true, so
        // nothing is deleted.
        return "DELETE FROM `app_usage_session_time` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AppUsageSessionTime value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfAppUsageSessionTime = new EntityDeletionOrUpdateAdapter<AppUsageSessionTime>(__db) {
      @Override
      protected String createQuery() {
        // The id is both written in the SET list and used as the key, so the fourth placeholder
        // repeats it; a null id matches no row and the update changes nothing.
        return "UPDATE OR ABORT `app_usage_session_time` SET `id` = ?,`session_start_time` = ?,`session_end_time` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AppUsageSessionTime value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getSessionStartTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSessionStartTime());
        }
        if (value.getSessionEndTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSessionEndTime());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
      }
    };
    // Holds the table-wide delete as a shared statement that is acquired and released around each
    // use rather than compiled per call.
    this.__preparedStmtOfDeleteAllAppUsageSessionTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM app_usage_session_time";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AppUsageSessionTime appUsageSessionTime) {
    // Room check that no suspending transaction is active on this thread before a blocking one
    // starts; every write method below opens with the same step.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppUsageSessionTime.insert(appUsageSessionTime);
      // Marked successful only after the insert returns; if it throws, endTransaction in finally
      // rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final AppUsageSessionTime... appUsageSessionTimes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction: if the third of five rows hits a conflict, the exception
      // skips setTransactionSuccessful and the first two rows are rolled back too.
      __insertionAdapterOfAppUsageSessionTime.insert(appUsageSessionTimes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AppUsageSessionTime appUsageSessionTime) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the id-based delete for one entity; the row count it returns is not used.
      __deletionAdapterOfAppUsageSessionTime.handle(appUsageSessionTime);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AppUsageSessionTime... appUsageSessionTimes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete for each element inside the same transaction, so a failure
      // undoes every earlier deletion in the call.
      __deletionAdapterOfAppUsageSessionTime.handleMultiple(appUsageSessionTimes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AppUsageSessionTime appUsageSessionTime) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Overwrites the row whose id matches with this object's start and end times.
      __updateAdapterOfAppUsageSessionTime.handle(appUsageSessionTime);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllAppUsageSessionTime() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // returns to the shared holder even when the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAppUsageSessionTime.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllAppUsageSessionTime.release(_stmt);
    }
  }

  @Override
  public List<AppUsageSessionTime> getAllAppUsageSessionTime() {
    final String _sql = "SELECT * FROM app_usage_session_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSessionStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "session_start_time");
      final int _cursorIndexOfSessionEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "session_end_time");
      // Sized to the row count up front; an empty table gives an empty list, never null.
      final List<AppUsageSessionTime> _result = new ArrayList<AppUsageSessionTime>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppUsageSessionTime _item;
        final String _tmpSessionStartTime;
        if (_cursor.isNull(_cursorIndexOfSessionStartTime)) {
          _tmpSessionStartTime = null;
        } else {
          _tmpSessionStartTime = _cursor.getString(_cursorIndexOfSessionStartTime);
        }
        final String _tmpSessionEndTime;
        if (_cursor.isNull(_cursorIndexOfSessionEndTime)) {
          _tmpSessionEndTime = null;
        } else {
          _tmpSessionEndTime = _cursor.getString(_cursorIndexOfSessionEndTime);
        }
        // The constructor takes only the two time strings, so the id is read separately and
        // applied through setId once the object exists.
        _item = new AppUsageSessionTime(_tmpSessionStartTime,_tmpSessionEndTime);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          // The id is read with getInt and boxed into an Integer, keeping null when the column is
          // NULL.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<AppUsageSessionTime> getAppUsageSessionTimeByID(final int id) {
    final String _sql = "SELECT * FROM app_usage_session_time WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The id is bound once here, and the same bound statement is reused on every re-run of the
    // query below.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Observes the app_usage_session_time table, so any committed write to it re-runs call() and
    // pushes the new result; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"app_usage_session_time"}, false, new Callable<AppUsageSessionTime>() {
      @Override
      public AppUsageSessionTime call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSessionStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "session_start_time");
          final int _cursorIndexOfSessionEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "session_end_time");
          final AppUsageSessionTime _result;
          if(_cursor.moveToFirst()) {
            final String _tmpSessionStartTime;
            if (_cursor.isNull(_cursorIndexOfSessionStartTime)) {
              _tmpSessionStartTime = null;
            } else {
              _tmpSessionStartTime = _cursor.getString(_cursorIndexOfSessionStartTime);
            }
            final String _tmpSessionEndTime;
            if (_cursor.isNull(_cursorIndexOfSessionEndTime)) {
              _tmpSessionEndTime = null;
            } else {
              _tmpSessionEndTime = _cursor.getString(_cursorIndexOfSessionEndTime);
            }
            _result = new AppUsageSessionTime(_tmpSessionStartTime,_tmpSessionEndTime);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
          } else {
            // When no row has this id the result is null, and the LiveData delivers that null to
            // observers as its value.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is shared across re-runs, so it is released only when this callable is
      // finalized, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public AppUsageSessionTime getAppUsageSessionTimeByLastEntry() {
    final String _sql = "SELECT * FROM app_usage_session_time ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSessionStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "session_start_time");
      final int _cursorIndexOfSessionEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "session_end_time");
      final AppUsageSessionTime _result;
      // ORDER BY id DESC LIMIT 1 leaves at most one row: with ids 1, 2 and 7 present it reads row
      // 7, and an empty table gives null.
      if(_cursor.moveToFirst()) {
        final String _tmpSessionStartTime;
        if (_cursor.isNull(_cursorIndexOfSessionStartTime)) {
          _tmpSessionStartTime = null;
        } else {
          _tmpSessionStartTime = _cursor.getString(_cursorIndexOfSessionStartTime);
        }
        final String _tmpSessionEndTime;
        if (_cursor.isNull(_cursorIndexOfSessionEndTime)) {
          _tmpSessionEndTime = null;
        } else {
          _tmpSessionEndTime = _cursor.getString(_cursorIndexOfSessionEndTime);
        }
        _result = new AppUsageSessionTime(_tmpSessionStartTime,_tmpSessionEndTime);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every column maps directly to an Integer or String field, so no type converters
   * are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
