/*
 * Implements the tafsir_index data-access interface on one RoomDatabase. Each write opens a
 * transaction, runs one prepared statement through an insertion, deletion or update adapter or a
 * shared statement, then marks the transaction successful before ending it. An exception therefore
 * skips the success mark and the write is rolled back. Reads bind their arguments to a pooled
 * RoomSQLiteQuery, map each cursor row into a TafsirIndex, and close the cursor and release the
 * query in finally blocks. For ids to restart, call deleteAllTafsirIndex and then
 * resetTafsirIndex.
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

import com.alverix.alquran.common.model.TafsirIndex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TafsirIndexDao_Impl implements TafsirIndexDao {
  // Every adapter, shared statement, query and transaction in this class runs against this
  // database.
  private final RoomDatabase __db;

  // Reused for both the single insert and the batch insert, so both share one compiled INSERT.
  private final EntityInsertionAdapter<TafsirIndex> __insertionAdapterOfTafsirIndex;

  private final EntityDeletionOrUpdateAdapter<TafsirIndex> __deletionAdapterOfTafsirIndex;

  private final EntityDeletionOrUpdateAdapter<TafsirIndex> __updateAdapterOfTafsirIndex;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTafsirIndex;

  private final SharedSQLiteStatement __preparedStmtOfResetTafsirIndex;

  public TafsirIndexDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTafsirIndex = new EntityInsertionAdapter<TafsirIndex>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new TafsirIndex with id 0 gets its key
        // from the database; any nonzero id is stored as given, and OR ABORT makes a duplicate id
        // fail instead of replacing the existing row.
        return "INSERT OR ABORT INTO `tafsir_index` (`id`,`sura_no`,`tafsir_id`,`tafsir_author_id`,`ayat_id`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TafsirIndex value) {
        // Positions follow the column list in the INSERT; position 1 is the value that nullif
        // tests against 0.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSura_no());
        stmt.bindLong(3, value.getTafsir_id());
        stmt.bindLong(4, value.getTafsir_author_id());
        stmt.bindLong(5, value.getAyat_id());
      }
    };
    this.__deletionAdapterOfTafsirIndex = new EntityDeletionOrUpdateAdapter<TafsirIndex>(__db) {
      @Override
      protected String createQuery() {
        // Rows are matched by id alone, so the other fields of the passed object have no effect on
        // which row is deleted.
        return "DELETE FROM `tafsir_index` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TafsirIndex value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTafsirIndex = new EntityDeletionOrUpdateAdapter<TafsirIndex>(__db) {
      @Override
      protected String createQuery() {
        // The id appears twice: once as a SET target and once in WHERE.
        return "UPDATE OR ABORT `tafsir_index` SET `id` = ?,`sura_no` = ?,`tafsir_id` = ?,`tafsir_author_id` = ?,`ayat_id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TafsirIndex value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSura_no());
        stmt.bindLong(3, value.getTafsir_id());
        stmt.bindLong(4, value.getTafsir_author_id());
        stmt.bindLong(5, value.getAyat_id());
        // Positions 1 and 6 both take getId(), so the key of a row never changes through this
        // adapter; if no row has that id, nothing is updated and no error is raised.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllTafsirIndex = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every row but keeps the autoincrement counter in sqlite_sequence, so ids inserted
        // afterwards continue after the previous highest value.
        final String _query = "DELETE FROM tafsir_index";
        return _query;
      }
    };
    this.__preparedStmtOfResetTafsirIndex = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // sqlite_sequence stores the last autoincrement value per table; removing the tafsir_index
        // entry lets keys start over from 1, but only if the table is also empty, since SQLite
        // otherwise continues from the largest remaining id.
        final String _query = "DELETE FROM sqlite_sequence WHERE name = 'tafsir_index'";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TafsirIndex tafsirIndex) {
    // Refuses to start this blocking transaction while the caller is inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTafsirIndex.insert(tafsirIndex);
      // Reached only when the insert did not throw; without it, endTransaction rolls the insert
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final TafsirIndex... tafsirIndex) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole array goes into one transaction: if, for example, the second of three rows has a
      // duplicate id, OR ABORT throws, the success mark is skipped and none of the three rows are
      // kept.
      __insertionAdapterOfTafsirIndex.insert(tafsirIndex);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TafsirIndex tafsirIndex) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of deleted rows is discarded, so deleting an object whose id is absent passes
      // silently.
      __deletionAdapterOfTafsirIndex.handle(tafsirIndex);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TafsirIndex tafsirIndex) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTafsirIndex.handle(tafsirIndex);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TafsirIndex... tafsirIndex) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every row is updated inside the same transaction, so a failure on any row undoes the
      // updates made to the earlier rows.
      __updateAdapterOfTafsirIndex.handleMultiple(tafsirIndex);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllTafsirIndex() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken from its holder here and handed back in the outer finally, so
    // it is returned even when the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTafsirIndex.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release runs after endTransaction, so the statement is never returned while the
      // transaction still uses it.
      __preparedStmtOfDeleteAllTafsirIndex.release(_stmt);
    }
  }

  @Override
  public void resetTafsirIndex() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetTafsirIndex.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfResetTafsirIndex.release(_stmt);
    }
  }

  @Override
  public List<TafsirIndex> getAllTafsirIndex() {
    final String _sql = "SELECT * FROM tafsir_index";
    // A query with no arguments is taken from the pool; it must be released once the cursor is no
    // longer needed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the mapping does not
      // depend on the column order of SELECT *; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
      final int _cursorIndexOfTafsirId = CursorUtil.getColumnIndexOrThrow(_cursor, "tafsir_id");
      final int _cursorIndexOfTafsirAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "tafsir_author_id");
      final int _cursorIndexOfAyatId = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_id");
      // The list is sized from the row count; an empty table yields an empty list, never null.
      final List<TafsirIndex> _result = new ArrayList<TafsirIndex>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpSura_no;
        _tmpSura_no = _cursor.getInt(_cursorIndexOfSuraNo);
        final int _tmpTafsir_id;
        _tmpTafsir_id = _cursor.getInt(_cursorIndexOfTafsirId);
        final int _tmpTafsir_author_id;
        _tmpTafsir_author_id = _cursor.getInt(_cursorIndexOfTafsirAuthorId);
        final int _tmpAyat_id;
        _tmpAyat_id = _cursor.getInt(_cursorIndexOfAyatId);
        // The constructor takes only the four data columns, so the primary key is set afterwards
        // through setId.
        final TafsirIndex _item = new TafsirIndex(_tmpSura_no,_tmpTafsir_id,_tmpTafsir_author_id,_tmpAyat_id);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<TafsirIndex>> getAllTafsirIndexList() {
    final String _sql = "SELECT * FROM tafsir_index";
    // This query is not released after each run, because the tracker may run the callable again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker reruns the callable whenever tafsir_index is invalidated while the LiveData is
    // observed; false means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tafsir_index"}, false, new Callable<List<TafsirIndex>>() {
      @Override
      public List<TafsirIndex> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
          final int _cursorIndexOfTafsirId = CursorUtil.getColumnIndexOrThrow(_cursor, "tafsir_id");
          final int _cursorIndexOfTafsirAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "tafsir_author_id");
          final int _cursorIndexOfAyatId = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_id");
          final List<TafsirIndex> _result = new ArrayList<TafsirIndex>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final int _tmpSura_no;
            _tmpSura_no = _cursor.getInt(_cursorIndexOfSuraNo);
            final int _tmpTafsir_id;
            _tmpTafsir_id = _cursor.getInt(_cursorIndexOfTafsirId);
            final int _tmpTafsir_author_id;
            _tmpTafsir_author_id = _cursor.getInt(_cursorIndexOfTafsirAuthorId);
            final int _tmpAyat_id;
            _tmpAyat_id = _cursor.getInt(_cursorIndexOfAyatId);
            final TafsirIndex _item = new TafsirIndex(_tmpSura_no,_tmpTafsir_id,_tmpTafsir_author_id,_tmpAyat_id);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the query stays bound for the next refresh.
          _cursor.close();
        }
      }

      // The pooled query is released only when the callable itself is finalized, not after each
      // refresh.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<TafsirIndex> getTafsirIndexListById(final int tafsir_id) {
    // Filters on the tafsir_id column rather than the primary key, so many rows can match and the
    // result may be empty.
    final String _sql = "SELECT * FROM tafsir_index WHERE tafsir_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tafsir_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
      final int _cursorIndexOfTafsirId = CursorUtil.getColumnIndexOrThrow(_cursor, "tafsir_id");
      final int _cursorIndexOfTafsirAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "tafsir_author_id");
      final int _cursorIndexOfAyatId = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_id");
      final List<TafsirIndex> _result = new ArrayList<TafsirIndex>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpSura_no;
        _tmpSura_no = _cursor.getInt(_cursorIndexOfSuraNo);
        final int _tmpTafsir_id;
        _tmpTafsir_id = _cursor.getInt(_cursorIndexOfTafsirId);
        final int _tmpTafsir_author_id;
        _tmpTafsir_author_id = _cursor.getInt(_cursorIndexOfTafsirAuthorId);
        final int _tmpAyat_id;
        _tmpAyat_id = _cursor.getInt(_cursorIndexOfAyatId);
        final TafsirIndex _item = new TafsirIndex(_tmpSura_no,_tmpTafsir_id,_tmpTafsir_author_id,_tmpAyat_id);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TafsirIndex getTafsirIndexBySuraNoAndAyatId(final int sura_id, final int ayat_id) {
    // No ORDER BY is used, so when several rows share the sura and ayat, which one comes first is
    // up to SQLite.
    final String _sql = "SELECT * FROM tafsir_index WHERE sura_no = ? AND ayat_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sura_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, ayat_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
      final int _cursorIndexOfTafsirId = CursorUtil.getColumnIndexOrThrow(_cursor, "tafsir_id");
      final int _cursorIndexOfTafsirAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "tafsir_author_id");
      final int _cursorIndexOfAyatId = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_id");
      final TafsirIndex _result;
      // Only the first matching row is read; for example, two rows for sura 2, ayat 255 give just
      // one object, and no match returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpSura_no;
        _tmpSura_no = _cursor.getInt(_cursorIndexOfSuraNo);
        final int _tmpTafsir_id;
        _tmpTafsir_id = _cursor.getInt(_cursorIndexOfTafsirId);
        final int _tmpTafsir_author_id;
        _tmpTafsir_author_id = _cursor.getInt(_cursorIndexOfTafsirAuthorId);
        final int _tmpAyat_id;
        _tmpAyat_id = _cursor.getInt(_cursorIndexOfAyatId);
        _result = new TafsirIndex(_tmpSura_no,_tmpTafsir_id,_tmpTafsir_author_id,_tmpAyat_id);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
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

  @Override
  public List<TafsirIndex> getTafsirIndexListBySuraNoAndAyatId(final int sura_id, final int ayat_id) {
    // Same filter as the single-row lookup, but every match is returned, and an empty list when
    // nothing matches.
    final String _sql = "SELECT * FROM tafsir_index WHERE sura_no = ? AND ayat_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sura_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, ayat_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
      final int _cursorIndexOfTafsirId = CursorUtil.getColumnIndexOrThrow(_cursor, "tafsir_id");
      final int _cursorIndexOfTafsirAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "tafsir_author_id");
      final int _cursorIndexOfAyatId = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_id");
      final List<TafsirIndex> _result = new ArrayList<TafsirIndex>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpSura_no;
        _tmpSura_no = _cursor.getInt(_cursorIndexOfSuraNo);
        final int _tmpTafsir_id;
        _tmpTafsir_id = _cursor.getInt(_cursorIndexOfTafsirId);
        final int _tmpTafsir_author_id;
        _tmpTafsir_author_id = _cursor.getInt(_cursorIndexOfTafsirAuthorId);
        final int _tmpAyat_id;
        _tmpAyat_id = _cursor.getInt(_cursorIndexOfAyatId);
        final TafsirIndex _item = new TafsirIndex(_tmpSura_no,_tmpTafsir_id,_tmpTafsir_author_id,_tmpAyat_id);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are required because all five columns bind and read as plain integers.
    return Collections.emptyList();
  }
}
