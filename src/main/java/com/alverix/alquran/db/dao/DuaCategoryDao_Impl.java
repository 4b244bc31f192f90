/*
 * Writes and reads DuaCategory rows through Room. Inserts bind the id, catId and name, two shared
 * statements empty the table and clear its sqlite_sequence entry, and the list read is a LiveData
 * that re-runs after each change to DuaCategory. Ids restart at 1 only when the table is emptied
 * before the sequence entry is cleared. If rows remain, SQLite carries on after the largest
 * remaining id.
 */
package com.alverix.alquran.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alverix.alquran.common.model.DuaCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the DuaCategory table. Each call runs in its own transaction, so a failing
 * statement leaves the table as it was.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DuaCategoryDao_Impl implements DuaCategoryDao {
  // The database that the insert adapter, both shared statements and the LiveData query run on.
  private final RoomDatabase __db;

  // OR ABORT: a clash on an existing id throws, and insertAll's transaction then rolls back every
  // row of that call.
  private final EntityInsertionAdapter<DuaCategory> __insertionAdapterOfDuaCategory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDuaCategory;

  private final SharedSQLiteStatement __preparedStmtOfResetDuaCategory;

  public DuaCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDuaCategory = new EntityInsertionAdapter<DuaCategory>(__db) {
      @Override
      protected String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns the next id.
        return "INSERT OR ABORT INTO `DuaCategory` (`id`,`catId`,`duaCategoryName`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DuaCategory value) {
        stmt.bindLong(1, value.getId());
        // Missing text is bound as NULL rather than skipped. This keeps the previous category's
        // value out of the statement that is reused for the next one.
        if (value.getCatId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCatId());
        }
        if (value.getDuaCategoryName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDuaCategoryName());
        }
      }
    };
    this.__preparedStmtOfDeleteAllDuaCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DuaCategory";
        return _query;
      }
    };
    this.__preparedStmtOfResetDuaCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sqlite_sequence WHERE name = 'DuaCategory'";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final DuaCategory... duaCategories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and runs the one INSERT once per category, in array order. An empty array inserts
      // nothing and still commits.
      __insertionAdapterOfDuaCategory.insert(duaCategories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllDuaCategory() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDuaCategory.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row in one statement; the returned count is dropped.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returned even if the delete or the transaction throws, so the shared statement can be lent
      // again.
      __preparedStmtOfDeleteAllDuaCategory.release(_stmt);
    }
  }

  @Override
  public void resetDuaCategory() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetDuaCategory.acquire();
    try {
      __db.beginTransaction();
      try {
        // When sqlite_sequence has no DuaCategory entry, this deletes nothing and doesn't fail.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfResetDuaCategory.release(_stmt);
    }
  }

  @Override
  public LiveData<List<DuaCategory>> getAllDuaCategory() {
    final String _sql = "SELECT * FROM DuaCategory ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs the callable after each write to DuaCategory while the LiveData is observed, outside
    // any transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"DuaCategory"}, false, new Callable<List<DuaCategory>>() {
      @Override
      public List<DuaCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
          final int _cursorIndexOfDuaCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "duaCategoryName");
          final List<DuaCategory> _result = new ArrayList<DuaCategory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // The constructor takes only catId and name, so the id is set afterwards from its own
            // column.
            final DuaCategory _item = new DuaCategory(
                _cursor.isNull(_cursorIndexOfCatId) ? null : _cursor.getString(_cursorIndexOfCatId),
                _cursor.isNull(_cursorIndexOfDuaCategoryName) ? null : _cursor.getString(_cursorIndexOfDuaCategoryName));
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
        // Each re-run reuses the pooled statement, so it is returned to the pool only once the
        // callable is garbage collected.
        _statement.release();
      }
    });
  }

  // No type converters are needed, since all three columns are bound as a plain long or string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
