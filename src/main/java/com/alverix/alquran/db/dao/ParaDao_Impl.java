/*
 * Implements the Para data-access interface on a Room database. Each write binds a Para's fields
 * into prepared SQL through insertion, deletion and update adapters built once in the constructor,
 * and runs inside its own transaction. Each read binds its arguments into a pooled RoomSQLiteQuery
 * and copies cursor columns by name into new Para objects. A read either returns those objects at
 * once or wraps the query in LiveData that reruns whenever the para table is invalidated. The two
 * shared statements, one clearing the table and one clearing its sqlite_sequence row, are borrowed
 * with acquire and handed back with release on every call.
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

import com.alverix.alquran.common.model.Para;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ParaDao_Impl implements ParaDao {
  // Database that every statement runs on; it also supplies the transaction calls and the
  // invalidation tracker behind the LiveData queries.
  private final RoomDatabase __db;

  // Insert adapter for Para rows. Under INSERT OR ABORT, a row whose id already exists raises an
  // exception, and the surrounding transaction then rolls back.
  private final EntityInsertionAdapter<Para> __insertionAdapterOfPara;

  // Delete adapter keyed on id alone, so the other fields of the passed Para are ignored.
  private final EntityDeletionOrUpdateAdapter<Para> __deletionAdapterOfPara;

  // Update adapter that rewrites every column of the row whose id matches the passed Para.
  private final EntityDeletionOrUpdateAdapter<Para> __updateAdapterOfPara;

  // Reusable statement that empties the table; acquire and release it around each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPara;

  // Reusable statement that removes the table's autoincrement counter row; the Para rows
  // themselves are left as they are.
  private final SharedSQLiteStatement __preparedStmtOfResetParaTable;

  public ParaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPara = new EntityInsertionAdapter<Para>(__db) {
      @Override
      protected String createQuery() {
        // The placeholder order matches bind indexes 1 to 6. nullif turns an id of 0 into NULL, so
        // SQLite assigns a fresh rowid: a new Para with id 0 gets the next free id, while one
        // carrying id 7 is stored as 7.
        return "INSERT OR ABORT INTO `Para` (`id`,`para_no`,`para_name_ar`,`para_name_bn`,`para_start_sura_no_and_ayat`,`para_end_sura_no_and_ayat`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Para value) {
        // The id is always bound as a number with no null branch, which is why a default of 0
        // reaches nullif above.
        stmt.bindLong(1, value.getId());
        // Each text field uses bindNull when its getter returns null, so the column stores SQL
        // NULL instead of a string.
        if (value.getParaNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParaNo());
        }
        if (value.getParaNameAr() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParaNameAr());
        }
        if (value.getParaNameBn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParaNameBn());
        }
        if (value.getParaStartSuraNoAndAyat() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getParaStartSuraNoAndAyat());
        }
        if (value.getParaEndSuraNoAndAyat() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getParaEndSuraNoAndAyat());
        }
      }
    };
    this.__deletionAdapterOfPara = new EntityDeletionOrUpdateAdapter<Para>(__db) {
      @Override
      protected String createQuery() {
        // A Para whose id matches no row deletes nothing and raises no error.
        return "DELETE FROM `Para` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Para value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPara = new EntityDeletionOrUpdateAdapter<Para>(__db) {
      @Override
      protected String createQuery() {
        // The id appears both in SET and in WHERE. Both get the same value, so an update can never
        // move a row to a different id.
        return "UPDATE OR ABORT `Para` SET `id` = ?,`para_no` = ?,`para_name_ar` = ?,`para_name_bn` = ?,`para_start_sura_no_and_ayat` = ?,`para_end_sura_no_and_ayat` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Para value) {
        stmt.bindLong(1, value.getId());
        if (value.getParaNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParaNo());
        }
        if (value.getParaNameAr() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParaNameAr());
        }
        if (value.getParaNameBn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParaNameBn());
        }
        if (value.getParaStartSuraNoAndAyat() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getParaStartSuraNoAndAyat());
        }
        if (value.getParaEndSuraNoAndAyat() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getParaEndSuraNoAndAyat());
        }
        // Parameter 7 feeds the WHERE clause with the id already bound at index 1.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllPara = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so lowercase para is the same table as the
        // `Para` named in the adapters.
        final String _query = "DELETE FROM para";
        return _query;
      }
    };
    this.__preparedStmtOfResetParaTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only the counter SQLite keeps for an autoincrement table. Once deleteAllPara has
        // emptied the table, new autoincrement rows are numbered from 1 again.
        final String _query = "DELETE FROM sqlite_sequence WHERE name = 'Para'";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Para para) {
    // Blocking call; this guard stops it from running inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the row
      // back.
      __insertionAdapterOfPara.insert(para);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final Para... para) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in within one transaction: one failing row aborts the whole batch, and an
      // empty array commits nothing.
      __insertionAdapterOfPara.insert(para);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Para para) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of affected rows, which this method discards.
      __deletionAdapterOfPara.handle(para);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Para para) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPara.handle(para);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllPara() {
    __db.assertNotSuspendingTransaction();
    // The outer finally returns the shared statement even when the transaction throws, so later
    // calls can acquire it again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPara.acquire();
    try {
      __db.beginTransaction();
      try {
        // The number of deleted rows is not returned to the caller.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllPara.release(_stmt);
    }
  }

  @Override
  public void resetParaTable() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, transaction and release pattern as deleteAllPara, run on the sqlite_sequence
    // statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetParaTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfResetParaTable.release(_stmt);
    }
  }

  @Override
  public List<Para> getAllPara() {
    // With no ORDER BY, rows come back in whatever order SQLite scans them.
    final String _sql = "SELECT * FROM para";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread, without copying the cursor and without a cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name once before the loop; a missing column throws here instead of
      // returning wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "para_no");
      final int _cursorIndexOfParaNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "para_name_ar");
      final int _cursorIndexOfParaNameBn = CursorUtil.getColumnIndexOrThrow(_cursor, "para_name_bn");
      final int _cursorIndexOfParaStartSuraNoAndAyat = CursorUtil.getColumnIndexOrThrow(_cursor, "para_start_sura_no_and_ayat");
      final int _cursorIndexOfParaEndSuraNoAndAyat = CursorUtil.getColumnIndexOrThrow(_cursor, "para_end_sura_no_and_ayat");
      // The list is sized to the row count, so an empty table yields an empty list, never null.
      final List<Para> _result = new ArrayList<Para>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Para _item;
        final String _tmpParaNo;
        if (_cursor.isNull(_cursorIndexOfParaNo)) {
          _tmpParaNo = null;
        } else {
          _tmpParaNo = _cursor.getString(_cursorIndexOfParaNo);
        }
        final String _tmpParaNameAr;
        if (_cursor.isNull(_cursorIndexOfParaNameAr)) {
          _tmpParaNameAr = null;
        } else {
          _tmpParaNameAr = _cursor.getString(_cursorIndexOfParaNameAr);
        }
        final String _tmpParaNameBn;
        if (_cursor.isNull(_cursorIndexOfParaNameBn)) {
          _tmpParaNameBn = null;
        } else {
          _tmpParaNameBn = _cursor.getString(_cursorIndexOfParaNameBn);
        }
        final String _tmpParaStartSuraNoAndAyat;
        if (_cursor.isNull(_cursorIndexOfParaStartSuraNoAndAyat)) {
          _tmpParaStartSuraNoAndAyat = null;
        } else {
          _tmpParaStartSuraNoAndAyat = _cursor.getString(_cursorIndexOfParaStartSuraNoAndAyat);
        }
        final String _tmpParaEndSuraNoAndAyat;
        if (_cursor.isNull(_cursorIndexOfParaEndSuraNoAndAyat)) {
          _tmpParaEndSuraNoAndAyat = null;
        } else {
          _tmpParaEndSuraNoAndAyat = _cursor.getString(_cursorIndexOfParaEndSuraNoAndAyat);
        }
        // The constructor takes only the five text fields, so the id is set afterwards from the
        // integer id column.
        _item = new Para(_tmpParaNo,_tmpParaNameAr,_tmpParaNameBn,_tmpParaStartSuraNoAndAyat,_tmpParaEndSuraNoAndAyat);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled statement is released only after the cursor is closed, because the cursor reads
      // through it.
      _statement.release();
    }
  }

  @Override
  public LiveData<Para> getParaById(final int para_id) {
    final String _sql = "SELECT * FROM para WHERE id = ?";
    // Borrows a pooled query sized for one argument, which the next line fills with the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, para_id);
    // The callable reruns each time the para table is invalidated while the LiveData is observed.
    // It runs off the caller's thread and not inside a transaction. The bound statement is kept
    // for these reruns instead of being released after each read.
    return __db.getInvalidationTracker().createLiveData(new String[]{"para"}, false, new Callable<Para>() {
      @Override
      public Para call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "para_no");
          final int _cursorIndexOfParaNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "para_name_ar");
          final int _cursorIndexOfParaNameBn = CursorUtil.getColumnIndexOrThrow(_cursor, "para_name_bn");
          final int _cursorIndexOfParaStartSuraNoAndAyat = CursorUtil.getColumnIndexOrThrow(_cursor, "para_start_sura_no_and_ayat");
          final int _cursorIndexOfParaEndSuraNoAndAyat = CursorUtil.getColumnIndexOrThrow(_cursor, "para_end_sura_no_and_ayat");
          final Para _result;
          // Only the first row is read. When no row has that id, the LiveData emits null.
          if(_cursor.moveToFirst()) {
            final String _tmpParaNo;
            if (_cursor.isNull(_cursorIndexOfParaNo)) {
              _tmpParaNo = null;
            } else {
              _tmpParaNo = _cursor.getString(_cursorIndexOfParaNo);
            }
            final String _tmpParaNameAr;
            if (_cursor.isNull(_cursorIndexOfParaNameAr)) {
              _tmpParaNameAr = null;
            } else {
              _tmpParaNameAr = _cursor.getString(_cursorIndexOfParaNameAr);
            }
            final String _tmpParaNameBn;
            if (_cursor.isNull(_cursorIndexOfParaNameBn)) {
              _tmpParaNameBn = null;
            } else {
              _tmpParaNameBn = _cursor.getString(_cursorIndexOfParaNameBn);
            }
            final String _tmpParaStartSuraNoAndAyat;
            if (_cursor.isNull(_cursorIndexOfParaStartSuraNoAndAyat)) {
              _tmpParaStartSuraNoAndAyat = null;
            } else {
              _tmpParaStartSuraNoAndAyat = _cursor.getString(_cursorIndexOfParaStartSuraNoAndAyat);
            }
            final String _tmpParaEndSuraNoAndAyat;
            if (_cursor.isNull(_cursorIndexOfParaEndSuraNoAndAyat)) {
              _tmpParaEndSuraNoAndAyat = null;
            } else {
              _tmpParaEndSuraNoAndAyat = _cursor.getString(_cursorIndexOfParaEndSuraNoAndAyat);
            }
            _result = new Para(_tmpParaNo,_tmpParaNameAr,_tmpParaNameBn,_tmpParaStartSuraNoAndAyat,_tmpParaEndSuraNoAndAyat);
            _result.setId(_cursor.getInt(_cursorIndexOfId));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is reused by every rerun of call, so it is released only when this callable
      // is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Para getParaByIdWLD(final int para_id) {
    // Same query as getParaById, but run once on the calling thread with no LiveData wrapper.
    final String _sql = "SELECT * FROM para WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, para_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "para_no");
      final int _cursorIndexOfParaNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "para_name_ar");
      final int _cursorIndexOfParaNameBn = CursorUtil.getColumnIndexOrThrow(_cursor, "para_name_bn");
      final int _cursorIndexOfParaStartSuraNoAndAyat = CursorUtil.getColumnIndexOrThrow(_cursor, "para_start_sura_no_and_ayat");
      final int _cursorIndexOfParaEndSuraNoAndAyat = CursorUtil.getColumnIndexOrThrow(_cursor, "para_end_sura_no_and_ayat");
      final Para _result;
      // Returns null when no row matches; otherwise the first row becomes a Para with its id set.
      if(_cursor.moveToFirst()) {
        final String _tmpParaNo;
        if (_cursor.isNull(_cursorIndexOfParaNo)) {
          _tmpParaNo = null;
        } else {
          _tmpParaNo = _cursor.getString(_cursorIndexOfParaNo);
        }
        final String _tmpParaNameAr;
        if (_cursor.isNull(_cursorIndexOfParaNameAr)) {
          _tmpParaNameAr = null;
        } else {
          _tmpParaNameAr = _cursor.getString(_cursorIndexOfParaNameAr);
        }
        final String _tmpParaNameBn;
        if (_cursor.isNull(_cursorIndexOfParaNameBn)) {
          _tmpParaNameBn = null;
        } else {
          _tmpParaNameBn = _cursor.getString(_cursorIndexOfParaNameBn);
        }
        final String _tmpParaStartSuraNoAndAyat;
        if (_cursor.isNull(_cursorIndexOfParaStartSuraNoAndAyat)) {
          _tmpParaStartSuraNoAndAyat = null;
        } else {
          _tmpParaStartSuraNoAndAyat = _cursor.getString(_cursorIndexOfParaStartSuraNoAndAyat);
        }
        final String _tmpParaEndSuraNoAndAyat;
        if (_cursor.isNull(_cursorIndexOfParaEndSuraNoAndAyat)) {
          _tmpParaEndSuraNoAndAyat = null;
        } else {
          _tmpParaEndSuraNoAndAyat = _cursor.getString(_cursorIndexOfParaEndSuraNoAndAyat);
        }
        _result = new Para(_tmpParaNo,_tmpParaNameAr,_tmpParaNameBn,_tmpParaStartSuraNoAndAyat,_tmpParaEndSuraNoAndAyat);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData variants, this call ends its own use of the statement, so it releases
      // it immediately.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Para>> getParasBySearchText(final String searchText) {
    // No wildcards are added, so the caller's text must carry them. For example, "%1%" matches any
    // para whose Arabic name, Bengali name or number contains 1, while "1" matches only an exact
    // value. SQLite's LIKE ignores case only for ASCII letters.
    final String _sql = "SELECT * FROM para WHERE para_name_ar LIKE ? OR para_name_bn LIKE ? OR para_no LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The same text is bound to all three placeholders. A null search text binds NULL, and LIKE
    // NULL is never true, so the list comes back empty.
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    _argIndex = 2;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    _argIndex = 3;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    // Reruns on every para table change while observed, rebuilding the whole matching list each
    // time.
    return __db.getInvalidationTracker().createLiveData(new String[]{"para"}, false, new Callable<List<Para>>() {
      @Override
      public List<Para> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "para_no");
          final int _cursorIndexOfParaNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "para_name_ar");
          final int _cursorIndexOfParaNameBn = CursorUtil.getColumnIndexOrThrow(_cursor, "para_name_bn");
          final int _cursorIndexOfParaStartSuraNoAndAyat = CursorUtil.getColumnIndexOrThrow(_cursor, "para_start_sura_no_and_ayat");
          final int _cursorIndexOfParaEndSuraNoAndAyat = CursorUtil.getColumnIndexOrThrow(_cursor, "para_end_sura_no_and_ayat");
          // The list is sized to the match count; with no matches it stays empty.
          final List<Para> _result = new ArrayList<Para>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Para _item;
            final String _tmpParaNo;
            if (_cursor.isNull(_cursorIndexOfParaNo)) {
              _tmpParaNo = null;
            } else {
              _tmpParaNo = _cursor.getString(_cursorIndexOfParaNo);
            }
            final String _tmpParaNameAr;
            if (_cursor.isNull(_cursorIndexOfParaNameAr)) {
              _tmpParaNameAr = null;
            } else {
              _tmpParaNameAr = _cursor.getString(_cursorIndexOfParaNameAr);
            }
            final String _tmpParaNameBn;
            if (_cursor.isNull(_cursorIndexOfParaNameBn)) {
              _tmpParaNameBn = null;
            } else {
              _tmpParaNameBn = _cursor.getString(_cursorIndexOfParaNameBn);
            }
            final String _tmpParaStartSuraNoAndAyat;
            if (_cursor.isNull(_cursorIndexOfParaStartSuraNoAndAyat)) {
              _tmpParaStartSuraNoAndAyat = null;
            } else {
              _tmpParaStartSuraNoAndAyat = _cursor.getString(_cursorIndexOfParaStartSuraNoAndAyat);
            }
            final String _tmpParaEndSuraNoAndAyat;
            if (_cursor.isNull(_cursorIndexOfParaEndSuraNoAndAyat)) {
              _tmpParaEndSuraNoAndAyat = null;
            } else {
              _tmpParaEndSuraNoAndAyat = _cursor.getString(_cursorIndexOfParaEndSuraNoAndAyat);
            }
            _item = new Para(_tmpParaNo,_tmpParaNameAr,_tmpParaNameBn,_tmpParaStartSuraNoAndAyat,_tmpParaEndSuraNoAndAyat);
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item);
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
  public LiveData<Para> getParaNumber(final String paraStart, final String paraEnd) {
    // Both boundary columns must equal the given strings exactly. A null argument binds NULL,
    // which never compares equal, so the LiveData then emits null.
    final String _sql = "SELECT * FROM para WHERE para_start_sura_no_and_ayat = ? AND para_end_sura_no_and_ayat = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (paraStart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paraStart);
    }
    _argIndex = 2;
    if (paraEnd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paraEnd);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"para"}, false, new Callable<Para>() {
      @Override
      public Para call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "para_no");
          final int _cursorIndexOfParaNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "para_name_ar");
          final int _cursorIndexOfParaNameBn = CursorUtil.getColumnIndexOrThrow(_cursor, "para_name_bn");
          final int _cursorIndexOfParaStartSuraNoAndAyat = CursorUtil.getColumnIndexOrThrow(_cursor, "para_start_sura_no_and_ayat");
          final int _cursorIndexOfParaEndSuraNoAndAyat = CursorUtil.getColumnIndexOrThrow(_cursor, "para_end_sura_no_and_ayat");
          final Para _result;
          // When several rows share the same boundaries, only the first one returned is used.
          if(_cursor.moveToFirst()) {
            final String _tmpParaNo;
            if (_cursor.isNull(_cursorIndexOfParaNo)) {
              _tmpParaNo = null;
            } else {
              _tmpParaNo = _cursor.getString(_cursorIndexOfParaNo);
            }
            final String _tmpParaNameAr;
            if (_cursor.isNull(_cursorIndexOfParaNameAr)) {
              _tmpParaNameAr = null;
            } else {
              _tmpParaNameAr = _cursor.getString(_cursorIndexOfParaNameAr);
            }
            final String _tmpParaNameBn;
            if (_cursor.isNull(_cursorIndexOfParaNameBn)) {
              _tmpParaNameBn = null;
            } else {
              _tmpParaNameBn = _cursor.getString(_cursorIndexOfParaNameBn);
            }
            final String _tmpParaStartSuraNoAndAyat;
            if (_cursor.isNull(_cursorIndexOfParaStartSuraNoAndAyat)) {
              _tmpParaStartSuraNoAndAyat = null;
            } else {
              _tmpParaStartSuraNoAndAyat = _cursor.getString(_cursorIndexOfParaStartSuraNoAndAyat);
            }
            final String _tmpParaEndSuraNoAndAyat;
            if (_cursor.isNull(_cursorIndexOfParaEndSuraNoAndAyat)) {
              _tmpParaEndSuraNoAndAyat = null;
            } else {
              _tmpParaEndSuraNoAndAyat = _cursor.getString(_cursorIndexOfParaEndSuraNoAndAyat);
            }
            _result = new Para(_tmpParaNo,_tmpParaNameAr,_tmpParaNameBn,_tmpParaStartSuraNoAndAyat,_tmpParaEndSuraNoAndAyat);
            _result.setId(_cursor.getInt(_cursorIndexOfId));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As with getParaById, the statement lives as long as the callable and is released when it
      // is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because every column maps to a plain string or integer without a type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
