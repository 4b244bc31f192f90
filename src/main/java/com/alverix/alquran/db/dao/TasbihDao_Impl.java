/*
 * Implements TasbihDao on a Room database for the tasbih table. The constructor builds four
 * reusable statements (insert, delete by id, update by id, delete all) on the shared RoomDatabase,
 * and each write method runs one of them inside its own transaction. Three reads return LiveData
 * whose query reruns whenever the invalidation tracker reports a change to tasbih;
 * getTasbihByIdWLD instead queries once on the calling thread. Every read turns a cursor row into
 * a Tasbih the same way: the five-argument constructor, then setId, with SQL NULL kept as null for
 * the three name columns.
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

import com.alverix.alquran.common.model.Tasbih;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TasbihDao_Impl implements TasbihDao {
  // Shared by all adapters and queries; every write opens and ends its transaction on this
  // instance, so writes from this DAO never run outside a transaction.
  private final RoomDatabase db;

  private final EntityInsertionAdapter<Tasbih> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<Tasbih> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<Tasbih> updateAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public TasbihDao_Impl(final RoomDatabase db) {
    this.db = db;
    // INSERT OR ABORT makes a constraint clash fail the statement instead of replacing the row.
    // nullif(?, 0) turns an id of 0 into NULL, so a new Tasbih with id 0 does not store 0 as its
    // id, while one with id 5 is written with 5.
    this.insertionAdapter = new EntityInsertionAdapter<Tasbih>(db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `tasbih` (`id`,`tasbihNameArabic`,`tasbihNameBangla`,`tasbihNameEnglish`,`tasbihCount`,`tasbihTotalCount`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Tasbih value) {
        // Parameter indexes 1 to 6 must match the column order in the INSERT text. The three names
        // bind NULL when absent; the two counts are always bound as integers.
        stmt.bindLong(1, value.getId());
        if (value.getTasbihNameArabic() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTasbihNameArabic());
        }
        if (value.getTasbihNameBangla() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTasbihNameBangla());
        }
        if (value.getTasbihNameEnglish() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTasbihNameEnglish());
        }
        stmt.bindLong(5, value.getTasbihCount());
        stmt.bindLong(6, value.getTasbihTotalCount());
      }
    };
    // Matches by id alone, so only getId() of the passed Tasbih affects which row goes; the names
    // and counts are ignored.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Tasbih>(db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `tasbih` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Tasbih value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Overwrites every column of the row whose id matches. The id is both set (parameter 1) and
    // matched (parameter 7) from the same value, so the key never changes. An id with no row
    // updates nothing.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Tasbih>(db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `tasbih` SET `id` = ?,`tasbihNameArabic` = ?,`tasbihNameBangla` = ?,`tasbihNameEnglish` = ?,`tasbihCount` = ?,`tasbihTotalCount` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Tasbih value) {
        stmt.bindLong(1, value.getId());
        if (value.getTasbihNameArabic() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTasbihNameArabic());
        }
        if (value.getTasbihNameBangla() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTasbihNameBangla());
        }
        if (value.getTasbihNameEnglish() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTasbihNameEnglish());
        }
        stmt.bindLong(5, value.getTasbihCount());
        stmt.bindLong(6, value.getTasbihTotalCount());
        stmt.bindLong(7, value.getId());
      }
    };
    // Deletes every row in one statement; acquire and release let the compiled statement be reused
    // across calls.
    this.deleteAllStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tasbih";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Tasbih tasbih) {
    // Fails at once if called inside a suspending transaction, where this blocking write must not
    // run.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only if the insert did not throw; otherwise
      // endTransaction in the finally block rolls back, so a failed insert leaves nothing behind.
      insertionAdapter.insert(tasbih);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertAll(final Tasbih... tasbihs) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // All entities share one transaction: if the third of five aborts, the first two are rolled
      // back too. An empty array commits a transaction that writes nothing.
      insertionAdapter.insert(tasbihs);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final Tasbih tasbih) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // A Tasbih whose id matches no row deletes nothing and raises no error; the affected-row
      // count from handle is not returned.
      deletionAdapter.handle(tasbih);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final Tasbih tasbih) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Same transaction pattern as insert, so a failed update leaves the row as it was.
      updateAdapter.handle(tasbih);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAllTasbih() {
    db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // goes back to the shared pool even if the delete or the commit throws.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Tasbih>> getAllTasbih() {
    final String _sql = "SELECT * FROM tasbih";
    // Zero bound arguments. This query object lives as long as the returned LiveData and is
    // released only from finalize below, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable reruns on Room's background executor each time tasbih is invalidated while the
    // LiveData is active; false means the query is not wrapped in a transaction. Nothing is read
    // on the calling thread.
    return db.getInvalidationTracker().createLiveData(new String[]{"tasbih"}, false, new Callable<List<Tasbih>>() {
      @Override
      public List<Tasbih> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTasbihNameArabic = CursorUtil.getColumnIndexOrThrow(_cursor, "tasbihNameArabic");
          final int _cursorIndexOfTasbihNameBangla = CursorUtil.getColumnIndexOrThrow(_cursor, "tasbihNameBangla");
          final int _cursorIndexOfTasbihNameEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "tasbihNameEnglish");
          final int _cursorIndexOfTasbihCount = CursorUtil.getColumnIndexOrThrow(_cursor, "tasbihCount");
          final int _cursorIndexOfTasbihTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "tasbihTotalCount");
          // Sized from the row count; an empty table yields an empty list, not null.
          final List<Tasbih> _result = new ArrayList<Tasbih>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Tasbih _item;
            final String _tmpTasbihNameArabic;
            if (_cursor.isNull(_cursorIndexOfTasbihNameArabic)) {
              _tmpTasbihNameArabic = null;
            } else {
              _tmpTasbihNameArabic = _cursor.getString(_cursorIndexOfTasbihNameArabic);
            }
            final String _tmpTasbihNameBangla;
            if (_cursor.isNull(_cursorIndexOfTasbihNameBangla)) {
              _tmpTasbihNameBangla = null;
            } else {
              _tmpTasbihNameBangla = _cursor.getString(_cursorIndexOfTasbihNameBangla);
            }
            final String _tmpTasbihNameEnglish;
            if (_cursor.isNull(_cursorIndexOfTasbihNameEnglish)) {
              _tmpTasbihNameEnglish = null;
            } else {
              _tmpTasbihNameEnglish = _cursor.getString(_cursorIndexOfTasbihNameEnglish);
            }
            final int _tmpTasbihCount;
            _tmpTasbihCount = _cursor.getInt(_cursorIndexOfTasbihCount);
            final int _tmpTasbihTotalCount;
            _tmpTasbihTotalCount = _cursor.getInt(_cursorIndexOfTasbihTotalCount);
            // The constructor takes no id, so it is set afterwards from the id column; getInt
            // narrows the stored value to int.
            _item = new Tasbih(_tmpTasbihNameArabic,_tmpTasbihNameBangla,_tmpTasbihNameEnglish,_tmpTasbihCount,_tmpTasbihTotalCount);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled statement only when the callable is garbage collected, because the
      // LiveData may run the same bound statement many times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Tasbih> getTasbihById(final int t_id) {
    final String _sql = "SELECT * FROM tasbih WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // t_id is bound once when the LiveData is built; observing a different id needs a new call.
    _statement.bindLong(_argIndex, t_id);
    return db.getInvalidationTracker().createLiveData(new String[]{"tasbih"}, false, new Callable<Tasbih>() {
      @Override
      public Tasbih call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTasbihNameArabic = CursorUtil.getColumnIndexOrThrow(_cursor, "tasbihNameArabic");
          final int _cursorIndexOfTasbihNameBangla = CursorUtil.getColumnIndexOrThrow(_cursor, "tasbihNameBangla");
          final int _cursorIndexOfTasbihNameEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "tasbihNameEnglish");
          final int _cursorIndexOfTasbihCount = CursorUtil.getColumnIndexOrThrow(_cursor, "tasbihCount");
          final int _cursorIndexOfTasbihTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "tasbihTotalCount");
          final Tasbih _result;
          // Only the first row is read. With no matching id, observers receive null rather than an
          // exception.
          if(_cursor.moveToFirst()) {
            final String _tmpTasbihNameArabic;
            if (_cursor.isNull(_cursorIndexOfTasbihNameArabic)) {
              _tmpTasbihNameArabic = null;
            } else {
              _tmpTasbihNameArabic = _cursor.getString(_cursorIndexOfTasbihNameArabic);
            }
            final String _tmpTasbihNameBangla;
            if (_cursor.isNull(_cursorIndexOfTasbihNameBangla)) {
              _tmpTasbihNameBangla = null;
            } else {
              _tmpTasbihNameBangla = _cursor.getString(_cursorIndexOfTasbihNameBangla);
            }
            final String _tmpTasbihNameEnglish;
            if (_cursor.isNull(_cursorIndexOfTasbihNameEnglish)) {
              _tmpTasbihNameEnglish = null;
            } else {
              _tmpTasbihNameEnglish = _cursor.getString(_cursorIndexOfTasbihNameEnglish);
            }
            final int _tmpTasbihCount;
            _tmpTasbihCount = _cursor.getInt(_cursorIndexOfTasbihCount);
            final int _tmpTasbihTotalCount;
            _tmpTasbihTotalCount = _cursor.getInt(_cursorIndexOfTasbihTotalCount);
            _result = new Tasbih(_tmpTasbihNameArabic,_tmpTasbihNameBangla,_tmpTasbihNameEnglish,_tmpTasbihCount,_tmpTasbihTotalCount);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
          } else {
            _result = null;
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
  public LiveData<Tasbih> getTasbihByTasbihArabicName(final String tasbih_arabic_name) {
    final String _sql = "SELECT * FROM tasbih WHERE tasbihNameArabic = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and since "= NULL" never matches in SQL, observers then always
    // receive null.
    if (tasbih_arabic_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tasbih_arabic_name);
    }
    return db.getInvalidationTracker().createLiveData(new String[]{"tasbih"}, false, new Callable<Tasbih>() {
      @Override
      public Tasbih call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTasbihNameArabic = CursorUtil.getColumnIndexOrThrow(_cursor, "tasbihNameArabic");
          final int _cursorIndexOfTasbihNameBangla = CursorUtil.getColumnIndexOrThrow(_cursor, "tasbihNameBangla");
          final int _cursorIndexOfTasbihNameEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "tasbihNameEnglish");
          final int _cursorIndexOfTasbihCount = CursorUtil.getColumnIndexOrThrow(_cursor, "tasbihCount");
          final int _cursorIndexOfTasbihTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "tasbihTotalCount");
          final Tasbih _result;
          // If several rows share the same Arabic name, whichever row SQLite returns first is
          // used; the query sets no order.
          if(_cursor.moveToFirst()) {
            final String _tmpTasbihNameArabic;
            if (_cursor.isNull(_cursorIndexOfTasbihNameArabic)) {
              _tmpTasbihNameArabic = null;
            } else {
              _tmpTasbihNameArabic = _cursor.getString(_cursorIndexOfTasbihNameArabic);
            }
            final String _tmpTasbihNameBangla;
            if (_cursor.isNull(_cursorIndexOfTasbihNameBangla)) {
              _tmpTasbihNameBangla = null;
            } else {
              _tmpTasbihNameBangla = _cursor.getString(_cursorIndexOfTasbihNameBangla);
            }
            final String _tmpTasbihNameEnglish;
            if (_cursor.isNull(_cursorIndexOfTasbihNameEnglish)) {
              _tmpTasbihNameEnglish = null;
            } else {
              _tmpTasbihNameEnglish = _cursor.getString(_cursorIndexOfTasbihNameEnglish);
            }
            final int _tmpTasbihCount;
            _tmpTasbihCount = _cursor.getInt(_cursorIndexOfTasbihCount);
            final int _tmpTasbihTotalCount;
            _tmpTasbihTotalCount = _cursor.getInt(_cursorIndexOfTasbihTotalCount);
            _result = new Tasbih(_tmpTasbihNameArabic,_tmpTasbihNameBangla,_tmpTasbihNameEnglish,_tmpTasbihCount,_tmpTasbihTotalCount);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
          } else {
            _result = null;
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

  // Blocking counterpart of getTasbihById: it runs immediately on the calling thread and returns
  // the row or null, so Room's main-thread query check applies to it.
  @Override
  public Tasbih getTasbihByIdWLD(final int t_id) {
    final String _sql = "SELECT * FROM tasbih WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, t_id);
    // Checked before the query runs, as in the write methods.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTasbihNameArabic = CursorUtil.getColumnIndexOrThrow(_cursor, "tasbihNameArabic");
      final int _cursorIndexOfTasbihNameBangla = CursorUtil.getColumnIndexOrThrow(_cursor, "tasbihNameBangla");
      final int _cursorIndexOfTasbihNameEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "tasbihNameEnglish");
      final int _cursorIndexOfTasbihCount = CursorUtil.getColumnIndexOrThrow(_cursor, "tasbihCount");
      final int _cursorIndexOfTasbihTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "tasbihTotalCount");
      final Tasbih _result;
      if(_cursor.moveToFirst()) {
        final String _tmpTasbihNameArabic;
        if (_cursor.isNull(_cursorIndexOfTasbihNameArabic)) {
          _tmpTasbihNameArabic = null;
        } else {
          _tmpTasbihNameArabic = _cursor.getString(_cursorIndexOfTasbihNameArabic);
        }
        final String _tmpTasbihNameBangla;
        if (_cursor.isNull(_cursorIndexOfTasbihNameBangla)) {
          _tmpTasbihNameBangla = null;
        } else {
          _tmpTasbihNameBangla = _cursor.getString(_cursorIndexOfTasbihNameBangla);
        }
        final String _tmpTasbihNameEnglish;
        if (_cursor.isNull(_cursorIndexOfTasbihNameEnglish)) {
          _tmpTasbihNameEnglish = null;
        } else {
          _tmpTasbihNameEnglish = _cursor.getString(_cursorIndexOfTasbihNameEnglish);
        }
        final int _tmpTasbihCount;
        _tmpTasbihCount = _cursor.getInt(_cursorIndexOfTasbihCount);
        final int _tmpTasbihTotalCount;
        _tmpTasbihTotalCount = _cursor.getInt(_cursorIndexOfTasbihTotalCount);
        _result = new Tasbih(_tmpTasbihNameArabic,_tmpTasbihNameBangla,_tmpTasbihNameEnglish,_tmpTasbihCount,_tmpTasbihTotalCount);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Unlike the LiveData reads, the cursor is closed and the statement released right here,
      // since the statement is used only once.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column maps to a String or int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
