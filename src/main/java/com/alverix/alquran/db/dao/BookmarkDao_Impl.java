/*
 * Reads and writes bookmark rows through Room. Writes bind a Bookmark's twelve fields to SQL slots
 * and run inside a transaction, and every read maps its cursor rows back through one shared
 * reader. The insert and update adapters share one binder, so its slot order must stay in step
 * with both column lists. The two LiveData reads re-run their query whenever Room reports a change
 * to the bookmark table, and they hand their pooled statement back only when the callable is
 * garbage collected. The lookup by ayat and sura runs once on the calling thread and releases its
 * statement at once.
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

import com.alverix.alquran.common.model.Bookmark;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the bookmark table. Each write runs in its own transaction, so a failing
 * statement leaves the table as it was. Rows are read column by column into the 12-argument
 * Bookmark constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookmarkDao_Impl implements BookmarkDao {
  // The database that every adapter, shared statement and query in this class runs against; they
  // all share its transactions and invalidation tracker.
  private final RoomDatabase __db;

  // Builds the INSERT once and binds each entity in turn. With OR ABORT a clash on an existing id
  // throws, and the surrounding transaction then rolls back the whole call.
  private final EntityInsertionAdapter<Bookmark> __insertionAdapterOfBookmark;

  // Deletes by id alone. A Bookmark whose id has no row deletes nothing and raises no error.
  private final EntityDeletionOrUpdateAdapter<Bookmark> __deletionAdapterOfBookmark;

  // Rewrites all twelve columns of the row whose id matches. An unknown id updates nothing and
  // doesn't throw.
  private final EntityDeletionOrUpdateAdapter<Bookmark> __updateAdapterOfBookmark;

  // Holds one compiled DELETE of all rows, lent out by acquire and taken back by release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBookmark;

  public BookmarkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookmark = new EntityInsertionAdapter<Bookmark>(__db) {
      @Override
      protected String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns the next id.
        return "INSERT OR ABORT INTO `bookmark` (`id`,`label`,`type`,`position`,`ayatNo`,`suraNo`,`catId`,`bookmark_type`,`para_start_sura_no_and_ayat`,`para_end_sura_no_and_ayat`,`bookmark_state`,`created_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Bookmark value) {
        __bindBookmark(stmt, value);
      }
    };
    this.__deletionAdapterOfBookmark = new EntityDeletionOrUpdateAdapter<Bookmark>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `bookmark` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Bookmark value) {
        // Only the key is bound, so the other fields of the passed Bookmark have no effect on the
        // delete.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBookmark = new EntityDeletionOrUpdateAdapter<Bookmark>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `bookmark` SET `id` = ?,`label` = ?,`type` = ?,`position` = ?,`ayatNo` = ?,`suraNo` = ?,`catId` = ?,`bookmark_type` = ?,`para_start_sura_no_and_ayat` = ?,`para_end_sura_no_and_ayat` = ?,`bookmark_state` = ?,`created_date` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Bookmark value) {
        __bindBookmark(stmt, value);
        // Slot 13 is the WHERE id and repeats slot 1.
        stmt.bindLong(13, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllBookmark = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bookmark";
        return _query;
      }
    };
  }

  // Binds the 12 columns in table order to slots 1..12.
  private static void __bindBookmark(SupportSQLiteStatement stmt, Bookmark value) {
    // The INSERT's nullif turns an id of 0 into a new id, but UPDATE and DELETE look for a row
    // whose id really is 0.
    stmt.bindLong(1, value.getId());
    // Each nullable text field is bound as NULL rather than left unbound. This keeps a statement
    // reused across several entities from carrying over the previous entity's value.
    if (value.getLabel() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getLabel());
    }
    if (value.getType() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getType());
    }
    stmt.bindLong(4, value.getPosition());
    stmt.bindLong(5, value.getAyatNo());
    stmt.bindLong(6, value.getSuraNo());
    stmt.bindLong(7, value.getCatId());
    if (value.getBookmark_type() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getBookmark_type());
    }
    if (value.getPara_start_sura_no_and_ayat() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getPara_start_sura_no_and_ayat());
    }
    if (value.getPara_end_sura_no_and_ayat() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getPara_end_sura_no_and_ayat());
    }
    if (value.getBookmark_state() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getBookmark_state());
    }
    if (value.getCreated_date() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getCreated_date());
    }
  }

  // Reads every remaining row of a SELECT * cursor on bookmark.
  private static List<Bookmark> __readBookmarks(Cursor _cursor) {
    // Columns are looked up by name, so the reader doesn't depend on the table's column order. A
    // missing column throws before any row is read.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
    final int _cursorIndexOfAyatNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ayatNo");
    final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "suraNo");
    final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
    final int _cursorIndexOfBookmarkType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark_type");
    final int _cursorIndexOfParaStart = CursorUtil.getColumnIndexOrThrow(_cursor, "para_start_sura_no_and_ayat");
    final int _cursorIndexOfParaEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "para_end_sura_no_and_ayat");
    final int _cursorIndexOfBookmarkState = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark_state");
    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
    // getCount only sizes the list. For an empty result the loop never runs and an empty list is
    // returned, never null.
    final List<Bookmark> _result = new ArrayList<Bookmark>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      // The id and the four number columns are read with getInt, which gives 0 for a NULL cell.
      // Each text column is checked with isNull first, so a NULL stays null.
      final Bookmark _item = new Bookmark(
          _cursor.getInt(_cursorIndexOfId),
          _cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel),
          _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType),
          _cursor.getInt(_cursorIndexOfPosition),
          _cursor.getInt(_cursorIndexOfAyatNo),
          _cursor.getInt(_cursorIndexOfSuraNo),
          _cursor.getInt(_cursorIndexOfCatId),
          _cursor.isNull(_cursorIndexOfBookmarkType) ? null : _cursor.getString(_cursorIndexOfBookmarkType),
          _cursor.isNull(_cursorIndexOfParaStart) ? null : _cursor.getString(_cursorIndexOfParaStart),
          _cursor.isNull(_cursorIndexOfParaEnd) ? null : _cursor.getString(_cursorIndexOfParaEnd),
          _cursor.isNull(_cursorIndexOfBookmarkState) ? null : _cursor.getString(_cursorIndexOfBookmarkState),
          _cursor.isNull(_cursorIndexOfCreatedDate) ? null : _cursor.getString(_cursorIndexOfCreatedDate));
      _result.add(_item);
    }
    return _result;
  }

  @Override
  public void insert(final Bookmark bookmark) {
    // Room's guard against running this blocking write inside a suspending transaction; it throws
    // there.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookmark.insert(bookmark);
      // This line is reached only when the insert didn't throw. Without it, endTransaction rolls
      // the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final Bookmark... bookmarks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction. For example, if the third of five bookmarks has an id
      // already in the table, OR ABORT throws and the first two inserts are rolled back as well.
      __insertionAdapterOfBookmark.insert(bookmarks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Bookmark bookmark) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is dropped here.
      __deletionAdapterOfBookmark.handle(bookmark);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Bookmark bookmark) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBookmark.handle(bookmark);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllBookmark() {
    __db.assertNotSuspendingTransaction();
    // acquire lends the shared statement. The release in the outer finally returns it even when
    // the delete or the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBookmark.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllBookmark.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Bookmark>> getAllBookmark() {
    final String _sql = "SELECT * FROM bookmark";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room runs call on its query executor once the LiveData is observed, and again after each
    // write to bookmark. Passing false means the query isn't wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"bookmark"}, false, new Callable<List<Bookmark>>() {
      @Override
      public List<Bookmark> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readBookmarks(_cursor);
        } finally {
          // Only the cursor is closed on each run; the statement stays held for the next re-run.
          _cursor.close();
        }
      }

      // The pooled statement outlives single runs, so it goes back to Room's pool only when the
      // callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Bookmark> getBookmarkById(final int id) {
    final String _sql = "SELECT * FROM bookmark WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"bookmark"}, false, new Callable<Bookmark>() {
      @Override
      public Bookmark call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Bookmark> _rows = __readBookmarks(_cursor);
          // Holds null when no row has this id, else the first row read.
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

  @Override
  public Bookmark getBookmarkByAyatNumberAndSuraNumber(final int ayatNumber, final int suraNumber) {
    final String _sql = "SELECT * FROM bookmark WHERE ayatNo = ? AND suraNo = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ayatNumber);
    _argIndex = 2;
    _statement.bindLong(_argIndex, suraNumber);
    // Runs once on the calling thread with no LiveData, so the statement is released in the
    // finally right after the read. The query has no ORDER BY, so when several bookmarks share the
    // ayat and sura, the one returned is whichever row SQLite yields first.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Bookmark> _rows = __readBookmarks(_cursor);
      return _rows.isEmpty() ? null : _rows.get(0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no type converters, since every column is bound as a plain long or string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
