/*
 * Maps BookmarkChangeHistory objects to rows of the bookmark_change_history table, with the
 * columns id, action_type and bookmarkJSONString. Each write method opens its own transaction,
 * runs one statement through an adapter built in the constructor, and marks the transaction
 * successful only after that statement returns, so a thrown error rolls the write back. The read
 * methods return LiveData whose query runs again whenever the invalidation tracker reports a
 * change to that table. Each read rebuilds objects from the cursor by column name.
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

import com.alverix.alquran.common.model.BookmarkChangeHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookmarkChangeHistoryDao_Impl implements BookmarkChangeHistoryDao {
  // Every statement in this class runs on this database, and every transaction is opened on it.
  private final RoomDatabase db;

  // Built once in the constructor and kept for the life of this object, so each call reuses the
  // same statement object instead of building its SQL again.
  private final EntityInsertionAdapter<BookmarkChangeHistory> __insertionAdapterOfBookmarkChangeHistory;

  private final EntityDeletionOrUpdateAdapter<BookmarkChangeHistory> __deletionAdapterOfBookmarkChangeHistory;

  private final EntityDeletionOrUpdateAdapter<BookmarkChangeHistory> __updateAdapterOfBookmarkChangeHistory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBookmarkChangeHistory;

  public BookmarkChangeHistoryDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfBookmarkChangeHistory = new EntityInsertionAdapter<BookmarkChangeHistory>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so an object with id 0 is inserted with a NULL key
        // for the database to fill in, while id 7 is inserted as 7. OR ABORT makes a clashing key
        // throw instead of replacing the existing row.
        return "INSERT OR ABORT INTO `bookmark_change_history` (`id`,`action_type`,`bookmarkJSONString`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BookmarkChangeHistory value) {
        stmt.bindLong(1, value.getId());
        // A null action is bound as SQL NULL rather than passed to bindString, so a missing value
        // is stored as NULL.
        if (value.getAction() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAction());
        }
        if (value.getBookmarkJSONString() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBookmarkJSONString());
        }
      }
    };
    this.__deletionAdapterOfBookmarkChangeHistory = new EntityDeletionOrUpdateAdapter<BookmarkChangeHistory>(__db) {
      @Override
      protected String createQuery() {
        // Only the id is bound, so the other fields of the object passed in play no part in
        // choosing the row, and an id with no row deletes nothing.
        return "DELETE FROM `bookmark_change_history` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BookmarkChangeHistory value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBookmarkChangeHistory = new EntityDeletionOrUpdateAdapter<BookmarkChangeHistory>(__db) {
      @Override
      protected String createQuery() {
        // The id is bound twice from the same getter, as the new value and in WHERE, so an update
        // never changes a row's key and touches only the row whose id matches.
        return "UPDATE OR ABORT `bookmark_change_history` SET `id` = ?,`action_type` = ?,`bookmarkJSONString` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BookmarkChangeHistory value) {
        stmt.bindLong(1, value.getId());
        if (value.getAction() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAction());
        }
        if (value.getBookmarkJSONString() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBookmarkJSONString());
        }
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllBookmarkChangeHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of the table is removed.
        final String _query = "DELETE FROM bookmark_change_history";
        return _query;
      }
    };
  }

  @Override
  public void insert(final BookmarkChangeHistory bookmarkChangeHistory) {
    db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the transaction back.
    db.beginTransaction();
    try {
      __insertionAdapterOfBookmarkChangeHistory.insert(bookmarkChangeHistory);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertAll(final BookmarkChangeHistory... bookmarkChangeHistories) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // All rows go into one transaction: if any row fails, for example on a duplicate id, the
      // rows already inserted in this call are rolled back too. An empty array inserts nothing.
      __insertionAdapterOfBookmarkChangeHistory.insert(bookmarkChangeHistories);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final BookmarkChangeHistory bookmarkChangeHistory) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle returns the number of rows affected, but that count is dropped here, so callers
      // cannot tell whether any row matched.
      __deletionAdapterOfBookmarkChangeHistory.handle(bookmarkChangeHistory);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final BookmarkChangeHistory bookmarkChangeHistory) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __updateAdapterOfBookmarkChangeHistory.handle(bookmarkChangeHistory);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAllBookmarkChangeHistory() {
    db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it is
    // returned even when the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBookmarkChangeHistory.acquire();
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllBookmarkChangeHistory.release(_stmt);
    }
  }

  @Override
  public LiveData<List<BookmarkChangeHistory>> getAllBookmarkChangeHistory() {
    final String _sql = "SELECT * FROM bookmark_change_history";
    // The statement stays acquired for as long as the LiveData exists, because the callable runs
    // it again on every change; it is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only this one table is observed, and false means the query is not wrapped in a transaction.
    // While the LiveData has active observers, each write to the table through this database runs
    // the callable again and posts a fresh list.
    return db.getInvalidationTracker().createLiveData(new String[]{"bookmark_change_history"}, false, new Callable<List<BookmarkChangeHistory>>() {
      @Override
      public List<BookmarkChangeHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Columns are looked up by name, so their order in the table does not matter, and a
          // missing column throws here before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action_type");
          final int _cursorIndexOfBookmarkJSONString = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkJSONString");
          // The list is sized from the cursor count, and an empty table gives an empty list, never
          // null.
          final List<BookmarkChangeHistory> _result = new ArrayList<BookmarkChangeHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BookmarkChangeHistory _item;
            final String _tmpAction;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_cursorIndexOfAction);
            }
            final String _tmpBookmarkJSONString;
            if (_cursor.isNull(_cursorIndexOfBookmarkJSONString)) {
              _tmpBookmarkJSONString = null;
            } else {
              _tmpBookmarkJSONString = _cursor.getString(_cursorIndexOfBookmarkJSONString);
            }
            // The constructor takes only the action and the JSON, so the id is read separately and
            // set afterwards.
            _item = new BookmarkChangeHistory(_tmpAction,_tmpBookmarkJSONString);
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<BookmarkChangeHistory> getBookmarkChangeHistoryById(final int id) {
    final String _sql = "SELECT * FROM bookmark_change_history WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once and stays fixed for this LiveData, so observing a different id needs a
    // new call.
    _statement.bindLong(_argIndex, id);
    return db.getInvalidationTracker().createLiveData(new String[]{"bookmark_change_history"}, false, new Callable<BookmarkChangeHistory>() {
      @Override
      public BookmarkChangeHistory call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action_type");
          final int _cursorIndexOfBookmarkJSONString = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkJSONString");
          final BookmarkChangeHistory _result;
          // With no matching row the value is null; for example, after row 42 is deleted, the
          // LiveData for id 42 emits null.
          if(_cursor.moveToFirst()) {
            final String _tmpAction;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_cursorIndexOfAction);
            }
            final String _tmpBookmarkJSONString;
            if (_cursor.isNull(_cursorIndexOfBookmarkJSONString)) {
              _tmpBookmarkJSONString = null;
            } else {
              _tmpBookmarkJSONString = _cursor.getString(_cursorIndexOfBookmarkJSONString);
            }
            _result = new BookmarkChangeHistory(_tmpAction,_tmpBookmarkJSONString);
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
  public LiveData<BookmarkChangeHistory> getBookmarkChangeHistoryByString(final String jsonString) {
    // The stored bookmark JSON (name and value alike) must contain the string. If several rows
    // match, only the first row the cursor returns is used. The query sets no order.
    final String _sql = "SELECT * FROM bookmark_change_history WHERE bookmarkJSONString LIKE '%' || ? || '%' LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and LIKE with NULL matches no row in SQL, so a null string
    // always yields a null result rather than rows with a null column.
    if (jsonString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, jsonString);
    }
    return db.getInvalidationTracker().createLiveData(new String[]{"bookmark_change_history"}, false, new Callable<BookmarkChangeHistory>() {
      @Override
      public BookmarkChangeHistory call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action_type");
          final int _cursorIndexOfBookmarkJSONString = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkJSONString");
          final BookmarkChangeHistory _result;
          // For jsonString "abc", a stored value "xABCy" matches, because SQLite LIKE ignores
          // ASCII letter case by default. A % or _ inside jsonString also acts as a wildcard.
          if(_cursor.moveToFirst()) {
            final String _tmpAction;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_cursorIndexOfAction);
            }
            final String _tmpBookmarkJSONString;
            if (_cursor.isNull(_cursorIndexOfBookmarkJSONString)) {
              _tmpBookmarkJSONString = null;
            } else {
              _tmpBookmarkJSONString = _cursor.getString(_cursorIndexOfBookmarkJSONString);
            }
            _result = new BookmarkChangeHistory(_tmpAction,_tmpBookmarkJSONString);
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

  public static List<Class<?>> getRequiredConverters() {
    // An empty list is returned because every column maps straight to an int or a String.
    return Collections.emptyList();
  }
}
